/*
 * Item-touch listener that lets a GestureDetector observe every event passing through a
 * RecyclerView's intercept stage, while never taking the gesture over.
 */
package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

// Forwards RecyclerView touch events to a gesture detector without consuming them
public final class GestureTouchListener3 implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener3(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning false keeps scrolling and child clicks working. Because intercept never
        // returns true, RecyclerView does not route events to onTouchEvent, whose body only checks
        // its arguments.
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
