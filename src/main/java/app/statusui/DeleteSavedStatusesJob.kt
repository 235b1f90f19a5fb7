/*
 * Deletes every item currently selected in a SavedStatusesFragment's adapter, then leaves
 * selection mode. The caller's statusList is overwritten with the selection, each entry is passed
 * to the adapter's deleteItem on the main thread, and the fragment reloads its saved statuses.
 */
package app.statusui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

suspend fun  deleteSavedStatusesJob(fragment: SavedStatusesFragment, statusList:ArrayList<WhatsappStatusModel>){
    fragment.apply {
        adapter?.getSelectedItems()?.let {
            // statusList is emptied and refilled so it holds exactly the current selection; when
            // adapter is null the let is skipped and statusList keeps its old contents.
            statusList.clear()
            statusList.addAll(it)
        }
        Log.d("StatusViewerActivity","getItemCount:" +statusList.size +"  " +(adapter?.getSelectedItems()?.size)+" ")
        statusList.forEach {
            withContext(Dispatchers.Main) { adapter?.deleteItem(it) }
        }


            // Each deletion runs on the main thread, where the adapter's list is read, as does the
            // UI reset.
            withContext(Dispatchers.Main) {
                adapter?.deselectAll()
                loadSavedStatuses()
                viewModel?.getSelectionMode()?.setValue(false)
                adapter?.selectedItems?.clear()
            }



    }
}
