/*
 * Reacts to tab changes in the status pager: it fires the interstitial-ad callbacks, logs an
 * analytics event named after the app type and tab, and for every tab except the first stores the
 * selected page's fragment in the main fragment's view model.
 */
package app.livestatus

import androidx.viewpager2.widget.ViewPager2
import app.dialogs.onInterAdClicked
import app.dialogs.onInterAdShown
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

class TabPageChangeListener(private val fragment: WhatsappStatusMainFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Every tab except 0 triggers onInterAdShown, and every tab, including 0, triggers
        // onInterAdClicked at the end.
        if (position != 0) onInterAdShown?.invoke()
        // Tab 0 is always "settings"; tabs 1–4 map to images, videos, audios and saved; any other
        // position logs an empty name. For example, BUSINESS_WA on tab 2 logs
        // "business_videos_tab_clicked", and an unlisted app type falls back to the whatsapp
        // names.
        val event = when {
            position == 0 -> "settings_tab_clicked"

            fragment.appType == StatuesAppType.WHATSAPP -> when (position) {
                1 -> "whatsapp_images_tab_clicked"
                2 -> "whatsapp_videos_tab_clicked"
                3 -> "whatsapp_audios_tab_clicked"
                4 -> "whatsapp_saved_tab_clicked"
                else -> ""
            }

            fragment.appType == StatuesAppType.BUSINESS_WA -> when (position) {
                1 -> "business_images_tab_clicked"
                2 -> "business_videos_tab_clicked"
                3 -> "business_audios_tab_clicked"
                4 -> "business_saved_tab_clicked"
                else -> ""
            }

            fragment.appType == StatuesAppType.GB_WHATSAPP -> when (position) {
                1 -> "gb_wa_images_tab_clicked"
                2 -> "gb_wa_videos_tab_clicked"
                3 -> "gb_wa_audios_tab_clicked"
                4 -> "gb_wa_saved_tab_clicked"
                else -> ""
            }

            else -> when (position) {
                1 -> "whatsapp_images_tab_clicked"
                2 -> "whatsapp_videos_tab_clicked"
                3 -> "whatsapp_audios_tab_clicked"
                4 -> "whatsapp_saved_tab_clicked"
                else -> ""
            }
        }
        fragment.mContext?.let { Analytics.logEvent(it, event) }

        if (position != 0) {
            // Tab 4 must hold a SavedStatusesFragment, and the other content tabs a
            // LiveStatusFragment; each cast throws if that entry is missing or of another type.
            if (position == 4) {
                val adapter = fragment.viewPagerAdapter
                val fragmentFor = adapter?.fragments?.get(position)
                fragment.viewModel?.anyData?.value = fragmentFor as SavedStatusesFragment
            } else {
                val adapter = fragment.viewPagerAdapter
                val fragmentFor = adapter?.fragments?.get(position)
                fragment.viewModel?.anyData?.value = fragmentFor as LiveStatusFragment
            }

        }
        onInterAdClicked?.invoke()
    }
}
