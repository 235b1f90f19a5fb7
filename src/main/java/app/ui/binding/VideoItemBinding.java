/*
 * Concrete binding for a video list row. mapBindings fills an eight-slot array: the root goes in
 * slot 0 and the ids in slots 1 to 7. The private constructor passes five slots to the base class.
 * Slots 1 (cl_videoContainer) and 3 (iv_playIcon) are filled but not passed on. As elsewhere,
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class VideoItemBinding extends BaseVideoItemBinding {
    /**
     * Seven ids for slots 1 to 7; the array size passed to mapBindings must exceed the highest
     * slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 1 after construction and 0 after each pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.cl_videoContainer, 1);
        sViewsWithIds.put(R.id.iv_deletedVideo, 2);
        sViewsWithIds.put(R.id.iv_playIcon, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.v_seletedView, 7);
    }

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                                              null, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (iv_deletedVideo) becomes deletedVideoIcon, 4 (tv_name) nameText, 5 (tv_size)
        // sizeText, 6 (tv_time) timeText and 7 (v_seletedView) selectedView.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so the library can return this binding for it.
        root.setTag(R.id.dataBinding, this);
        // The row starts dirty and a pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings has cleared the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set under the lock; the rebind request follows outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
