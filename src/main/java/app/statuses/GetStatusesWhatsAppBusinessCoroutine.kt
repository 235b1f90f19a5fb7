/*
 * Reads the business variant's status folder and posts its image, video and audio files to
 * businessStatusesLiveData rather than statusesLiveData. It tries the legacy shared-storage folder
 * when the view model reports that it exists, and otherwise the folder under Android/media. Each
 * matching file becomes a WhatsappStatusModel whose isDownloaded flag shows whether a file of the
 * same name is already in the status type's save folder. The work runs on the IO dispatcher, and
 * no callback is invoked afterwards.
 */
package app.statuses

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class GetStatusesWhatsAppBusinessCoroutine(
    private val viewModel: SharedWaViewModelX,
    private val statusType: StatuesAppType
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val dir: String = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/"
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
                File("/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/").listFiles()
            }
            val length = listFiles?.size ?: 0
            // A null listing, meaning the folder is absent or unreadable, posts null. An empty
            // folder still posts a Triple of three empty lists, which lets observers separate the
            // two cases.
            if (listFiles == null && length == 0) {
                viewModel.businessStatusesLiveData.postValue(null)
                return@withContext
            }
            if (listFiles != null) {
                for (file in listFiles) {
                    val fileName = file.name
                    // The save path is read from statusType for each file, and a file counts as
                    // downloaded when savePath/fileName exists. For example, x.jpg is downloaded
                    // if x.jpg is present there.
                    val savePath = statusType.getSavePath()
                    val file2 = File(savePath, fileName)
                    // The three suffix checks ignore case and are tried in order: .jpg, then .mp4,
                    // then .opus. Pic.JPG becomes an image, and note.txt is left out of all lists.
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
            // Posted on the IO dispatcher thread, so observers receive the Triple after this
            // coroutine has moved on.
            viewModel.businessStatusesLiveData.postValue(statusList)
        }
    }
}
