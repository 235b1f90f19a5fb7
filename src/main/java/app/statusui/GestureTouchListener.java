/*
 * RecyclerView item-touch listener that feeds every intercepted event to the captured
 * GestureDetector. It never claims the gesture itself, so the RecyclerView and its children still
 * handle touches as usual.
 */
package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector $gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.$gestureDetector = gestureDetector;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(event, "e");
        this.$gestureDetector.onTouchEvent(event);
        // Returning false means the RecyclerView never routes later events of the gesture to this
        // listener's onTouchEvent, which is why that method only checks its arguments.
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
