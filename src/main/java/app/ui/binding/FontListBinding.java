/*
 * Concrete binding for a font list layout. mapBindings fills a two-slot array: the root goes in
 * slot 0 and rvFonts in slot 1. The private constructor passes the RecyclerView to the base class.
 * Dirty-flag handling matches the other bindings in this package: invalidateAll sets the flag,
 * executeBindings clears it, and no view is written.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class FontListBinding extends BaseFontListBinding {
    /**
     * rvFonts goes to slot 1, the only id this layout maps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.rvFonts, 1);
    }

    public FontListBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // Two slots: root plus rvFonts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                                              null, sViewsWithIds));
    }

    private FontListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must really be a RecyclerView, or the cast throws during construction.
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        // Construction ends with the binding marked dirty and a pass requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings from seeing a half-finished pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Written under the lock, then the rebind is requested outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
