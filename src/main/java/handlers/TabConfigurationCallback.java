/*
 * Chooses tab titles from the host page's lazily built title arrays. kind picks the page, and the
 * audio-tab flag picks the array.
 */
package handlers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Lazy;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.StylishFontFragment;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappBusinessStatusMainFragmentX;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappStatusMainFragmentX;

/**
 * Tab titles of the pages' inner tabs; kind says whose: 9 the Business status page, 11 the fonts
 * page, 12 the status page. The status pages drop the audios title when Analytics.isAudioTabHidden.
 */
public class TabConfigurationCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public TabConfigurationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Lazy titles;
        // Any kind other than 9 or 11, not only 12, goes to the last branch, which casts target to
        // the WhatsApp status page.
        if (kind == 9) {
            WhatsappBusinessStatusMainFragmentX page = (WhatsappBusinessStatusMainFragmentX) target;
            // Analytics.isAudioTabHidden is read on each call to choose between the array without
            // the audios title and the full one.
            titles = Analytics.isAudioTabHidden ? page.mediaTabTitles$delegate : page.allTabTitles$delegate;
        } else if (kind == 11) {
            titles = ((StylishFontFragment) target).tabTitles$delegate;
        } else {
            WhatsappStatusMainFragmentX page = (WhatsappStatusMainFragmentX) target;
            titles = Analytics.isAudioTabHidden ? page.tabTitlesNoAudio : page.tabTitles;
        }
        // getValue builds the array on first use. position must be below the array's length, so a
        // pager with three pages needs at least three titles in the chosen array.
        tab.setText(((String[]) titles.getValue())[position]);
    }
}
