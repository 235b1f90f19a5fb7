/*
 * Copies media into the download folder and records each successful copy, then tells the UI.
 * copyImages adds the fragment's selection to the given list, copies each unsaved item through
 * copyFiles, and in that call's result callback stores the new path through the view model and
 * re-checks the saved state. Afterwards it runs two global callbacks and a snackbar on the main
 * dispatcher. CopyMediaCoroutine wraps this as a suspend lambda.
 */
package app.livestatus

import app.dialogs.copyFiles
import app.dialogs.onRetry
import app.dialogs.onStart
import app.dialogs.onBannerFailed
import app.dialogs.showSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import java.io.File
import kotlin.coroutines.Continuation

internal suspend fun copyImages(fragment: RecoverMediaFragment, mediaList: ArrayList<MediaEntity>) {
    // The caller's list is changed in place: the selection is appended after whatever it already
    // holds.
    mediaList.addAll(fragment.selectedItems)
    for (item in mediaList) {
        // Items flagged as saved (isSaved == 1) are skipped, and so are items with a null path.
        if (item.isSaved != 1) {
            item.path?.let {
                fragment.mContext.copyFiles(
                    File(it),
                    File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia")
                ) { status ->
                    if (status && item.name != null) {
                        // Runs only when copyFiles reports success and the item has a name; the
                        // stored path is the folder plus the name.
                        fragment.viewModel.updateSavedWaMediaPath(
                            "/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia/" + item.name,
                            item.name,
                            fragment.statusType.toString())
                        onStart?.invoke()
                        fragment.viewModel.isWaMediaSaved(item.name, fragment.statusType.toString())
                    }
                }
            }
        }
    }
    // The snackbar is shown after the loop whatever each copy returned.
    withContext(Dispatchers.Main) {
        onBannerFailed?.invoke()
        onRetry?.invoke()
        (fragment.mContext as MainActivityA).binding.snackbarLayout?.let {
            showSnackbar(0, it, fragment.getString(R.string.media_saved))
        }
    }
}

/**
 * The coroutine body that DeleteMediaAction launches in the fragment's scope: copies the
 * fragment's selection, appended to [mediaList], to the download folder. The continuation
 * argument of the compiled form is not needed.
 */
class CopyMediaCoroutine(
    private val fragment: MediaListFragment,
    private val mediaList: ArrayList<MediaEntity>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = copyImages(fragment as RecoverMediaFragment, mediaList)
}
