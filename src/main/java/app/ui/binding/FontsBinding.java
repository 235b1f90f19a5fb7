/*
 * Binds the fonts screen layout and feeds its views to FontsBaseBinding. mapBindings fills an
 * 11-slot array from viewIds, with the root ConstraintLayout at slot 0 and the toolbar, input and
 * tab views at slots 1 to 10. The private constructor picks seven of those slots, clears the
 * root's tag, stores this binding on the root view and marks it dirty. The flag methods then track
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class FontsBinding extends FontsBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        // Slots 1 to 4 are toolbar views, 5 to 8 the input row, and 9 and 10 the tabs and pager;
        // the casts in the constructor depend on these numbers.
        viewIds.put(R.id.cl_toolbar_layout, 1);
        viewIds.put(R.id.ivBack, 2);
        viewIds.put(R.id.tv_toolbar_title_txt, 3);
        viewIds.put(R.id.iv_toolbar_premium, 4);

        viewIds.put(R.id.clFontInput, 5);
        viewIds.put(R.id.etEnterText, 6);
        viewIds.put(R.id.ivCopyText, 7);
        viewIds.put(R.id.ivClearText, 8);

        viewIds.put(R.id.tl_main_tabs, 9);
        viewIds.put(R.id.vpFonts, 10);
    }

    public long dirtyFlags = -1L;

    public FontsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, viewIds));
    }

    private FontsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order is input, back, clear, copy, premium, tabs, pager. Clear comes from
        // slot 8 and copy from slot 7, the reverse of their order in viewIds.
        super(bindingComponent, view, (EditText) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (TabLayout) bindings[9],
                (ViewPager2) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Returns true for any non-zero flag, including the -1 the field starts with.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
