/*
 * Binds the main tabs layout. mapBindings places the root at slot 0, the tab layout at 1 and the
 * view pager at 2 of a 3-slot array. The private constructor casts slots 1 and 2 for
 * MainTabsBaseBinding. The binding is then attached to the root view and marked dirty, and the
 * flag methods below read and write dirtyFlags under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class MainTabsBinding extends MainTabsBaseBinding {

    public static final SparseIntArray viewIds;

    static
    {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.tl_main_tabs, 1);
        viewIds.put(R.id.vp_view_pager_main, 2);
    }

    public long dirtyFlags = -1L;

    public MainTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 3 is the root slot plus the two ids in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        super(bindingComponent, view,
                (TabLayout) bindings[1],
                (ViewPager2) bindings[2]
        );

        // root layout
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; nothing is pushed to the tabs or the pager.
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
