/*
 * Scans the status folder of another messenger build on shared storage and posts its files to the
 * view model's statusesLiveData as a Triple of image, video and audio lists. It reads the legacy
 * folder when the view model reports that it exists, and otherwise the path under Android/media.
 * Each matched file becomes a WhatsappStatusModel carrying path, size, modification time and a
 * flag for whether a same-named copy exists in the save folder. There is no completion callback,
 * so callers see the result only through the posted value.
 */
package app.statuses

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class GetStatusesGbWhatsAppCoroutine (
    private val viewModel: SharedWaViewModelX,
    private val statusType: StatuesAppType
) {
    suspend operator fun invoke() {
        // The directory listing and the per-file exists, lastModified and length calls all block,
        // so they stay on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val dir: String = "/storage/emulated/0/GBWhatsApp/Media/.Statuses/"
            // images, videos, audios
            val statusList = Triple(
                ArrayList<WhatsappStatusModel>(),
                ArrayList<WhatsappStatusModel>(),
                ArrayList<WhatsappStatusModel>()
            )
            // Fall back to the app-specific media folder when the legacy one is missing
            val listFiles: Array<File>? = if (viewModel.isPathAvailable(dir)) {
                File(dir).listFiles()
            } else {
                File("/storage/emulated/0/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/").listFiles()
            }
            val length = listFiles?.size ?: 0
            // A null listing means the folder is missing or unreadable, and null is posted. An
            // empty folder skips this branch and posts three empty lists instead.
            if (listFiles == null && length == 0) {
                viewModel.statusesLiveData.postValue(null)
                return@withContext
            }

            if (listFiles != null) {
                for (file in listFiles) {
                    val fileName = file.name
                    // isDownloaded compares by file name only. For example, status.mp4 counts as
                    // saved whenever status.mp4 exists under the save path, whatever its content.
                    val savePath = statusType.getSavePath()
                    val file2 = File(savePath, fileName)
                    // Matching ignores case: PHOTO.JPG is an image, a.Mp4 a video and b.OPUS
                    // audio. Files with other endings are not added to any list.
                    if (fileName.endsWith(".jpg", ignoreCase = true)) {
                        statusList.first.add(
                            WhatsappStatusModel(
                                path = file.absolutePath,
                                viewType = "IMAGE_VIEW_TYPE",
                                name = fileName,
                                statusType = statusType,
                                fileDate = file.lastModified(),
                                isDownloaded = file2.exists(),
                                size = file.length()
                            )
                        )
                    } else if (fileName.lowercase(Locale.ROOT).endsWith(".mp4", ignoreCase = true)) {
                        statusList.second.add(
                            WhatsappStatusModel(
                                path = file.absolutePath,
                                viewType = "VIDEO_VIEW_TYPE",
                                name = fileName,
                                statusType = statusType,
                                fileDate = file.lastModified(),
                                isDownloaded = file2.exists(),
                                size = file.length()
                            )
                        )
                    } else if (fileName.lowercase(Locale.ROOT).endsWith(".opus", ignoreCase = true)) {
                        statusList.third.add(
                            WhatsappStatusModel(
                                path = file.absolutePath,
                                viewType = "AUDIO_VIEW_TYPE",
                                name = fileName,
                                statusType = statusType,
                                fileDate = file.lastModified(),
                                isDownloaded = file2.exists(),
                                size = file.length()
                            )
                        )
                    }
                }
            }
            // Posts the same lists that were filled above, so their order follows whatever order
            // listFiles returned.
            viewModel.statusesLiveData.postValue(statusList)
        }
    }
}
