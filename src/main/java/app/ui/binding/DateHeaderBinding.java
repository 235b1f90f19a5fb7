/*
 * Binds the date header layout. The public constructor collects its views by id, hands the text
 * view to the base holder, tags the root with this binding and marks it dirty. invalidateAll()
 * then schedules executeBindings(), which only clears the flag because no expressions are bound to
 * data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class DateHeaderBinding extends DateHeaderBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 1);
    }

    /**
     * All bits are set at first, and invalidateAll() in the constructor resets them to 0x1.
     */
    public long mDirtyFlags = -1L;


    public DateHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots: slot 0 goes to the layout root, and slot 1 goes to tv_date, the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DateHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up later from the root view through the dataBinding tag key.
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
