/*
 * Gesture listener that decides whether the parent of LiveStatusFragment2's RecyclerView may
 * intercept touches. A touch down first claims the gesture for the list. During scrolling, a
 * mostly horizontal move releases it to the parent, and a vertical move of more than 10 pixels
 * claims it again.
 */
package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.HomeBindingBase;

public final class StatusScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LiveStatusFragment2 this$0;

    public StatusScrollGestureListener(LiveStatusFragment2 fragment) {
        this.this$0 = fragment;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        HomeBindingBase homeBindingBase = this.this$0.binding;
        if (homeBindingBase != null) {
            // Blocking interception on down stops the parent from taking the gesture before
            // onScroll can judge its direction.
            homeBindingBase.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            return super.onDown(e);
        }
        // Reached only when the fragment's binding was never set.
        Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
        throw null;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Compares the distances of each scroll event. For example, distanceX = -15 and distanceY
        // = 4 release the parent, distanceX = 3 and distanceY = 12 keep it blocked, and distanceX
        // = 3 and distanceY = 6 change nothing.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            HomeBindingBase homeBindingBase = this.this$0.binding;
            if (homeBindingBase != null) {
                homeBindingBase.recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        } else if (Math.abs(distanceY) > 10.0f) {
            HomeBindingBase homeBindingBase2 = this.this$0.binding;
            if (homeBindingBase2 != null) {
                homeBindingBase2.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
