/*
 * Decides, for each touch gesture on the status list, whether the list's parent may take over the
 * touch events. On the first touch the parent is blocked; during scrolling, the dominant direction
 * of each scroll step decides who keeps the gesture.
 */
package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui.binding.StatusFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DisallowInterceptGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The fragment's mainStatusBinding must be set before any touch arrives; each handler throws
     * UninitializedPropertyAccessException when it is null.
     */
    public final StatusViewerFragment fragment;
    public DisallowInterceptGestureListener(StatusViewerFragment statusViewerFragment) {
        this.fragment = statusViewerFragment;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        StatusFragmentBinding statusFragmentBinding = this.fragment.mainStatusBinding;
        if (statusFragmentBinding != null) {
            // Blocking at touch-down keeps the parent from grabbing the gesture before the first
            // scroll step shows its direction.
            statusFragmentBinding.statusesRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            return super.onDown(motionEvent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // Horizontal scrolls go to the parent, clear vertical ones stay with the list
        if (Math.abs(f) > Math.abs(f2)) {
            StatusFragmentBinding statusFragmentBinding = this.fragment.mainStatusBinding;
            if (statusFragmentBinding != null) {
                // Example: f = 12, f2 = -5 compares 12 > 5, so the parent is allowed to intercept
                // again.
                statusFragmentBinding.statusesRecyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                return super.onScroll(motionEvent, motionEvent2, f, f2);
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        } else if (Math.abs(f2) > 10.0f) {
            StatusFragmentBinding statusFragmentBinding2 = this.fragment.mainStatusBinding;
            if (statusFragmentBinding2 != null) {
                // Vertical steps of more than 10 pixels land here, and so do ties: f = 3, f2 = 15
                // keeps the parent blocked.
                statusFragmentBinding2.statusesRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                return super.onScroll(motionEvent, motionEvent2, f, f2);
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        } else {
            // Small vertical steps, such as f = 3, f2 = 8, change nothing, so the last request
            // made stays in force.
            return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }
}
