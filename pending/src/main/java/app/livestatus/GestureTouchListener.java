package app.livestatus;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureTouchListener implements RecyclerView.q {
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public final boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        bc.j_2.e(recyclerView, "rv");
        bc.j_2.e(motionEvent, "e");
        // Every event reaches the detector, and false is returned, so this listener never claims
        // the touch stream.
        this.detector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final void b(RecyclerView recyclerView, MotionEvent motionEvent) {
        bc.j_2.e(recyclerView, "rv");
        bc.j_2.e(motionEvent, "e");
    }

    @Override
    public final void c() {
    }
}
