/*
 * Binds one chat list row: three views that carry ids are looked up in the inflated row, handed to
 * the base class, and the binding is attached to the row's root view. The binding has no
 * variables, so its dirty flag only records that a pass is due. invalidateAll sets the flag and
 * schedules a pass, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class ChatItemBinding extends TwoTextBindingBase {
    /**
     * Maps view ids to slots in the array that mapBindings builds; slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_message_from_users, 1);
        sViewsWithIds.put(R.id.tv_time_message, 2);
        sViewsWithIds.put(R.id.cl_selectedView, 3);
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
        requestRebind();
    }

    public ChatItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Four slots: the root at 0 plus the three ids above. No layouts are included, so null is
        // passed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ChatItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Base arguments in order: the root from slot 0, cl_selectedView from slot 3, the message
        // text from slot 1 and the time text from slot 2.
        super(component, view, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // -1 marks every bit dirty before invalidateAll() runs below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved later from the row's root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
