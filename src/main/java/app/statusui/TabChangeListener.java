/*
 * ViewPager2 page callback for a fragment's media tabs. It logs an analytics event for the
 * selected tab, but only while the activity's top-level pager shows index 1, and the tab-to-event
 * mapping depends on Analytics.isAudioTabHidden. Whether or not anything was logged, it then runs
 * the shared onInterAdClicked callback if one is set.
 */
package app.statusui;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.viewpager.widget.ViewPager;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappBusinessStatusMainFragmentX;

public final class TabChangeListener extends ViewPager2.OnPageChangeCallback {

    public final WhatsappBusinessStatusMainFragmentX fragment;

    public TabChangeListener(WhatsappBusinessStatusMainFragmentX wABusinessStatusMediaFragment) {
        this.fragment = wABusinessStatusMediaFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        Context context = fragment.context;
        // A context that is null or not a MainActivityB turns off logging, though the ad callback
        // below still runs.
        MainActivityB mainActivity = context instanceof MainActivityB ? (MainActivityB) context : null;
        ViewPager it;
        // tabLayout holds a ViewPager; its current item must be 1 for any event to be logged.
        boolean isBusinessTab = mainActivity != null && (it = mainActivity.getBinding().tabLayout) != null
                && it.getCurrentItem() == 1;
        if (isBusinessTab) {
            String TIVITY_BUSINESS_SAVED_DOWNLOADS_CLICKED = "business_saved_tab_clicked";
            String TIVITY_BUSINESS_VIDEOS_CLICKED = "business_videos_tab_clicked";
            String TIVITY_BUSINESS_IMAGES_CLICKED = "business_images_tab_clicked";
            String TIVITY_BUSINESS_AUDIO_CLICKED = "business_audio_tab_clicked";
            Context context2;
            // The new layout has no audio tab, so the saved tab sits at index 2 instead of 3
            if (Analytics.isAudioTabHidden) {
                // Three tabs here: 0 is images, 1 videos, 2 saved; any other position logs
                // nothing.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            // A null fragment context skips the log call instead of throwing.
                            context2 = fragment.context;
                            if (context2 != null) {
                                Analytics.logEvent(context2, TIVITY_BUSINESS_SAVED_DOWNLOADS_CLICKED);
                            }
                        }
                    } else {
                        context2 = fragment.context;
                        if (context2 != null) {
                            Analytics.logEvent(context2, TIVITY_BUSINESS_VIDEOS_CLICKED);
                        }
                    }
                } else {
                    context2 = fragment.context;
                    if (context2 != null) {
                        Analytics.logEvent(context2, TIVITY_BUSINESS_IMAGES_CLICKED);
                    }
                }
            } else {
                // Four tabs: 0 is images, 1 videos, 2 audio, 3 saved; other positions log nothing,
                // so position 2 logs the saved event only when the audio tab is hidden.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position == 3) {
                                context2 = fragment.context;
                                if (context2 != null) {
                                    Analytics.logEvent(context2, TIVITY_BUSINESS_SAVED_DOWNLOADS_CLICKED);
                                }
                            }
                        } else {
                            context2 = fragment.context;
                            if (context2 != null) {
                                Analytics.logEvent(context2, TIVITY_BUSINESS_AUDIO_CLICKED);
                            }
                        }
                    } else {
                        context2 = fragment.context;
                        if (context2 != null) {
                            Analytics.logEvent(context2, TIVITY_BUSINESS_VIDEOS_CLICKED);
                        }
                    }
                } else {
                    context2 = fragment.context;
                    if (context2 != null) {
                        Analytics.logEvent(context2, TIVITY_BUSINESS_IMAGES_CLICKED);
                    }
                }
            }
        }

        // Runs on every page selection, whatever tab or activity is current; a null callback is
        // skipped.
        Function0<Unit> interAdClicked = AppUiUtilsKt.onInterAdClicked;
        if (interAdClicked != null) {
            interAdClicked.invoke();
        }
    }
}
