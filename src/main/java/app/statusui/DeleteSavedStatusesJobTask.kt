/*
 * Wraps the delete of selected saved statuses as a suspend function of a coroutine scope, so it
 * can be handed to a launcher as its block.
 */
package app.statusui

import kotlinx.coroutines.CoroutineScope
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import kotlin.coroutines.Continuation

/**
 * Deletes the selected saved statuses of [fragment] (deleteSavedStatusesJob) as a coroutine
 * block, as the toolbar's delete action launches it.
 */
class DeleteSavedStatusesJob(
    private val fragment: SavedStatusesFragment,
    private val statusList: ArrayList<WhatsappStatusModel>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * All work runs in deleteSavedStatusesJob with the fragment and list captured at construction,
     * and it suspends wherever that function does.
     */
    override suspend fun invoke(scope: CoroutineScope) = deleteSavedStatusesJob(fragment, statusList)
}
