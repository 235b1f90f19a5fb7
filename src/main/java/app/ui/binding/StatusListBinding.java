/*
 * Binds the status list layout with a 14-slot array from mapBindings. Seven slots go to the base
 * holder's fields, six others are cast to check their types, and the root at slot 0 has its marker
 * tag cleared. The binding then registers itself on the root and calls invalidateAll(), whose
 * scheduled executeBindings() only clears mDirtyFlags because nothing is bound to data.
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
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class StatusListBinding extends StatusListBaseBinding {

    /**
     * Slot 0 is absent because it is reserved for the layout root; 13 is the highest slot and sets
     * the array length of 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view2, 1);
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

    /**
     * Starts with all bits set, so hasPendingBindings() is true until executeBindings() or invalidateAll() runs. The constructor's invalidateAll() leaves
     * it at 0x1.
     */
    public long mDirtyFlags = -1L;


    public StatusListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private StatusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: how-to layout 2, loading layout 10,
        // guideline 6, button 9, ad row 12, recycler 8, refresh layout 7. Swapping two arguments
        // of the same type would still compile but would bind the wrong view.
        super(bindingComponent, root,
            (ConstraintLayout) bindings[2],
            (ConstraintLayout) bindings[10],
            (Guideline) bindings[6],
            (Button) bindings[9],
            (LinearLayout) bindings[12],
            (RecyclerView) bindings[8],
            (SwipeRefreshLayout) bindings[7]
            );
        // Views without a field of their own are still type-checked
        FrameLayout adContainer = (FrameLayout) bindings[13];
        Guideline guidelineTwo = (Guideline) bindings[3];
        ImageView howToImage = (ImageView) bindings[4];
        // Slot 11 must be a LottieAnimationView or a subclass, or construction fails with
        // ClassCastException.
        LottieAnimationView progressAnimation = (LottieAnimationView) bindings[11];
        TextView howToStepText = (TextView) bindings[5];
        View headerView = (View) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be recovered from the root through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
