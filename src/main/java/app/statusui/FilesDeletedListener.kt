package app.statusui

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

/**
 * Set as the files-deleted hook while the typed live-status page is shown. The viewer runs it
 * after it saved a Business status, and the page reloads its statuses.
 */
class FilesDeletedListener(private val fragment: LiveStatusFragment) : (ArrayList<WhatsappStatusModel>, String) -> Unit {
    override fun invoke(deleted: ArrayList<WhatsappStatusModel>, type: String) {
        fragment.loadStatuses()
    }
}
