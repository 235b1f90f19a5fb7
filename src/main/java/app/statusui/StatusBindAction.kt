/*
 * Saves one status row when its download icon is tapped and, once the view model reports success,
 * marks the model downloaded and redraws the list on the UI thread.
 */
package app.statusui

import android.net.Uri
import android.widget.ImageView
import functional.BinaryFunction
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import java.io.File

/**
 * The download icon of a WhatsApp status row: saves that status into its app's save folder
 * through the shared view model and marks the row downloaded (the adapter redraws its icon).
 */
class StatusBindAction(private val fragment: LiveStatusFragment2) : BinaryFunction<ImageView, WhatsappStatusModel, Unit> {
    override fun invoke(icon: ImageView, status: WhatsappStatusModel) {
        val activity = fragment.context as? MainActivityB ?: return
        // Rows already marked downloaded are skipped, so a second tap does not save again.
        if (status.isDownloaded) return
        // A file path wins over the stored uri; a row with neither does nothing.
        val uri = status.path?.let { Uri.fromFile(File(it)) } ?: status.uri ?: return
        // The flag change and redraw run on the UI thread whichever thread the callback arrives
        // on; a failed save leaves the row unchanged.
        fragment.statusViewModel.saveStatus(activity, uri, status.statusType, false) { saved ->
            if (saved) activity.runOnUiThread {
                status.isDownloaded = true
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
