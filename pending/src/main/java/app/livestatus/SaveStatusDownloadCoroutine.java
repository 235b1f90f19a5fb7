package app.livestatus;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

import app.dialogs.FileUtils;
import app.dialogs.StatusActions;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

/**
 * Resolves a file path for the status and starts copying it into the status type's save path; the
 * result arrives through DownloadResultCallback.
 */
@vb.e_2(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.SavedStatusesFragment$initRecyclerView$4$1", f = "SavedStatusesFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveStatusDownloadCoroutine extends vb.h_2 implements ac.p_2 {
   public final WhatsappStatusModel model;
   public final SavedStatusesFragment fragment;
   // Set by b() when each new instance is created.
   public Object scope;

   public SaveStatusDownloadCoroutine(WhatsappStatusModel model, SavedStatusesFragment fragment, tb.d_2<? super SaveStatusDownloadCoroutine> continuation) {
      super(continuation);
      this.model = model;
      this.fragment = fragment;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      return ((SaveStatusDownloadCoroutine) (Object) b((ic.a0) scope, (tb.d_2) continuation)).l(qb.j_2.a);
   }

   @Override
   public final tb.d_2<qb.j_2> b(Object scope, tb.d_2<?> continuation) {
      SaveStatusDownloadCoroutine coroutine = new SaveStatusDownloadCoroutine(this.model, this.fragment, (tb.d_2)continuation);
      coroutine.scope = scope;
      return (tb.d_2<qb.j_2>) (tb.d_2) coroutine;
   }

   @Override
   public final Object l(Object result) {
      y9.b_2.g0(result);
      ic.a0 coroutineScope = (ic.a0)this.scope;
      // Stays null unless a copy was started; that decides below whether this method must hide the
      // progress view itself.
      qb.j_2 copyStarted = null;
      String filePath;
      // A stored path wins; the Uri is used only when getPath() returns null.
      if (this.model.getPath() != null) {
         filePath = this.model.getPath();
      } else if (this.model.getUri() != null) {
         Uri uri = this.model.getUri();
         if (uri != null) {
            SavedStatusesFragment savedFragment = this.fragment;
            filePath = null;

            try {
               Context context = savedFragment.mContext;
               if (context == null) {
                  bc.j_2.j("mContext");
                  throw null;
               }

               // A null File or a SecurityException leaves filePath null, so no copy starts; the
               // exception is only logged.
               File file = FileUtils.getFileFromUri(context, uri);
               if (file != null) {
                  filePath = file.getAbsolutePath();
               } else {
                  filePath = null;
               }
            } catch (SecurityException e) {
               y9.b_2.l(Log.d("TAG", "initRecyclerView: " + e.getMessage()));
            }
         } else {
            filePath = null;
         }
      } else {
         filePath = null;
      }

      if (filePath != null) {
         SavedStatusesFragment savedFragment = this.fragment;
         WhatsappStatusModel statusModel = this.model;
         Context context = savedFragment.mContext;
         if (context == null) {
            bc.j_2.j("mContext");
            throw null;
         }

         // The destination is built from the model's status type, so each type saves into its own
         // directory.
         StatusActions.copyFile(context, new File(filePath), new File(statusModel.getStatusType().getSavePath()), new DownloadResultCallback(statusModel, savedFragment));
         copyStarted = qb.j_2.a;
      }

      // When a copy did start, SaveStatusCoroutine hides the progress view instead, once the
      // result is known.
      if (copyStarted == null) {
         this.fragment.getMainBinding().progressView.setVisibility(View.GONE);
      }

      return qb.j_2.a;
   }

   // Reports the copy result back on the main dispatcher.
   public static final class DownloadResultCallback extends bc.k_2 implements ac.l_2 {
      public final WhatsappStatusModel model;
      public final SavedStatusesFragment fragment;

      public DownloadResultCallback(WhatsappStatusModel model, SavedStatusesFragment fragment) {
         super(1);
         this.model = model;
         this.fragment = fragment;
      }

      @Override
      public final Object d(Object value) {
         boolean downloaded = (Boolean)value;
         mc.c_2 dispatcher = ic.m0_2.a;
         // Each result starts a SaveStatusCoroutine in a new scope built from lc.n_2.a, not in the
         // fragment's own scope.
         y9.b_2.P(ic.b0_2.a(lc.n_2.a), null, new SaveStatusCoroutine(downloaded, this.model, this.fragment, null), 3);
         return qb.j_2.a;
      }
   }
}
