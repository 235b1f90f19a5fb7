/*
 * Scans the save directory of the given status type on the IO dispatcher and turns every entry
 * into a status model with more options shown. The resulting list is posted to the holder in
 * savedStatusesLive.value.
 */
package app.statuses

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

suspend fun SharedWaViewModelX.savedStatusesSecondLoad(statusType: StatuesAppType) = withContext(
    Dispatchers.IO) {
    val statuses = ArrayList<WhatsappStatusModel>()
    val dir = File(statusType.getSavePath())

    // A null from listFiles() means the directory is missing or unreadable. That case posts null
    // and returns from withContext, so the list post below is skipped.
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
    } ?: run { savedStatusesLive.value.postValue(null); return@withContext }
    savedStatusesLive.value.postValue(statuses)


}
