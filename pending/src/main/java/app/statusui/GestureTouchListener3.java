package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Forwards RecyclerView touch events to a gesture detector without consuming them
public final class GestureTouchListener3 implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener3(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean a(RecyclerView rv, MotionEvent e) {
        bc.j_2.e(rv, "rv");
        bc.j_2.e(e, "e");
        // Returning false leaves the event to the RecyclerView and its children, so the detector
        // only observes it.
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void b(RecyclerView rv, MotionEvent e) {
        bc.j_2.e(rv, "rv");
        bc.j_2.e(e, "e");
    }

    @Override
    public void c() {}
}
