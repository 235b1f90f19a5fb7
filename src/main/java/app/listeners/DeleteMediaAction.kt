/*
 * Deletes a viewed video's copy in the deleted-media folder and, only when that delete succeeds,
 * removes the saved status file and the database record and then updates the UI. The file and
 * view-model work starts on whatever dispatcher the caller launched on, while callback, snackbar,
 * dialog and delayed-task steps switch to Dispatchers.Main. DeleteMediaAction adapts
 * deleteMediaAction to a suspend lambda taking a CoroutineScope.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.dialogs.deleteCallback
import app.dialogs.getDeletedMediaPath
import app.dialogs.showSnackbar
import app.statuses.DeleteMediaContinuation
import app.statuses.WhatsappMediaViewModel
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity
import java.io.File
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.utils.DelayedTask

/**
 * Everything hinges on deleting the copy under getDeletedMediaPath: if the entity has no name or
 * delete returns false, nothing else happens and the dialog stays open.
 */
suspend fun deleteMediaAction(
    view: VideoViewerActivity,
    isMediaDownloaded: BooleanRef,
    statusFile: File?,
    model: MediaEntity,
    dialog: BottomSheetDialog
) {
    val fileName = view.mediaEntity?.name
    val deletedFile: File? = fileName?.let {
        File(getDeletedMediaPath(view), it)
    }
    if (deletedFile?.delete() == true) {
        Log.i("TAG", "showDeleteDialog: Alse deleted from cache")
        // isMediaDownloaded is a BooleanRef, so the caller's current flag value is read when this
        // line runs.
        if (isMediaDownloaded.element) { // if not downloaded then dont need to check further lines
            statusFile?.let {
                if (it.exists()) {
                    // The saved file is deleted in a separate IO scope that is not awaited, so the
                    // UI steps below may run before it finishes.
                    CoroutineScope(
                        Dispatchers.IO
                    ).launch(
                        block = DeleteFileAction(it, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
        val mediaViewModel = view.mediaService.value as WhatsappMediaViewModel
        val mediaEntity = model
        // The record removal runs in viewModelScope, so it is cancelled if that view model is
        // cleared.
        mediaViewModel.viewModelScope.launch(
            block = { DeleteMediaContinuation(mediaViewModel, mediaEntity)() }
        )
        // The function suspends until this main-thread block finishes; deleteCallback is invoked
        // only when set.
        withContext(Dispatchers.Main) {
            deleteCallback?.invoke()
            val snackView = view.binding.snackView
            showSnackbar(0, snackView, view.getString(R.string.media_file_deleted))
            dialog.dismiss()
            // DelayedTask receives a VideoViewerRunnable built with code 1 and a 500 ms delay.
            DelayedTask(VideoViewerRunnable(view, 1), 500L)
        }
    }
}

/** The coroutine body that Java callers launch: [deleteMediaAction] with these arguments. */
class DeleteMediaAction(
    private val view: VideoViewerActivity,
    private val isMediaDownloaded: BooleanRef,
    private val statusFile: File?,
    private val model: MediaEntity,
    private val dialog: BottomSheetDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the completion constructor argument is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        deleteMediaAction(view, isMediaDownloaded, statusFile, model, dialog)
}
