/*
 * Passes every touch event the RecyclerView sees to a GestureDetector but never intercepts any, so
 * the list keeps its normal scrolling and child clicks while the detector only observes gestures.
 */
package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureTouchListener2 implements RecyclerView.OnItemTouchListener {
    public final GestureDetector $gestureDetector;

    public GestureTouchListener2(GestureDetector $gestureDetector) {
    
        super();
        this.$gestureDetector = $gestureDetector;
    
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        this.$gestureDetector.onTouchEvent(e);
        // Returning false leaves each event with the RecyclerView's children, so the onTouchEvent
        // below is never reached through interception.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
