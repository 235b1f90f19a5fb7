/*
 * Toggles a video viewer's controls, returning Unit as a Kotlin Function0: when controlsVisible is
 * set it calls hideControls; otherwise it calls showControls and then posts the activity's
 * hideControlsTask on the activity's handler.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.os.Handler;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ControlsVisibilityAction extends Lambda implements Function0 {
    public final VideoViewerActivity activity;

    public ControlsVisibilityAction(VideoViewerActivity videoViewerActivity) {
        super(0);
        this.activity = videoViewerActivity;
    }

    @Override // functional.Function0
    public final Object invoke() {
        VideoViewerActivity videoViewerActivity = this.activity;
        if (videoViewerActivity.controlsVisible) {
            videoViewerActivity.hideControls();
        } else {
            videoViewerActivity.showControls();
            Handler handler = videoViewerActivity.handler;
            Runnable runnable = videoViewerActivity.hideControlsTask;
            // postDelayed takes milliseconds, so hideControlsTask runs about 3000 ms (3 s) after
            // the controls are shown, on the handler's thread.
            handler.postDelayed(runnable, 3000L);
        }
        return Unit.INSTANCE;
    }
}
