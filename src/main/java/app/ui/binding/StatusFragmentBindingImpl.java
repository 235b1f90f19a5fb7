/*
 * Builds the fragment binding from an inflated view tree. mapBindings fills an 18-slot array,
 * placing views by id through sViewsWithIds. The private constructor then casts the slots it needs
 * for the parent, wraps slot 2 in a NativeAdBinding and clears the tags on slots 0 and 1. The
 * layout has no includes and no variables, so mDirtyFlags is the only state and a binding pass
 * just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class StatusFragmentBindingImpl extends StatusFragmentBinding {

    /**
     * Maps ids to slots 2 to 17. Slots 0 and 1 are filled without entries here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerIncludes, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.nativeAdContainerMain, 4);
        sViewsWithIds.put(R.id.cl_how_to_use_layout, 5);
        sViewsWithIds.put(R.id.guideline_two, 6);
        sViewsWithIds.put(R.id.iv2, 7);
        sViewsWithIds.put(R.id.tv_five, 8);
        sViewsWithIds.put(R.id.tvOneNoMedia, 9);
        sViewsWithIds.put(R.id.glNoMedia, 10);
        sViewsWithIds.put(R.id.sr_refresh_layout, 11);
        sViewsWithIds.put(R.id.rv_statuses, 12);
        sViewsWithIds.put(R.id.how_to_btn, 13);
        sViewsWithIds.put(R.id.cl_loading_layout, 14);
        sViewsWithIds.put(R.id.la_progress_bar, 15);
        sViewsWithIds.put(R.id.ll_adView, 16);
        sViewsWithIds.put(R.id.fl_adContainer, 17);
    }

    /**
     * invalidateAll() sets this to 1 and executeBindings() clears it. Any non-zero value makes hasPendingBindings() return true.
     */
    public long mDirtyFlags = -1L;

    public StatusFragmentBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        // Passes null for includes because the shimmer view in slot 2 is bound by hand as a
        // NativeAdBinding. The count of 18 is one more than the largest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private StatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. For example, slot 0 must be a CoordinatorLayout.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[14],
                (Guideline) bindings[10],
                (Button) bindings[13],
                (LottieAnimationView) bindings[15],
                (LinearLayout) bindings[16],
                (FrameLayout) bindings[4],
                (RecyclerView) bindings[12],
                (bindings[2] != null) ? NativeAdBinding.bind((View) bindings[2]) : null,
                (SwipeRefreshLayout) bindings[11]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this object.
        root.setTag(R.id.dataBinding, this);
        // Called last, so every field is set before requestRebind() runs.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // With nothing to evaluate, clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // shimmerIncludes is never registered as a contained binding, so it is not consulted and a
        // clean flag means no pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released, scheduling a later pass that calls executeBindings.
        requestRebind();
    }
}
