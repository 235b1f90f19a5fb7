/*
 * A gesture listener that decides whether the RecyclerView's parent may intercept touches. On
 * touch down it forbids interception. During a scroll, a mainly horizontal move allows
 * interception again, and a mainly vertical move of more than 10 units per event forbids it. A
 * null fragment binding throws, reported as mainStatusBinding.
 */
package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui.binding.HomeBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class StatusSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LiveStatusFragment fragment;

    public StatusSwipeGestureListener(LiveStatusFragment liveStatusFragment) {
        this.fragment = liveStatusFragment;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        HomeBindingBase homeBindingBase = this.fragment.binding;
        if (homeBindingBase != null) {
            homeBindingBase.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            return super.onDown(e);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
        throw null;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Horizontal wins only when it is strictly larger. With dx 12 and dy 5 the parent is
        // released, and with dx 5 and dy 12 the move passes the 10 check and blocks it. With dx 3
        // and dy 8 nothing changes, so the previous request stands.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            HomeBindingBase homeBindingBase = this.fragment.binding;
            if (homeBindingBase != null) {
                homeBindingBase.recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        } else if (Math.abs(distanceY) > 10.0f) {
            HomeBindingBase homeBindingBase2 = this.fragment.binding;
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
