package app.statusui

import android.content.Context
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
) {

    operator fun invoke() {
        if (downloaded) {
            status.downloaded = true
            onStop?.invoke()
        } else {
            (fragment.activityContext as MainActivityB).binding.mainLayout?.let {
                // The cast throws unless the host activity is a MainActivityB; with no main layout
                // the notice is skipped.
                showSnackbar(0, it, context.getString(R.string.already_downloaded))
            }
        }
        // Runs on both branches, so the loading layout is hidden whether or not the status was
        // newly downloaded.
        fragment.mainStatusBinding.loadingLayout.visibility = View.GONE
        fragment.mainStatusBinding.progressAnimation.cancelAnimation()
    }
}
