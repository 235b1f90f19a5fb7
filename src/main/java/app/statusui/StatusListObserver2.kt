/*
 * Receives the images, videos and audios lists as one Triple, picks the one matching the page's
 * mediaType string, sorts it newest first and hands it to the adapter. The size of the result
 * decides whether the list or the how-to view and button are shown, and whether a native ad is
 * requested.
 */
package app.statusui

import android.view.View
import androidx.lifecycle.Observer
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

/**
 * Shows the list of the typed live-status page: the images, videos or audios of the delivered
 * lists (as the page's mediaType names them), newest first, or the how-to view when there are none.
 */
class StatusListObserver2(private val fragment: LiveStatusFragment) :
    Observer<Triple<ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>>?> {

    override fun onChanged(value: Triple<ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>>?) {
        // Every emission, including null, ends refresh and loading first, so the spinner stops
        // even when nothing is shown.
        fragment.swipeRefreshLayout?.isRefreshing = false
        val binding = fragment.mainStatusBinding
        binding.loadingLayout.visibility = View.GONE
        binding.lottieView.cancelAnimation()
        fragment.stopAdapter()
        // mediaType is compared with localized string resources; a value matching none of them, or
        // a null Triple, gives an empty list.
        val list = when (fragment.mediaType) {
            fragment.getString(R.string.images) -> value?.first
            fragment.getString(R.string.videos) -> value?.second
            fragment.getString(R.string.audios) -> value?.third
            else -> null
        }
        // The adapter gets a new list, never the Triple's own. Example: lastModify 5, 9, 7 becomes
        // 9, 7, 5.
        val sorted = ArrayList(list.orEmpty().sortedByDescending { it.lastModify })
        fragment.adapter?.setData(sorted)
        val empty = sorted.isEmpty()
        binding.mediaList.visibility = if (empty) View.GONE else View.VISIBLE
        binding.contentLayout.visibility = if (empty) View.VISIBLE else View.GONE
        binding.actionButton.visibility = if (empty) View.VISIBLE else View.GONE
        // The native ad is requested only when there is something to show.
        if (!empty) fragment.showNativeAd()
    }
}
