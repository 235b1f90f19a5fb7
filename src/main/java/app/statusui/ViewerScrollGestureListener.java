/*
 * Touch arbitration for the SavedStatusesFragment list: decides whether the parent of
 * statusesRecyclerView may take over a gesture. Touch down keeps the parent out; during scrolling,
 * a mostly horizontal move hands control back to the parent, and a vertical move larger than 10
 * pixels keeps the parent out again.
 */
package app.statusui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.StatusFragmentBinding;

public final class ViewerScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SavedStatusesFragment this$0;

    public ViewerScrollGestureListener(SavedStatusesFragment fragment) {
        this.this$0 = fragment;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        StatusFragmentBinding statusFragmentBinding = this.this$0.binding;
        if (statusFragmentBinding != null) {
            // Disallowing interception at the start keeps the gesture with the list until onScroll
            // has seen which way it moves.
            statusFragmentBinding.statusesRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            return super.onDown(e);
        }
        // Only reached when the fragment's binding is still unset.
        Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
        throw null;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Works on the distances of each scroll event. For example, distanceX = 20 and distanceY =
        // -5 let the parent intercept, distanceX = 2 and distanceY = -11 block it, and distanceX =
        // 1 and distanceY = 8 leave the last setting in place.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            StatusFragmentBinding statusFragmentBinding = this.this$0.binding;
            if (statusFragmentBinding != null) {
                statusFragmentBinding.statusesRecyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        } else if (Math.abs(distanceY) > 10.0f) {
            StatusFragmentBinding statusFragmentBinding2 = this.this$0.binding;
            if (statusFragmentBinding2 != null) {
                statusFragmentBinding2.statusesRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        }
        // The result comes from SimpleOnGestureListener, so this listener never reports the scroll
        // as consumed on its own account.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
