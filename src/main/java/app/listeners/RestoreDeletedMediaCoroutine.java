/*
 * Main-thread follow-up after a media file has been copied into the deleted-media folder. When the
 * copy succeeded, it points the view model's stored path for that file at the new location,
 * re-checks the saved state, turns the viewer's download button into a delete button, shows a
 * saved snackbar and finally runs the shared StatusActions.onRetry hook if one is set. When the
 * copy failed, it does nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.StatusViewerBaseBinding;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import app.statuses.WhatsappMediaViewModel;
import app.utils.CoroutineUtils;

/* compiled from: ImageViewerActivity.kt */
@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity$listeners$1$1$1$1$2$1", f = "ImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class RestoreDeletedMediaCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageViewerActivity activity;
    public final String fileName;
    // The Boolean from the copy. Only true leads to any update.
    public final boolean restored;

    public RestoreDeletedMediaCoroutine(boolean z, ImageViewerActivity imageViewerActivity, String str, Continuation<? super RestoreDeletedMediaCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.restored = z;
        this.activity = imageViewerActivity;
        this.fileName = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestoreDeletedMediaCoroutine(this.restored, this.activity, this.fileName, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // A fresh instance is created for each run, so the captured result and name are never
        // shared between runs.
        return ((RestoreDeletedMediaCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Passes the incoming result to CoroutineUtils.throwOnFailure before any UI work.
        CoroutineUtils.throwOnFailure(obj);
        if (this.restored) {
            ((WhatsappMediaViewModel) this.activity.viewModelLazy.getValue()).updateMediaPath("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia/" + this.fileName, this.fileName, this.activity.statusType);
            ((WhatsappMediaViewModel) this.activity.viewModelLazy.getValue()).checkMediaSaved(this.fileName, this.activity.statusType);
            ImageViewerActivity imageViewerActivity = this.activity;
            StatusViewerBaseBinding iconBinding = imageViewerActivity.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView deleteIcon = iconBinding.downloadIcon;
            // From here on, the same button offers deletion of the kept copy instead of another
            // download.
            deleteIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(imageViewerActivity, R.drawable.ic_delete_icon));
            ImageViewerActivity textActivity = this.activity;
            StatusViewerBaseBinding textBinding = textActivity.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The label changes together with the icon, so the two stay consistent.
            textBinding.downloadText.setText(textActivity.getString(R.string.delete_status));
            StatusViewerBaseBinding snackBinding = this.activity.binding;
            if (snackBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = snackBinding.snackBar;
            // Fails with NullPointerException if the binding has no snack bar view.
            Intrinsics.checkNotNullExpressionValue(view, "binding.vSnack");
            String string = this.activity.getString(R.string.media_saved);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.media_saved)");
            AppUiUtilsKt.showSnackbar(0, view, string);
            // onRetry is a shared static hook on StatusActions. It is read at this moment, so
            // whatever was stored last is what runs, and a null hook is skipped.
            Function0<Unit> function0 = StatusActions.onRetry;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
