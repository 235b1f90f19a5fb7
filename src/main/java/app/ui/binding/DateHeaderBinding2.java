/*
 * Concrete binding for a date header layout whose only id'd view is tv_date. mapBindings fills a
 * two-slot array with the root in slot 0 and the date TextView in slot 1. The private constructor
 * passes that TextView to TitleBaseBinding. The dirty flag tracks only whether a rebind was
 * requested, since there are no expressions to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class DateHeaderBinding2 extends TitleBaseBinding {
    /**
     * One entry: tv_date goes to slot 1; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.tv_date, 1);
    }

    public DateHeaderBinding2(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Size 2 covers the root and tv_date; a further id would need this count raised to fit its
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                                              null, sViewsWithIds));
    }

    private DateHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to TextView, so a layout whose tv_date is another view type fails here
        // with ClassCastException.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag so the library can return it
        // for that view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and schedules a pass; a new instance therefore reports pending
        // bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag ends the pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, the initial -1 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
