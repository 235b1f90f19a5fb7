package app.livestatus;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TabsContainer;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;

/**
 * Takes the name of a newly seen status file and moves the tab pager to the tab for that file
 * type.
 */
public final class StatusTypeScroller extends bc.k_2 implements ac.l_2 {
    public final WhatsappStatusMainFragment fragment;

    @Override
    public final Object d(Object obj) {
        String str = (String) obj;
        bc.j_2.e(str, "it");
        this.fragment.getClass();
        Log.d("onnewstatus", "onStartCommand: " + str);
        // Switch to the tab that matches the type of the new status file.
        if (hc.l_2.y0(str, "jpg", false)) {
            // The container is static. If it or its pager is null, no tab changes.
            TabsContainer tabsContainer = WhatsappStatusMainFragment.tabsContainer;
            if (tabsContainer != null) {
                ViewPager2 viewPager2 = tabsContainer.viewPager;
                if (viewPager2 != null) {
                    viewPager2.c(1, false);
                }
            }
        } else if (hc.l_2.y0(str, "mp4", false)) {
            TabsContainer tabsContainer2 = WhatsappStatusMainFragment.tabsContainer;
            if (tabsContainer2 != null) {
                ViewPager2 viewPager22 = tabsContainer2.viewPager;
                if (viewPager22 != null) {
                    viewPager22.c(2, false);
                }
            }
        } else {
            TabsContainer tabsContainer3 = WhatsappStatusMainFragment.tabsContainer;
            if (tabsContainer3 != null) {
                ViewPager2 viewPager23 = tabsContainer3.viewPager;
                if (viewPager23 != null) {
                    viewPager23.c(3, false);
                }
            }
        }
        return qb.j_2.a;
    }

    public StatusTypeScroller(WhatsappStatusMainFragment whatsappStatusMainFragment) {
        super(1);
        this.fragment = whatsappStatusMainFragment;
    }
}
