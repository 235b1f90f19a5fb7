/*
 * Lists the files in a status folder on shared storage and sorts them into image, video and audio
 * lists, which it posts to the shared view model. invoke runs on the IO dispatcher. It uses the
 * legacy folder when the view model reports that it exists, and otherwise the app-specific folder
 * under Android/media. It builds one WhatsappStatusModel per matching file, recording path, size,
 * modification time and whether a same-named copy is already in the save folder. The optional
 * onComplete callback fires after whichever value is posted, null or lists.
 */
package app.statuses

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class GetStatusesBelowAndroid10Coroutine(
    private val viewModel: SharedWaViewModelX,
    private val onComplete: (() -> Unit)?,
    private val statusType: StatuesAppType,
) {
    /**
     * Suspends the caller until the scan and post finish, while the blocking file calls run on the
     * IO dispatcher rather than the caller's thread.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val dir: String = "/storage/emulated/0/WhatsApp/Media/.Statuses/"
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
                File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/").listFiles()
            }

            val length = listFiles?.size ?: 0
            // File.listFiles returns null when the folder is missing or cannot be read, and that
            // case posts null. An existing but empty folder falls through and posts three empty
            // lists, so observers can tell "no folder" from "no statuses".
            if (listFiles == null && length == 0) {
                viewModel.statusesLiveData.postValue(null)
                onComplete?.invoke()
                return@withContext
            }

            if (listFiles != null) {
                for (file in listFiles) {
                    val fileName = file.name
                    val savePath = statusType.getSavePath()
                    // file2 is where a saved copy would live, and its existence becomes
                    // isDownloaded. For example, a.jpg is marked downloaded only if a.jpg exists
                    // under the status type's save path.
                    val file2 = File(savePath, fileName)
                    // Extensions match case-insensitively: IMG-1.JPG goes to the image list,
                    // clip.MP4 to the video list and voice.opus to the audio list. Any other name,
                    // such as .nomedia, is not added to any list.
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
            viewModel.statusesLiveData.postValue(statusList)
            // Called on the IO dispatcher thread right after the post call, so the callback does
            // not wait for observers to receive the value.
            onComplete?.invoke()
        }
    }
}
