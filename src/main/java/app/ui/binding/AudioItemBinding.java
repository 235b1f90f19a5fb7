/*
 * Connects an audio list row's inflated views to the data binding runtime. The public constructor
 * has mapBindings scan the row into a 12-slot array, placing each child listed in viewIds at its
 * fixed index. The private constructor then finishes setup on that array. The overrides below
 * share dirtyFlags under this object's lock: invalidateAll raises it and requests a rebind,
 * executeBindings lowers it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class AudioItemBinding extends SettingsBaseBinding {

    /**
     * Maps layout ids to slot indices for mapBindings. The indices run 1 to 11 and leave slot 0
     * for the root view, which is why the array size passed below is 12.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageContainer, 1);
        viewIds.put(R.id.deletedImage, 2);
        viewIds.put(R.id.musicIcon, 3);
        viewIds.put(R.id.nameOfAudio, 4);
        viewIds.put(R.id.cl_seekbar, 5);
        viewIds.put(R.id.sbProgress, 6);
        viewIds.put(R.id.total_time, 7);
        viewIds.put(R.id.iv_play_pause, 8);
        viewIds.put(R.id.tv_size_of_audio, 9);
        viewIds.put(R.id.tv_time_arrived, 10);
        viewIds.put(R.id.v_seletedViewAudio, 11);
    }

    /**
     * Begins at -1, with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public AudioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, viewIds));
    }

    private AudioItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, the tag the runtime reads when
        // it looks up the binding for a view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Writes nothing to the views; clearing the flag is the whole pass, and afterwards
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written inside the lock, but requestRebind is called after the lock is
            // released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
