/*
 * Clears the downloaded mark of each deleted status in the live page's adapter.
 */
package app.statusui

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

/**
 * Set as the files-deleted hook while the typed live-status page is shown: the deleted saved
 * statuses show their download icon again on this page.
 */
class FilesDeletedListener(private val fragment: LiveStatusFragment) : (ArrayList<WhatsappStatusModel>, String) -> Unit {
    /**
     * Every deleted item is passed on whatever the type string is; with no adapter yet the call
     * does nothing.
     */
    override fun invoke(deleted: ArrayList<WhatsappStatusModel>, type: String) {
        deleted.forEach { fragment.adapter?.markNotDownloaded(it) }
    }
}
