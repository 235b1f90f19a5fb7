package app.listeners

import android.view.View
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialogs.StatusActions
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity

suspend fun deleteItemsCoroutine(
    chatMessage: ChatsEntity?,
    deleteFromPath: Ref.BooleanRef,
    activity: ChatDetailsActivity,
    ids: ArrayList<String>,
    selectedChats: ArrayList<Long>,
    ) {
    val imageFile = chatMessage?.imagePath?.let { File(it) }
    if (imageFile != null) {
        val isDeleted = imageFile.delete()
        // The public copy is matched by file name only. It is removed only if the original was
        // deleted and deleteFromPath is set.
        if (isDeleted && deleteFromPath.element) {
            // Also remove the copy saved under the public Chat Media folder
            val fileName = imageFile.name
            val file = File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media", fileName)
            if (file.exists()) {
                file.delete()
            }

        }
    }
    // The database rows are deleted even if no file was deleted.
    activity.chatViewModel.deleteMany(ids, selectedChats)

    // The view updates must run on the main thread.
    withContext(Dispatchers.Main) {
        activity.binding.progressLayout.visibility = View.GONE
        activity.selectedChats.clear()
        activity.adapter?.clearSelection()
        activity.isSelectionMode = false
        StatusActions.onDismiss?.invoke()
    }

}
