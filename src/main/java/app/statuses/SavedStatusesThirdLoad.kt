/*
 * Reads the save directory of the given status type on the IO dispatcher. It wraps each file as a
 * status model with the more-options button shown, then posts the list through
 * savedStatusesData().
 */
package app.statuses

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

suspend fun SharedWaViewModelX.savedStatusesThirdLoad(statusType: StatuesAppType) = withContext(
    Dispatchers.IO) {
    val statuses = ArrayList<WhatsappStatusModel>()
    val dir = File(statusType.getSavePath())

    // For a missing or non-directory path, listFiles() gives null, so null is posted and
    // withContext returns early. A folder holding three files posts three models.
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
