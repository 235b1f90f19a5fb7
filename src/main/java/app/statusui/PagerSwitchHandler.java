/*
 * Takes a file name or path string and switches WhatsappBusinessStatusMainFragmentX's ViewPager2
 * to the matching tab. A name ending in "jpg" selects page 0 and one ending in "mp4" selects page
 * 1. Anything else selects page 2 unless Analytics.isAudioTabHidden is set. A null binding or
 * pager leaves the page as it is.
 */
package app.statusui;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.MainTabsBaseBinding;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappBusinessStatusMainFragmentX;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PagerSwitchHandler extends Lambda implements Function1 {
    public final WhatsappBusinessStatusMainFragmentX fragment;

    public PagerSwitchHandler(WhatsappBusinessStatusMainFragmentX whatsappBusinessStatusMainFragmentX) {
        super(1);
        this.fragment = whatsappBusinessStatusMainFragmentX;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        this.fragment.getClass();
        Log.d("onnewstatus", "onStartCommand: " + str);
        // The jpg test runs first, so a string passing both endsWith tests goes to page 0.
        if (StringsKt.endsWith(str, "jpg", false)) {
            MainTabsBaseBinding binding = this.fragment.binding;
            if (binding != null) {
                ViewPager2 viewPager = binding.viewPager;
                if (viewPager != null) {
                    // Passing false jumps straight to the page without a smooth scroll animation.
                    viewPager.setCurrentItem(0, false);
                }
            }
        } else if (StringsKt.endsWith(str, "mp4", false)) {
            MainTabsBaseBinding binding = this.fragment.binding;
            if (binding != null) {
                ViewPager2 viewPager = binding.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        } else if (!Analytics.isAudioTabHidden) {
            MainTabsBaseBinding binding = this.fragment.binding;
            if (binding != null) {
                ViewPager2 viewPager = binding.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(2, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
