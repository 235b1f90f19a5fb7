/*
 * Runs as the coroutine body after a save attempt on a saved-status screen. A new download flags
 * the model and fires the optional onStop callback, while a repeat shows an already-downloaded
 * snackbar on the host activity's main layout. In both cases the loading overlay is hidden and its
 * animation cancelled last.
 */
package app.statusui

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.view.View
import app.dialogs.onStop
import app.dialogs.showSnackbar
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

// Marks the status as downloaded or reports it was already downloaded, then hides the loading views.
internal class SavedStatusDownloadedAction(
    private val downloaded: Boolean,
    private val status: WhatsappStatusModel,
    private val fragment: SavedStatusesFragmentX,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (downloaded) {
            status.isDownloaded = true
            onStop?.invoke()
        } else {
            (fragment.mContext as MainActivityB).binding.mainLayout?.let {
                showSnackbar(0, it, context.getString(R.string.already_downloaded))
            }
        }
        fragment.mainStatusBinding.loadingLayout.visibility = View.GONE
        fragment.mainStatusBinding.progressAnimation.cancelAnimation()
    }
}
