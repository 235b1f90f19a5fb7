/*
 * Page-change callback for the stylish font screen's inner pager. On each selection it extends the
 * fragment's floating action button, then checks whether the font screen is the page showing in
 * the host activity's outer pager and only then logs which inner tab was chosen.
 */
package app.livestatus;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.binding.NativeAdBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager.widget.ViewPager;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.StylishFontFragment;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class FontTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final StylishFontFragment fragment;

    public FontTabPageListener(StylishFontFragment stylishFontFragment) {
        super();
        this.fragment = stylishFontFragment;
    }

    // Tab clicks are only logged while the font page is the activity's current page;
    // its index moves from 2 to 3 while the extra tab view is visible.
    @Override
    public final void onPageSelected(int i) {
        StylishFontFragment stylishFontFragment = this.fragment;
        // fragmentBinding must be set before any page change; a null binding throws an
        // uninitialized-property exception rather than being skipped.
        NativeAdBinding nativeAdBinding = stylishFontFragment.fragmentBinding;
        MainActivityB mainActivityB = null;
        if (nativeAdBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
            throw null;
        }
        ((ExtendedFloatingActionButton) nativeAdBinding.callToActionButton).extend();
        Context context = stylishFontFragment.context;
        MainActivityB activity = context instanceof MainActivityB ? (MainActivityB) context : null;
        View extraTabView;
        // A context that is not a MainActivityB, or a missing view,
        // counts as not shown.
        boolean extraTabShown = activity != null
                && (extraTabView = activity.getBinding().extraTabView) != null
                && extraTabView.getVisibility() == View.VISIBLE;
        boolean z;
        // Example: with the extra tab view visible, z is true only when the outer pager is on item
        // 3; with it hidden, item 2 is needed. A null outer pager or a context that is not a
        // MainActivityB gives false.
        if (extraTabShown) {
            Context context2 = stylishFontFragment.context;
            if (context2 instanceof MainActivityB) {
                mainActivityB = (MainActivityB) context2;
            }
            if (mainActivityB == null) {
                z = false;
            } else {
                ViewPager tabLayout2 = mainActivityB.getBinding().viewPager;
                z = tabLayout2 != null && tabLayout2.getCurrentItem() == 3;
            }
        } else {
            Context context2 = stylishFontFragment.context;
            if (context2 instanceof MainActivityB) {
                mainActivityB = (MainActivityB) context2;
            }
            if (mainActivityB == null) {
                z = false;
            } else {
                ViewPager tabLayout22 = mainActivityB.getBinding().viewPager;
                z = tabLayout22 != null && tabLayout22.getCurrentItem() == 2;
            }
        }
        // Inner page 0 logs all_font_tab_clicked and page 1 logs favourite_font_tab_clicked; any
        // other position logs nothing, and each log also needs a non-null context.
        if (z) {
            if (i != 0) {
                if (i == 1) {
                    Context context3 = stylishFontFragment.context;
                    if (context3 != null) {
                        Analytics.logEvent(context3, "favourite_font_tab_clicked");
                    }
                }
            } else {
                Context context4 = stylishFontFragment.context;
                if (context4 != null) {
                    Analytics.logEvent(context4, "all_font_tab_clicked");
                }
            }
        }
    }
}
