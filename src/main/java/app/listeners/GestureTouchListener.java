/*
 * Forwards each touch event to a GestureDetector held by either the video viewer activity, for
 * kind 0, or the video player fragment, for any other kind. The owner is cast according to kind,
 * so a mismatched pair throws ClassCastException. Both branches return true and consume every
 * event, so the view's own onTouchEvent, and with it its click handling, never sees these touches.
 */
package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import app.statusviewer.VideoPlayerFragment;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                VideoViewerActivity activity = (VideoViewerActivity) this.owner;
                int defaultIndex = VideoViewerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((GestureDetector) activity.gestureDetector.getValue()).onTouchEvent(event);
                return true;
            }
            default: {
                VideoPlayerFragment activity = (VideoPlayerFragment) this.owner;
                int defaultStartPosition = VideoPlayerFragment.DEFAULT_START_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((GestureDetector) activity.gestureDetector.getValue()).onTouchEvent(event);
                return true;
            }
        }
    }

    public GestureTouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
