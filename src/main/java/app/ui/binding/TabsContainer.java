/*
 * Bundles a frame layout, tab layout and view pager into one object with final fields, so the
 * three views travel as a single value.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsContainer {

    public final FrameLayout frameLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabsContainer(CoordinatorLayout root, FrameLayout fl, TabLayout layout, ViewPager2 viewPager) {
        this.frameLayout = fl;
        this.tabLayout = layout;
        this.viewPager = viewPager;
    }
}
