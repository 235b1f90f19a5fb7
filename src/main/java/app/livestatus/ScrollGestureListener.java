/*
 * Decides whether the content view or its parent handles a touch gesture on the status screen.
 * onDown claims the gesture for the content by telling the parent not to intercept. onScroll hands
 * mostly horizontal moves back to the parent and re-claims vertical moves larger than 10 pixels.
 * Both methods return the base-class result, so this listener does not consume events itself.
 */
package app.livestatus;

import fragments.StatusListFragment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final StatusListFragment fragment;

    public ScrollGestureListener(StatusListFragment statusListFragment) {
        super();
        this.fragment = statusListFragment;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        this.fragment.getMainBinding().contentView.getParent().requestDisallowInterceptTouchEvent(true);
        return super.onDown(motionEvent);
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // Let the parent take horizontal swipes; keep vertical scrolls for the content.
        if (Math.abs(f) > Math.abs(f2)) {
            this.fragment.getMainBinding().contentView.getParent().requestDisallowInterceptTouchEvent(false);
        } else if (Math.abs(f2) > 10.0f) {
            this.fragment.getMainBinding().contentView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onScroll(motionEvent, motionEvent2, f, f2);
    }
}
