/*
 * Finds a local file path for one status, preferring its path field and otherwise converting its
 * URI through FileUtils. It then copies that file into the save folder for the status's type. The
 * copy result goes to MarkDownloadedCoroutine, which is launched through CoroutineUtils on the
 * Main dispatcher in the fragment's lifecycle scope. If no path or context is available, the
 * loading overlay is hidden instead.
 */
package app.statusui

import android.util.Log
import android.view.View
import app.utils.CoroutineUtils
import app.dialogs.FileUtils
import app.dialogs.copyFiles
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

suspend fun ResolveStatusPathCoroutine(
    scope: CoroutineScope,
    status: WhatsappStatusModel,
    fragment: BusinessMediaFragment,
) {
    // --- Step 1: Resolve file path ---------------------------
    val filePath: String? = when {
        status.path != null -> status.path

        status.uri != null -> {
            val uri = status.uri
            try {
                if (uri != null) {
                    // A null context yields a null path here, which leads to the fallback branch.
                    fragment.mContext?.let { FileUtils.getFileFromUri(it, uri) }?.absolutePath
                } else {
                    null
                }
            } catch (e: SecurityException) {
                Log.d("StatusViewerActivity", "initRecyclerView: ${e.message}")
                null
            }
        }

        else -> null
    }

    // --- Step 2: Copy or fallback ------------------
    val context = fragment.mContext
    if (filePath != null && context != null) {
        copyFile(
            context = context,
            sourceFile = File(filePath),
            destinationDir = File(status.statusType.savePath),
        ) { success ->

            CoroutineUtils.launch(fragment.lifecycleScope, Dispatchers.Main, MarkDownloadedCoroutine(success, status, fragment, null), 0)
        }
    } else {
        // --- Fallback when nothing could be copied ---------------------------
        withContext(Dispatchers.Main) {

            // Reached when either the path or the context is missing, so the loading animation
            // stops.
            fragment.mainStatusBinding.loadingLayout.visibility = View.GONE
            fragment.mainStatusBinding.lottieView.cancelAnimation()

        }
    }
}
