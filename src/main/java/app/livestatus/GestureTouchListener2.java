/*
 * Passes each touch event that reaches a RecyclerView to a GestureDetector but never claims the
 * gesture, so the list keeps scrolling and its children still get their touches. The other two
 * callbacks do nothing beyond null checks.
 */
package app.livestatus;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener2 implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    public GestureTouchListener2(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Returning false means the RecyclerView never routes this touch stream to onTouchEvent.
        // The detector only watches the events and reports gestures to its own listener.
        this.detector.onTouchEvent(motionEvent);
        return false;
    }
}
