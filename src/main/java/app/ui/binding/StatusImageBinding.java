/*
 * Concrete binding for a status image grid cell. mapBindings fills an eight-slot array, with the
 * root in slot 0 and the seven ids from the static block in slots 1 to 7. The private constructor
 * passes six of those slots to the base, where they also appear under alias names. Slot 1
 * (cl_main) is mapped but not passed on. No expressions are bound, so the dirty flag only tracks
 * whether a rebind was requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class StatusImageBinding extends BaseStatusImageBinding {
    /**
     * The same id-to-slot table as the video cell, so both layouts must use these ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reset to 1 by the constructor's invalidateAll and to 0 by each executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.cl_main, 1);
        sViewsWithIds.put(R.id.iv_status_img, 2);
        sViewsWithIds.put(R.id.iv_status_img_selection, 3);
        sViewsWithIds.put(R.id.iv_play_vid, 4);
        sViewsWithIds.put(R.id.iv_audio_icon, 5);
        sViewsWithIds.put(R.id.iv_cb_selection, 6);
        sViewsWithIds.put(R.id.iv_download_img, 7);
    }

    public StatusImageBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                                              null, sViewsWithIds));
    }

    private StatusImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (iv_audio_icon) becomes audioIcon, 6 (iv_cb_selection) checkboxIcon, 7
        // (iv_download_img) downloadIcon and 4 (iv_play_vid) playIcon. Slots 2 and 3 must be
        // ShapeableImageView or the cast throws.
        super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[4], (ShapeableImageView) bindings[2], (ShapeableImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library return this binding for the root view.
        root.setTag(R.id.dataBinding, this);
        // New cells start dirty, with a pass scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view values are computed.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until the scheduled pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set under the lock before asking for a rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
