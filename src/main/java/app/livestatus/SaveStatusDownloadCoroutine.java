/*
 * Starts saving a status file. It resolves a local path for the model, preferring getPath() and
 * otherwise turning its Uri into a File with FileUtils. It then asks StatusActions.copyFile to
 * copy that file to the status type's save path. The copy result goes to DownloadResultCallback,
 * which launches SaveStatusCoroutine on the main dispatcher to update the model and the UI. If no
 * path can be resolved, this coroutine hides the progress view itself.
 */
package app.livestatus;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

import app.dialogs.FileUtils;
import app.dialogs.StatusActions;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.SavedStatusesFragment$initRecyclerView$4$1", f = "SavedStatusesFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveStatusDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsappStatusModel model;
   public final SavedStatusesFragment fragment;
   // Set by create() when each new instance is created.
   public Object scope;

   public SaveStatusDownloadCoroutine(WhatsappStatusModel model, SavedStatusesFragment fragment, Continuation<? super SaveStatusDownloadCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.model = model;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke builds a new instance with create, which records the scope, and runs its body at
      // once.
      return ((SaveStatusDownloadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
      SaveStatusDownloadCoroutine coroutine = new SaveStatusDownloadCoroutine(this.model, this.fragment, (Continuation)continuation);
      // The scope is stored on the new instance because the constructor does not take it.
      coroutine.scope = scope;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      // Stays null unless a copy is started. Null at the end means no callback will hide the
      // progress view, so this coroutine must hide it.
      Unit copyStarted = null;
      String filePath;
      // A non-null path wins even when a Uri is also present.
      if (this.model.getPath() != null) {
         filePath = this.model.getPath();
      } else if (this.model.getUri() != null) {
         Uri uri = this.model.getUri();
         if (uri != null) {
            SavedStatusesFragment savedFragment = this.fragment;
            // Set before the try so a SecurityException leaves no path and no copy starts.
            filePath = null;

            try {
               Context context = savedFragment.mContext;
               if (context == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mContext");
                  throw null;
               }

               File file = FileUtils.getFileFromUri(context, uri);
               // A null File from the helper also leaves filePath null, which takes the no-copy
               // path below.
               if (file != null) {
                  filePath = file.getAbsolutePath();
               } else {
                  filePath = null;
               }
            } catch (SecurityException e) {
               Boxing.boxInt(Log.d("TAG", "initRecyclerView: " + e.getMessage()));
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
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
         }

         // Copies from the resolved file to the File built from the status type's save path. The
         // callback later receives the outcome, which it unboxes as a Boolean.
         StatusActions.copyFile(context, new File(filePath), new File(statusModel.getStatusType().getSavePath()), new DownloadResultCallback(statusModel, savedFragment));
         copyStarted = Unit.INSTANCE;
      }

      // Only the no-path case hides the progress view here. Otherwise SaveStatusCoroutine hides it
      // after the copy reports back.
      if (copyStarted == null) {
         this.fragment.getMainBinding().progressView.setVisibility(View.GONE);
      }

      return Unit.INSTANCE;
   }

   // Reports the copy result back on the main dispatcher.
   public static final class DownloadResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
      public final WhatsappStatusModel model;
      public final SavedStatusesFragment fragment;

      /**
       * Holds the model and fragment so the outcome can be applied to them after the copy
       * finishes.
       */
      public DownloadResultCallback(WhatsappStatusModel model, SavedStatusesFragment fragment) {
         super(1);
         this.model = model;
         this.fragment = fragment;
      }

      @Override
      public final Unit invoke(Object value) {
         // Unboxing requires a non-null Boolean, and a null value throws NullPointerException
         // before anything is launched.
         boolean downloaded = (Boolean)value;
         // Each result starts a SaveStatusCoroutine in a new scope on the main dispatcher, not in the
         // fragment's own scope.
         CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new SaveStatusCoroutine(downloaded, this.model, this.fragment, null), 3);
         return Unit.INSTANCE;
      }
   }
}
