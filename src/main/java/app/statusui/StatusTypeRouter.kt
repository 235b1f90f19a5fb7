/*
 * Marks a status as not downloaded in the tab that shows its file type: images go to tab 0, videos
 * to tab 1, and audio to tab 2. Each tab is cast to LiveStatusFragment2, and other file types are
 * ignored.
 */
package app.statusui

import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappStatusMainFragmentX
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class StatusTypeRouter(private val fragment: WhatsappStatusMainFragmentX) :
    Function1<WhatsappStatusModel, Unit> {
    override fun invoke(status: WhatsappStatusModel) {
        when (status.fileType) {
            "IMAGE_VIEW_TYPE" -> {
                (fragment.adapter?.getFragmentAt(0) as LiveStatusFragment2).adapter?.markNotDownloaded(
                    status
                )
            }

            "VIDEO_VIEW_TYPE" -> {
                (fragment.adapter?.getFragmentAt(1) as LiveStatusFragment2).adapter?.markNotDownloaded(
                    status
                )
            }

            "AUDIO_VIEW_TYPE" -> {
                // When the audio tab is hidden, audio statuses are left unchanged.
                if (!Analytics.isAudioTabHidden) {
                    (fragment.adapter?.getFragmentAt(2) as LiveStatusFragment2).adapter?.markNotDownloaded(
                        status
                    )
                }
            }
        }
    }
}
