package app.statusui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import kotlinx.coroutines.withContext

suspend fun DeleteStatusesCoroutine(
    fragment: StatusViewerFragment,
    itemsToDelete: ArrayList<WhatsappStatusModel>
) {
    // The caller's list is replaced by a snapshot of the selection; if there is none, the list is
    // deleted as passed in.
    val selected = fragment.statusAdapter?.selectedItems
    if (selected != null) {
        itemsToDelete.clear()
        itemsToDelete.addAll(selected)
    }

    // Debug log of the item counts before deleting
    Log.d(
        "StatusViewerActivity",
        "getItemCount:${itemsToDelete.size}  ${fragment.statusAdapter?.selectedItems?.size} "
    )

    // Each deletion runs on Main, where the adapter's list is read, as do the selection reset and
    // reload below.
    itemsToDelete.forEach { status ->
        withContext(Dispatchers.Main) { fragment.statusAdapter?.deleteItem(status) }
    }



    withContext(Dispatchers.Main) {

        fragment.statusAdapter?.deselectAll()

        fragment.loadStatuses()
        fragment.getViewModel().selectionModeLiveData().setValue(false)

        fragment.statusAdapter?.checkedItems?.clear()
    }
}
