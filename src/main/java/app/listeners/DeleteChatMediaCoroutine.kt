/*
 * Deletes the media file of the chat being viewed and, when asked, its copy in the public download
 * folder. After a successful delete, it launches DeleteChatMediaContinuation on the view model's
 * scope with the entity's time and message. It then switches to the main dispatcher to run the
 * shared onRetry callback, show a snackbar, dismiss the bottom sheet and finish the activity after
 * a 500 ms delay. The wrapper class lets Java callers launch this body.
 */
package app.listeners

import app.utils.CoroutineUtils
import app.dialogs.showSnackbar
import app.dialogs.onRetry
import app.statuses.DeleteChatMediaContinuation
import app.statuses.WaChatViewModel
import app.utils.DelayedTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity
import java.io.File
import com.google.android.material.bottomsheet.BottomSheetDialog

internal suspend fun DeleteChatMediaCoroutine(
    activity: ChatImageViewerActivity,
    deleteFromDownloads: Boolean,
    bottomSheet: BottomSheetDialog
) {
    val file = activity.chatsEntity?.imagePath?.let { File(it) }

    file?.let {
        // Everything after this depends on the delete returning true; if it fails, no record is
        // removed, no message shows and the sheet stays open.
        if (it.delete()){
            if (deleteFromDownloads == true){
                val title = it.name
                if (title != null) {
                    // Also remove the copy kept in the public download folder
                    val downloaded = File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media", title)

                    if (downloaded.exists()){
                        downloaded.delete()
                    }
                }
            }


            // The entity is checked again before launching, and its time and message are passed on
            // to DeleteChatMediaContinuation.
            if (activity.chatsEntity != null) {
                val viewModel = (activity.serviceLazy.value as WaChatViewModel)
                CoroutineUtils.launch(
                    CoroutineUtils.viewModelScope(viewModel),
                    null,
                    { DeleteChatMediaContinuation(
                        viewModel,
                        activity.chatsEntity!!.time,
                        activity.chatsEntity?.message.toString()
                    )() },
                    3
                )
            }
            // The UI calls run on the main dispatcher, whatever dispatcher this body was launched
            // on.
            withContext(Dispatchers.Main) {
                // onRetry is a shared optional callback; when it is null it is skipped.
                onRetry?.invoke()
                showSnackbar(
                    0,
                    activity.binding.root,
                    activity.getString(R.string.media_file_deleted)
                )
                bottomSheet.dismiss()
                // The activity finishes through DelayedTask with a 500 ms delay, after the
                // snackbar and the dismissal.
                DelayedTask(Runnable {

                    activity.supportFinishAfterTransition()
                }, 500L)

            }

         }
    }

}

/**
 * The coroutine body that Java callers launch: [DeleteChatMediaCoroutine] with these arguments.
 * The gallery choice is read when the body runs.
 */
class DeleteChatMediaCoroutine(
    private val activity: ChatImageViewerActivity,
    private val deleteFromDownloads: kotlin.jvm.internal.Ref.BooleanRef,
    private val bottomSheet: BottomSheetDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * deleteFromDownloads.element is read when the body runs, so a choice changed after
     * construction but before launch is honoured.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        DeleteChatMediaCoroutine(activity, deleteFromDownloads.element, bottomSheet)
}
