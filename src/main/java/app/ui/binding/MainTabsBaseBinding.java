/*
 * Holds the tab layout and view pager of the main tabs layout for MainTabsBinding, each kept as a
 * final public field set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public MainTabsBaseBinding(Object bindingComponent,
                                  View view,
                                  TabLayout tabLayout,
                                  ViewPager2 viewPager
    ) {
        // Zero local fields means this binding watches no observable data.
        super(bindingComponent, view, 0);

        //views
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
