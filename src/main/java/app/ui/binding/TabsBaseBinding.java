/*
 * Holds a frame container, tab layout and view pager for a tabbed screen, and offers a static
 * inflate that builds a binding for the recovery layout through DataBindingUtil. A concrete
 * binding such as RecoverTabsBinding sets the three views once in the constructor.
 */
package app.ui.binding;

import statussaver.statusdownloader.videodownloader.wastatus.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public TabsBaseBinding(Object bindingComponent, View view, FrameLayout container,
                              TabLayout tabLayout, ViewPager2 viewPager) {
        // Passes zero local fields, so no observable data is watched.
        super(bindingComponent, view, 0);

        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates fragment_wa_recovery_main through the data binding runtime, as the generated
     * inflate of this layout does.
     */
    public static TabsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The runtime picks the binding class registered for this layout and returns it
        // generically. The return is typed as TabsBaseBinding, so a binding of another type would
        // fail with a ClassCastException. With attachToRoot true, the inflated view is added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wa_recovery_main, root, attachToRoot);
    }
}
