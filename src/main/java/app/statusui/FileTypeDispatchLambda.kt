/*
 * Returns a callback tied to one fragment. Given a status model, the callback picks a pager page
 * by the model's fileType and calls markNotDownloaded on that page's liveAdapter.
 * "IMAGE_VIEW_TYPE" goes to page 0, "VIDEO_VIEW_TYPE" to page 1 and "AUDIO_VIEW_TYPE" to page 2.
 * Any other fileType does nothing.
 */
package app.statusui

import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappBusinessStatusMainFragmentX
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

internal object FileTypeDispatchLambda{
    @JvmName("invoke")
    internal operator fun invoke(fragment:WhatsappBusinessStatusMainFragmentX): (WhatsappStatusModel) -> Unit = { model: WhatsappStatusModel ->
        when (model.fileType) {
            "IMAGE_VIEW_TYPE" -> {
                (fragment.pagerAdapter?.getFragmentAt(0) as LiveBusinessStatusFragmentX).liveAdapter?.markNotDownloaded(
                    model
                )
            }

            "VIDEO_VIEW_TYPE" -> {
                (fragment.pagerAdapter?.getFragmentAt(1) as LiveBusinessStatusFragmentX).liveAdapter?.markNotDownloaded(
                    model
                )
            }

            "AUDIO_VIEW_TYPE" -> {
                // An audio model is passed on only while Analytics.isAudioTabHidden is false.
                // While that tab is hidden, page 2 is never looked up.
                if (!Analytics.isAudioTabHidden)
                    (fragment.pagerAdapter?.getFragmentAt(2) as LiveBusinessStatusFragmentX).liveAdapter?.markNotDownloaded(
                        model
                    )
            }
        }
    }
}
