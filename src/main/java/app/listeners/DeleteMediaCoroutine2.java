/*
 * Runs a coroutine step for the video viewer that acts only when the media was saved. It hides
 * rootLayout, moves the view model's media path into the DeletedMedia folder and re-checks the
 * saved state. It then swaps the download button's icon and text to delete, shows a snackbar and
 * fires StatusActions.onRetry. invoke builds a fresh copy through create and runs invokeSuspend at
 * once, and the body never suspends, so all of this happens in one pass. Every UI step reads the
 * activity's binding, and a null binding at any step throws an uninitialized-property exception.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.statuses.WhatsappMediaViewModel;
import app.ui.binding.VideoViewerBaseBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity$initListeners$1$1$1$1$2$1", f = "VideoViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteMediaCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoViewerActivity activity;
    public final String fileName;
    // When false, invokeSuspend does nothing and just returns Unit.
    public final boolean saved;

    // Arity 2 matches the Function2 shape of (scope, continuation) that invoke receives.
    public DeleteMediaCoroutine2(boolean z, VideoViewerActivity videoViewerActivity, String str, Continuation<? super DeleteMediaCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.saved = z;
        this.activity = videoViewerActivity;
        this.fileName = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        if (this.saved) {
            VideoViewerBaseBinding videoViewerBaseBinding = this.activity.binding;
            // Each later step re-reads activity.binding and throws if it is null; the throw null
            // after each such call is never reached, because that call always throws.
            if (videoViewerBaseBinding != null) {
                // The media path then moves under the DeletedMedia folder. For
                // example, fileName "a.mp4" gives ".../StatusSaverPlay/DeletedMedia/a.mp4". The
                // saved state is then re-checked for statusType.
                videoViewerBaseBinding.rootLayout.setVisibility(View.GONE);
                ((WhatsappMediaViewModel) this.activity.mediaService.getValue()).updateMediaPath(new StringBuilder("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia/").append(this.fileName).toString(), this.fileName, this.activity.statusType);
                ((WhatsappMediaViewModel) this.activity.mediaService.getValue()).checkMediaSaved(this.fileName, this.activity.statusType);
                VideoViewerActivity videoViewerActivity = this.activity;
                VideoViewerBaseBinding videoViewerBaseBinding2 = videoViewerActivity.binding;
                if (videoViewerBaseBinding2 != null) {
                    videoViewerBaseBinding2.downloadIcon.setImageDrawable(ContextCompat.getDrawable(videoViewerActivity, R.drawable.ic_delete_icon));
                    VideoViewerActivity videoViewerActivity2 = this.activity;
                    VideoViewerBaseBinding videoViewerBaseBinding3 = videoViewerActivity2.binding;
                    if (videoViewerBaseBinding3 != null) {
                        videoViewerBaseBinding3.downloadText.setText(videoViewerActivity2.getString(R.string.delete_status));
                        VideoViewerBaseBinding videoViewerBaseBinding4 = this.activity.binding;
                        if (videoViewerBaseBinding4 != null) {
                            View view = videoViewerBaseBinding4.snackView;
                            String string = this.activity.getString(R.string.media_saved);
                            AppUiUtilsKt.showSnackbar(0, view, string);
                            // onRetry is a static hook that may be unset; it runs only if it is
                            // non-null, and only after the snackbar is shown.
                            Function0<Unit> function0 = StatusActions.onRetry;
                            if (function0 != null) {
                                function0.invoke();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured saved flag, activity and fileName into a new instance bound to the
        // given continuation; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new DeleteMediaCoroutine2(this.saved, this.activity, this.fileName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passes Unit as the result, so throwOnFailure in invokeSuspend never throws on this path.
        return ((DeleteMediaCoroutine2) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
