/*
 * Gesture listener for the LiveStatusFragment's list that decides whether the list's parent may
 * intercept touches. It blocks interception on touch down, allows it for mostly horizontal
 * scrolls, and blocks it again for vertical moves larger than 10.
 */
package app.livestatus;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LiveStatusFragment owner;

    public SwipeGestureListener(LiveStatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Claiming the gesture on touch down keeps the parent from taking it before the scroll
        // direction is known.
        this.owner.getMainStatusBinding().recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float f, float f2) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Example: distances (12, 4) are mostly horizontal, so the parent may intercept. (2, 8)
        // changes nothing because 8 is not above 10, and (2, 15) blocks interception.
        if (Math.abs(f) > Math.abs(f2)) {
            this.owner.getMainStatusBinding().recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
        } else if (Math.abs(f2) > 10.0f) {
            this.owner.getMainStatusBinding().recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onScroll(e1, e2, f, f2);
    }
}
