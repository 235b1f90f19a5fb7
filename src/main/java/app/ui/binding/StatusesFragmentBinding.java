/*
 * Binds the statuses list fragment. mapBindings fills a 14-slot array from the inflated tree using
 * the ids in sViewsWithIds, and the private constructor passes seven of those slots to
 * ListScreenBindingBase. There are no bound variables, so the dirty flag only records whether a
 * pass is queued: invalidateAll sets it and calls requestRebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class StatusesFragmentBinding extends ListScreenBindingBase {
    /**
     * Slot 0 is the root, so the thirteen ids use slots 1 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a binding pass is pending; read and written only under this object's monitor
     * in the overrides below.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nativeAdContainerMain, 1);
        sViewsWithIds.put(R.id.cl_how_to_use_layout, 2);
        sViewsWithIds.put(R.id.guideline_two, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.tv_five, 5);
        sViewsWithIds.put(R.id.glNoMedia, 6);
        sViewsWithIds.put(R.id.sr_refresh_layout, 7);
        sViewsWithIds.put(R.id.rv_statuses, 8);
        sViewsWithIds.put(R.id.how_to_btn, 9);
        sViewsWithIds.put(R.id.cl_loading_layout, 10);
        sViewsWithIds.put(R.id.la_progress_bar, 11);
        sViewsWithIds.put(R.id.ll_adView, 12);
        sViewsWithIds.put(R.id.fl_adContainer, 13);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. After construction this is 1, and it drops to 0
            // once executeBindings has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    public StatusesFragmentBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 14 slots, with null for included layouts because this layout declares none.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private StatusesFragmentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Positional order for the base: the how-to layout from slot 2, loading layout 10,
        // guideline 6, button 9, ad row 12, list 8 and refresh wrapper 7. Slots 1, 3, 4, 5, 11 and
        // 13 are not passed on.
        super(component, view, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[10], (Guideline) bindings[6], (Button) bindings[9], (LinearLayout) bindings[12], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7]);
        ConstraintLayout clHowToUseLayout = (ConstraintLayout) bindings[2];
        ConstraintLayout clLoadingLayout = (ConstraintLayout) bindings[10];
        FrameLayout flAdContainer = (FrameLayout) bindings[13];
        Guideline glNoMedia = (Guideline) bindings[6];
        Guideline guidelineTwo = (Guideline) bindings[3];
        Button howToBtn = (Button) bindings[9];
        ImageView iv2 = (ImageView) bindings[4];
        LottieAnimationView laProgressBar = (LottieAnimationView) bindings[11];
        LinearLayout llAdView = (LinearLayout) bindings[12];
        FrameLayout nativeAdContainerMain = (FrameLayout) bindings[1];
        RecyclerView rvStatuses = (RecyclerView) bindings[8];
        SwipeRefreshLayout srRefreshLayout = (SwipeRefreshLayout) bindings[7];
        TextView tvFive = (TextView) bindings[5];
        // -1 sets every bit, so the binding counts as dirty until executeBindings clears it.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 1 and queues the first binding pass.
        invalidateAll();
    }
}
