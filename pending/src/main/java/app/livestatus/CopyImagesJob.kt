package app.livestatus

import app.dialogs.StatusActions
import app.dialogs.onBannerFailed
import app.dialogs.showSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import java.io.File

/**
 * Selected items are appended to the caller's list, so that list grows in place. An item present
 * twice is copied twice.
 */
internal suspend fun copyImages(fragment: RecoverMediaFragment, mediaList: ArrayList<MediaEntity>) {
    mediaList.addAll(fragment.selectedItems)
    for (item in mediaList) {
        // Only items whose isSaved() is not 1 are copied. Items without a path are skipped.
        if (item.isSaved() != 1) {
            item.path?.let {
                StatusActions.copyFile(
                    fragment.mContext,
                    File(it),
                    File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia")
                ) { status ->
                    if (status && item.name != null) {
                        fragment.viewModel.insertMedia(
                            "/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia/" + item.name,
                            item.name,
                            fragment.statusType.toString())
                        StatusActions.onStart?.invoke()
                        fragment.viewModel.updateMediaStatus(item.name, fragment.statusType.toString())
                    }
                }
            }
        }
    }
    // These calls touch the UI, so they run on the main dispatcher, once per call after the loop
    // rather than once per item.
    withContext(Dispatchers.Main) {
        onBannerFailed?.invoke()
        StatusActions.onRetry?.invoke()
        (fragment.mContext as MainActivityA).binding.snackbarLayout?.let {
            showSnackbar(0, it, fragment.getString(R.string.media_saved))
        }
    }
}
