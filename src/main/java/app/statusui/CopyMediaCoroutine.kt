/*
 * Copies each selected recovered media item that is not yet saved into a fixed download folder.
 * Each successful copy is recorded through the fragment's view model. Afterwards, on the main
 * thread, the function fires the dialog callbacks and shows a confirmation snackbar. The class
 * wraps the suspend function as a suspend lambda over a CoroutineScope so it can be launched.
 */
package app.statusui

import app.dialogs.onStart
import app.dialogs.onRetry
import app.dialogs.onBannerFailed
import app.dialogs.showSnackbar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

private const val destinationFolder = "/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia"

suspend fun CopyMediaCoroutine(
    fragment: RecoverMediaFragment,
    itemsToDelete: ArrayList<MediaEntity>
) {
    // The fragment's selection is appended to the caller's list, so the caller sees these items
    // afterwards.
    itemsToDelete.addAll(fragment.selectedItems)
    itemsToDelete.forEach { mediaEntity ->
        if (mediaEntity.isSaved != 1) {
            val sourcePath = mediaEntity.path
            if (sourcePath != null) {
                copyFile(
                    context = fragment.mContext,
                    sourceFile = File(sourcePath),
                    destinationDir = File(destinationFolder),
                ) { success ->
                    if (success) {
                        val fileName = mediaEntity.name
                        if (fileName != null) {
                            // The path comes from the item's name, not the source file's name; for
                            // example, name a.jpg gives DeletedMedia/a.jpg.
                            val savedPath = "$destinationFolder/$fileName"

                            fragment.viewModel.saveRecoveredMedia(
                                savedPath,
                                fileName,
                                fragment.statusType.toString()
                            )

                            onStart?.invoke()
                            fragment.viewModel.markMediaSaved(fileName, fragment.statusType.toString())
                        }
                    }
                }
            }
        }
    }



    // This runs after the loop, whatever the copy results were, so the snackbar appears even when
    // nothing was saved.
    withContext(Dispatchers.Main) {

        onBannerFailed?.invoke()
        onRetry?.invoke()
        val layout = (fragment.mContext as MainActivityB).binding.rootLayout
        if (layout != null) {
            showSnackbar(
                0,
                layout,
                fragment.getString(
                    R.string.media_saved
                )
            )
        }

    }
}

/** The launchable form of [CopyMediaCoroutine] (DeletedMediaDownloadLambda starts it). */
class CopyMediaCoroutine(
    private val fragment: RecoverMediaFragment,
    private val itemsToDelete: ArrayList<MediaEntity>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Delegates to the top-level function and ignores the scope argument.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        app.statusui.CopyMediaCoroutine(fragment, itemsToDelete)
}
