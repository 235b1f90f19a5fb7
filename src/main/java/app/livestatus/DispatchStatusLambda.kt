/*
 * Sends a status to the live status tab for its file type so that tab resets its downloaded state:
 * images go to pager page 1, videos to page 2 and audio to page 3.
 */
package app.livestatus

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

internal class DispatchStatusLambda(
    private val fragment: WhatsappStatusMainFragment
) : (WhatsappStatusModel) -> Unit {
    override fun invoke(status: WhatsappStatusModel) {
        // A null file type returns at once, and a type other than the three strings matches no
        // branch, so nothing is reset.
        val fileType = status.fileType ?: return
        when (fileType) {
            "IMAGE_VIEW_TYPE" -> {
                (fragment.viewPagerAdapter?.getFragmentAt(1) as LiveStatusFragment).resetDownloadedStatus(status)
            }

            "VIDEO_VIEW_TYPE" -> {
                (fragment.viewPagerAdapter?.getFragmentAt(2) as LiveStatusFragment).resetDownloadedStatus(status)
            }

            "AUDIO_VIEW_TYPE" -> {
                (fragment.viewPagerAdapter?.getFragmentAt(3) as LiveStatusFragment).resetDownloadedStatus(status)
            }
        }
    }
}
