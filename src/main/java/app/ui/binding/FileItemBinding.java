/*
 * Binds a file list row and hands its views to FileItemBaseBinding. mapBindings scans the row into
 * a 7-slot array: six ids from viewIds plus the root at 0. The private constructor casts slot 2 to
 * the image, slots 3, 4 and 5 to the name, size and time labels, and slot 6 to the selection view.
 * Construction ends with invalidateAll, so a new binding always starts with a rebind pending.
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

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class FileItemBinding extends FileItemBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.cl_imageContainer, 1);
        viewIds.put(R.id.iv_deletedImage, 2);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.tv_size, 4);
        viewIds.put(R.id.tv_time, 5);
        viewIds.put(R.id.v_seletedView, 6);
    }

    public long dirtyFlags = -1L;

    public FileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 7 must stay one above the highest index in viewIds; adding an id at index 7
        // would need a size of 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private FileItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets a later lookup of the binding from the root view find this object.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            // Any non-zero value marks the binding pending until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
