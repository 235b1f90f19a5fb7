package app.statusui

import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

/**
 * Reloads the fragment's saved statuses on the UI thread when invoked.
 */
class ScanFinishedAction(
    private val fragment: SavedStatusesFragment
) : () -> Unit {

    override fun invoke() {
        val mainActivity = fragment.mContext as MainActivityB
        // The adapter swap runs on the UI thread, so this is safe to invoke from any thread.
        mainActivity.runOnUiThread {
            // The scan finished: the saved statuses are loaded again (SavedStatusesFragment.loadSavedStatuses).
            fragment.loadSavedStatuses()
        }
    }
}
