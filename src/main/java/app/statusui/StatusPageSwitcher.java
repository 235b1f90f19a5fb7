/*
 * Switches the main status ViewPager2 to a tab chosen by how a status file name ends, reading the
 * pager through the static WhatsappStatusMainFragmentX.binding. If the binding or the pager is
 * null, the call only logs.
 */
package app.statusui;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.binding.MainTabsBaseBinding;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappStatusMainFragmentX;

public final class StatusPageSwitcher extends Lambda implements Function1 {
    public final WhatsappStatusMainFragmentX this$0;

    public StatusPageSwitcher(WhatsappStatusMainFragmentX fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String status = (String) obj;
        // A null status throws before the log line.
        Intrinsics.checkNotNullParameter(status, "it");
        Log.d("onnewstatus", "onStartCommand: " + status);
        // Pages: 0 images, 1 videos, 2 everything else
        if (StringsKt.endsWith(status, "jpg", false)) {
            MainTabsBaseBinding binding = WhatsappStatusMainFragmentX.binding;
            if (binding != null) {
                ViewPager2 pager = binding.viewPager;
                if (pager != null) {
                    // With smoothScroll false the pager jumps straight to the page without the
                    // swipe animation.
                    pager.setCurrentItem(0, false);
                }
            }
        } else if (StringsKt.endsWith(status, "mp4", false)) {
            MainTabsBaseBinding binding = WhatsappStatusMainFragmentX.binding;
            if (binding != null) {
                ViewPager2 pager = binding.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(1, false);
                }
            }
        } else {
            MainTabsBaseBinding binding = WhatsappStatusMainFragmentX.binding;
            if (binding != null) {
                ViewPager2 pager = binding.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(2, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
