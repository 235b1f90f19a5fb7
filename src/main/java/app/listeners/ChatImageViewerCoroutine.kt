/*
 * Marks the chat image being viewed as saved. When sendToServer is true, it launches
 * UpdateSavedChatImagePathContinuation on the WaChatViewModel's scope with the entity's image path
 * and status type. It then switches the download button to the delete icon and label and shows a
 * snackbar; when sendToServer is false it does nothing. The class wraps this function as a suspend
 * lambda for Java callers and ignores its completion argument.
 */
package app.listeners

import androidx.core.content.ContextCompat
import app.utils.CoroutineUtils
import app.dialogs.showSnackbar
import app.statuses.UpdateSavedChatImagePathContinuation
import app.statuses.WaChatViewModel
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity

internal fun ChatImageViewerCoroutine(
    sendToServer: Boolean,
    activity: ChatImageViewerActivity,
    chatId: String
) {
    if (sendToServer) {
        // With no entity or no image path, no update is launched, but the button and the snackbar
        // below still change.
        activity.chatsEntity?.imagePath?.let { path ->
            val viewModel = (activity.serviceLazy.value as WaChatViewModel)
            CoroutineUtils.launch(
                CoroutineUtils.viewModelScope(viewModel),
                null,
                { UpdateSavedChatImagePathContinuation(viewModel, chatId, path, activity.statusType)() },
                3
            )
        }

        activity.binding.downloadIcon.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_delete_icon
            )
        )
        activity.binding.downloadText.text = activity.getString(R.string.delete_status)
        showSnackbar(
            0,
            activity.binding.root,
            activity.getString(R.string.media_saved)
        )
    }

}

/** The coroutine body that Java callers launch: [ChatImageViewerCoroutine] with these arguments. */
class ChatImageViewerCoroutine(
    private val sendToServer: Boolean,
    private val activity: ChatImageViewerActivity,
    private val chatId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        ChatImageViewerCoroutine(sendToServer, activity, chatId)
}
