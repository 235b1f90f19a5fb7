/*
 * Completes a status save on the UI side once the copy result is known. If downloaded is true, it
 * marks the model downloaded and fires the StatusActions.onStop hook. If false, it shows the
 * already_downloaded message as a snackbar on the host activity's root layout. Both paths end by
 * hiding the fragment's progress view. DownloadResultCallback launches it on the main dispatcher.
 */
package app.livestatus;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.SavedStatusesFragment$initRecyclerView$4$1$2$1$1", f = "SavedStatusesFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean downloaded;
   public final WhatsappStatusModel model;
   public final SavedStatusesFragment fragment;

   public SaveStatusCoroutine(boolean downloaded, WhatsappStatusModel model, SavedStatusesFragment fragment, Continuation<? super SaveStatusCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.downloaded = downloaded;
      this.model = model;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke makes a fresh instance with the same flag, model and fragment, then runs its body
      // straight away, since it has no suspension point.
      return ((SaveStatusCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The new instance keeps the constructor values, so a re-created coroutine acts on the same
      // model and fragment.
      return (Continuation<Unit>) (Continuation) new SaveStatusCoroutine(this.downloaded, this.model, this.fragment, (Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineUtils.throwOnFailure(result);
      if (this.downloaded) {
         // Updates the in-memory model so later reads of it see it as downloaded.
         this.model.setDownloaded(true);
         Function0<Unit> onStatusSaved = StatusActions.onStop;
         if (onStatusSaved != null) {
            onStatusSaved.invoke();
         }
      } else {
         Context context = this.fragment.mContext;
         // If mContext is unset, this throws and the progress view below stays visible.
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
         }
         // Requires the host activity to be MainActivityA, and a null root layout skips the
         // snackbar.
         ConstraintLayout layout = ((MainActivityA) context).getBinding().rootLayout;
         if (layout != null) {
            String message = this.fragment.getString(statussaver.statusdownloader.videodownloader.wastatus.R.string.already_downloaded);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.already_downloaded)");
            AppUiUtilsKt.showSnackbar(0, layout, message);
         }
      }

      // Runs after either branch, so the progress view is hidden whatever the copy result, unless
      // an exception was thrown above.
      this.fragment.getMainBinding().progressView.setVisibility(View.GONE);
      return Unit.INSTANCE;
   }
}
