package app.statusui

import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

/**
 * Rebuilds the fragment's adapter from statusesList when invoked.
 */
class ScanFinishedAction(
    private val fragment: SavedStatusesFragment
) : () -> Unit {

    override fun invoke() {
        val mainActivity = fragment.mContext as MainActivityB
        // The adapter swap runs on the UI thread, so this is safe to invoke from any thread.
        mainActivity.runOnUiThread {
            fragment.statusesList.let { list ->
                val adapter = StatusItemAdapter(list, fragment.statusSelectionListener)
                fragment.adapter = adapter

                adapter.setItemCount(fragment.getString(R.string.items_selected))
                adapter.setOnItemClickListener(fragment.onItemClick)

                adapter.setStatusesList(fragment.statusesList)
                adapter.endToStartHover = false
            }
        }
    }
}
