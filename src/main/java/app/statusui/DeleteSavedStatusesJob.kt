package app.statusui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

/**
 * statusList is overwritten with the current selection. If the adapter is null, its previous
 * contents are deleted instead.
 */
suspend fun  deleteSavedStatusesJob(fragment: SavedStatusesFragment, statusList:ArrayList<WhatsappStatusModel>){
    fragment.apply {
        adapter?.getSelectedItems()?.let {
            statusList.clear()
            statusList.addAll(it)
        }
        Log.d("StatusViewerActivity","getItemCount:" +statusList.size +"  " +(adapter?.getSelectedItems()?.size)+" ")
        statusList.forEach {
            adapter?.deleteItem(it)
        }


            // Deletion runs on the caller's dispatcher, and only the UI reset is moved to the main
            // thread.
            withContext(Dispatchers.Main) {
                adapter?.deselectAll()
                loadSavedStatuses()
                viewModel?.getSelectionMode()?.setValue(false)
                adapter?.selectedItems?.clear()
            }



    }
}
