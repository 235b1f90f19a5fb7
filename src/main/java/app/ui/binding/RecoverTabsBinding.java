/*
 * Binds a tabbed recovery screen and passes its frame container, tab layout and view pager to
 * TabsBaseBinding. mapBindings builds a 4-slot array with the root at 0 and the three viewIds
 * entries at 1 to 3. The private constructor takes slot 2 as the container, slot 1 as the tabs and
 * slot 3 as the pager. After that the binding is tagged on the root view and invalidated, and the
 * flag methods track pending rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class RecoverTabsBinding extends TabsBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.whatsapp_recover_tabs, 1);
        viewIds.put(R.id.nativeAdContainerMain, 2);
        viewIds.put(R.id.whatsapp_recover_viewpager, 3);
    }

    public long dirtyFlags = -1L;

    public RecoverTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private RecoverTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent expects container, tabs and pager, so the slot order is 2, 1, 3; passing a
        // slot of the wrong view type fails the cast at runtime.
        super(bindingComponent, view, (FrameLayout) bindings[2],
                (TabLayout) bindings[1],
                (ViewPager2) bindings[3]);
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raising the flag before requestRebind means hasPendingBindings already reports true
            // when the rebind is requested.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
