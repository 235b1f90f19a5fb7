/*
 * Deletes a chat message's image file and the selected messages, then resets the chat screen's
 * selection state on the main thread. The wrapper class holds the same arguments and exposes the
 * call as a suspend function of a CoroutineScope, so it can be handed to a coroutine builder.
 */
package app.listeners

import android.view.View
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialogs.onDismiss
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity

suspend fun deleteItemsCoroutine(
    chatMessage: ChatsEntity?,
    deleteFromPath: Ref.BooleanRef,
    activity: ChatDetailsActivity,
    ids: ArrayList<String>,
    selectedChats: ArrayList<Long>,
    ) {
    // A null message or null imagePath skips all file deletion, but message removal below still
    // runs.
    val imageFile = chatMessage?.imagePath?.let { File(it) }
    if (imageFile != null) {
        val isDeleted = imageFile.delete()
        // The Chat Media copy is looked up only after the first delete succeeds, so an original
        // that is missing or cannot be deleted leaves that copy in place.
        if (isDeleted && deleteFromPath.element) {
            // Also remove the copy saved under the public Chat Media folder
            val fileName = imageFile.name
            val file = File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media", fileName)
            if (file.exists()) {
                file.delete()
            }

        }
    }
    app.statuses.DeleteMessagesContinuation(activity.getChatViewModel(), ids, selectedChats)()

    // View and selection changes need the main thread, so this block switches to it whatever
    // dispatcher the caller used.
    withContext(Dispatchers.Main) {
        activity.binding.progressLayout.visibility = View.GONE
        activity.selectedChats.clear()
        activity.adapter?.clearSelection()
        activity.isSelectionMode = false
        onDismiss?.invoke()
    }

}

/** The coroutine body that Java callers launch: [deleteItemsCoroutine] with these arguments. */
class DeleteItemsCoroutine(
    private val chatMessage: ChatsEntity?,
    private val deleteFromPath: Ref.BooleanRef,
    private val activity: ChatDetailsActivity,
    private val ids: ArrayList<String>,
    private val selectedChats: ArrayList<Long>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; only the constructor fields feed the call.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        deleteItemsCoroutine(chatMessage, deleteFromPath, activity, ids, selectedChats)
}
