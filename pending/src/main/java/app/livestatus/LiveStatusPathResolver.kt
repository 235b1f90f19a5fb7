package app.livestatus

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs.copyFile
import app.dialogs.FileUtils.getFileFromUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import java.io.File

class LiveStatusPathResolver(
    private val fragment: LiveStatusFragment,
    private val model: WhatsappStatusModel
) {

    suspend operator fun invoke() {
        /**
         * Get the source file path
         */
        val sourcePath: String? = if (model.path != null) {
            model.path
        } else if (model.uri != null) {
            val uri = model.uri
            if (uri != null) {
                val selectedFile = try {
                    getFileFromUri(fragment.mContext, uri)
                } catch (e: SecurityException) {
                    Log.d("StatusViewerActivity", "initRecyclerView: ${e.message}")
                    null
                }
                selectedFile?.absolutePath
            } else {
                null
            }
        } else {
            null
        }
        if (sourcePath != null) {
            copyFile(
                fragment.mContext,
                File(sourcePath),
                File(model.statusType.savePath)
            ) { isSave ->
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    downloadStatusCoroutine(
                        isSave,
                        model,
                        fragment
                    )
                }
            }
        } else {
            // With no source file nothing is copied, and only the progress bar is hidden.
            withContext(Dispatchers.Main) {
                fragment.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
