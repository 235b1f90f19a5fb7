/*
 * Lists the save directory of the given status type on the IO dispatcher. Each entry becomes a
 * status model with the more-options button enabled, and the list is posted through
 * savedStatusesData().
 */
package app.statuses

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

suspend fun SharedWaViewModelX.savedStatusesFirstLoad(statusType: StatuesAppType) = withContext(
    Dispatchers.IO) {


    val statuses = ArrayList<WhatsappStatusModel>()
    val dir = File(statusType.getSavePath())

    // listFiles() returns null for a missing path or a non-directory, which posts null and leaves
    // withContext early. An empty directory posts an empty list, so two files give two models in
    // listFiles() order.
    dir.listFiles()?.let { files ->
        files.forEach { file ->
            val mStatus = WhatsappStatusModel(
                path = file.absolutePath,
                title = file.name,
                lastModified = file.lastModified(),
                description = fileDescription(file),
                statusType = statusType,
                showMoreOptionbtn = true
            )
            statuses.add(mStatus)
        }
    } ?: run { savedStatusesData().postValue(null); return@withContext }
    savedStatusesData().postValue(statuses)


}
