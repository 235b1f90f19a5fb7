/*
 * Gives a GestureDetector a read-only view of a RecyclerView's touch stream: each event offered
 * for interception is fed to the detector, and none is claimed.
 */
package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

// Forwards RecyclerView touch events to a gesture detector without consuming them
public final class ItemTouchGestureListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;

    public ItemTouchGestureListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Because false is always returned, the RecyclerView keeps its own scrolling and child
        // handling. The onTouchEvent below is then never called and only checks its arguments.
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
