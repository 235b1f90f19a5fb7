/*
 * Receives the name of a new status file and moves the ViewPager2 held in
 * WhatsappStatusMainFragment's static binding to the matching tab, without animation. Names ending
 * in "jpg" go to page 1 and names ending in "mp4" go to page 2. Every other name goes to page 3.
 * Nothing happens when the static binding or its pager is null.
 */
package app.livestatus;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TabsContainer;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StatusTypeScroller extends Lambda<Unit> implements Function1<Object, Unit> {
    public final WhatsappStatusMainFragment fragment;

    @Override
    public final Unit invoke(Object obj) {
        String str = (String) obj;
        // A null argument throws here, before anything is logged.
        Intrinsics.checkNotNullParameter(str, "it");
        // This dereferences the fragment, so a null fragment throws before any tab change.
        this.fragment.getClass();
        Log.d("onnewstatus", "onStartCommand: " + str);
        // Switch to the tab that matches the type of the new status file.
        if (StringsKt.endsWith(str, "jpg", false)) {
            TabsContainer tabsContainer = WhatsappStatusMainFragment.binding;
            if (tabsContainer != null) {
                ViewPager2 viewPager2 = tabsContainer.viewPager;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(1, false);
                }
            }
        } else if (StringsKt.endsWith(str, "mp4", false)) {
            TabsContainer tabsContainer2 = WhatsappStatusMainFragment.binding;
            if (tabsContainer2 != null) {
                ViewPager2 viewPager22 = tabsContainer2.viewPager;
                if (viewPager22 != null) {
                    viewPager22.setCurrentItem(2, false);
                }
            }
        } else {
            TabsContainer tabsContainer3 = WhatsappStatusMainFragment.binding;
            if (tabsContainer3 != null) {
                ViewPager2 viewPager23 = tabsContainer3.viewPager;
                if (viewPager23 != null) {
                    viewPager23.setCurrentItem(3, false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public StatusTypeScroller(WhatsappStatusMainFragment whatsappStatusMainFragment) {
        super(1);
        this.fragment = whatsappStatusMainFragment;
    }
}
