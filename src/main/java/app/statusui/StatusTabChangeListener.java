/*
 * ViewPager2 page callback for WhatsappStatusMainFragmentX that maps the selected position to a
 * tab-click analytics event. It uses a three-tab layout when parcel.Analytics.isAudioTabHidden is
 * set and a four-tab layout otherwise. It then fires the shared onInterAdClicked callback.
 */
package app.statusui;

import androidx.viewpager2.widget.ViewPager2;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappStatusMainFragmentX;

// Logs an analytics event for the selected status tab
public final class StatusTabChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Read on each page change, so logging depends on the fragment's context at that moment.
     */
    public final WhatsappStatusMainFragmentX fragment;

    public StatusTabChangeListener(WhatsappStatusMainFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // With the audio tab hidden, position 2 is the saved tab and position 3 logs nothing.
        // Otherwise 2 is audio and 3 is saved.
        if (parcel.Analytics.isAudioTabHidden) {
            switch (position) {
                case 0:
                    // Each event needs a non-null fragment context. Without one the page change is
                    // not logged, but the callback below still runs.
                    if (fragment.context != null) {
                        parcel.Analytics.logEvent(fragment.context, "whatsapp_images_tab_clicked");
                    }
                    break;
                case 1:
                    if (fragment.context != null) {
                        parcel.Analytics.logEvent(fragment.context, "whatsapp_videos_tab_clicked");
                    }
                    break;
                case 2:
                    if (fragment.context != null) {
                        parcel.Analytics.logEvent(fragment.context, "whatsapp_saved_tab_clicked");
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    if (fragment.context != null) {
                        parcel.Analytics.logEvent(fragment.context, "whatsapp_images_tab_clicked");
                    }
                    break;
                case 1:
                    if (fragment.context != null) {
                        parcel.Analytics.logEvent(fragment.context, "whatsapp_videos_tab_clicked");
                    }
                    break;
                case 2:
                    if (fragment.context != null) {
                        parcel.Analytics.logEvent(fragment.context, "whatsapp_audio_tab_clicked");
                    }
                    break;
                case 3:
                    if (fragment.context != null) {
                        parcel.Analytics.logEvent(fragment.context, "whatsapp_saved_tab_clicked");
                    }
                    break;
                default:
                    break;
            }
        }
        // This runs on every page selection, including unknown positions and a missing context.
        var adClicked = app.dialogs.AppUiUtilsKt.onInterAdClicked;
        if (adClicked != null) {
            adClicked.invoke();
        }
    }
}
