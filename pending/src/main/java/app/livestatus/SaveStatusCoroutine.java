package app.livestatus;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;

/**
 * Runs after a copy reports its result: marks the model downloaded and notifies, or shows an
 * "already downloaded" snackbar.
 */
@vb.e_2(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.SavedStatusesFragment$initRecyclerView$4$1$2$1$1", f = "SavedStatusesFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveStatusCoroutine extends vb.h_2 implements ac.p_2 {
   public final boolean downloaded;
   public final WhatsappStatusModel model;
   public final SavedStatusesFragment fragment;

   public SaveStatusCoroutine(boolean downloaded, WhatsappStatusModel model, SavedStatusesFragment fragment, tb.d_2<? super SaveStatusCoroutine> continuation) {
      super(continuation);
      this.downloaded = downloaded;
      this.model = model;
      this.fragment = fragment;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      return ((SaveStatusCoroutine) (Object) b((ic.a0) scope, (tb.d_2) continuation)).l(qb.j_2.a);
   }

   @Override
   public final tb.d_2<qb.j_2> b(Object value, tb.d_2<?> continuation) {
      return (tb.d_2<qb.j_2>) (tb.d_2) new SaveStatusCoroutine(this.downloaded, this.model, this.fragment, (tb.d_2) continuation);
   }

   @Override
   public final Object l(Object result) {
      y9.b_2.g0(result);
      // downloaded is the value passed to DownloadResultCallback in SaveStatusDownloadCoroutine.
      if (this.downloaded) {
         this.model.setDownloaded(true);
         ac.a_2<qb.j_2> onStatusSaved = StatusActions.onStatusSaved;
         if (onStatusSaved != null) {
            onStatusSaved.a();
         }
      } else {
         Context context = this.fragment.mContext;
         // An unset mContext ends this path with an exception, so the progress view below is not
         // hidden.
         if (context == null) {
            bc.j_2.j("mContext");
            throw null;
         }
         // mContext must be a MainActivityA, or this cast throws.
         ConstraintLayout layout = ((MainActivityA) context).getBinding().rootLayout;
         if (layout != null) {
            String message = this.fragment.o(statussaver.statusdownloader.videodownloader.wastatus.R.string.already_downloaded);
            bc.j_2.d(message, "getString(R.string.already_downloaded)");
            AppUiUtilsKt.showSnackbar(0, layout, message);
         }
      }

      // Reached in both outcomes, so the progress view is hidden whether or not the copy
      // succeeded.
      this.fragment.getMainBinding().progressView.setVisibility(View.GONE);
      return qb.j_2.a;
   }
}
