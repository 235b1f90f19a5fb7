/*
 * Passes every touch event a RecyclerView sees to a GestureDetector, without changing how the list
 * handles touches. onInterceptTouchEvent forwards the event and returns false, so the RecyclerView
 * never hands the gesture to this listener's onTouchEvent.
 */
package app.livestatus;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        this.detector.onTouchEvent(motionEvent);
        // Returning false lets scrolling and child clicks go on as usual, while the detector only
        // observes.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    /**
     * Requests to disallow interception are ignored, and no state is kept to reset.
     */
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
