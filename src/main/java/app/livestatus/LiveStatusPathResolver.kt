/*
 * Copies one status file into the save folder for its status type, then hands the copy result to
 * the fragment on the main thread. The source path comes from the model's path, or, only when that
 * is null, from a file resolved from its uri. The object is itself a suspend function, so the save
 * action can start it as a coroutine body. When no path can be found, nothing is copied and only
 * the loading view is hidden.
 */
package app.livestatus

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs.copyFiles
import app.dialogs.FileUtils.getFileFromUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import java.io.File
import kotlin.coroutines.Continuation

class LiveStatusPathResolver(
    private val fragment: LiveStatusFragment,
    private val model: WhatsappStatusModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the save action builds and launches: model first, then the fragment. */
    constructor(model: WhatsappStatusModel, fragment: LiveStatusFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(fragment, model)

    /**
     * Ignores the passed scope and runs the no-argument invoke, so this object works as a
     * coroutine block.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        /**
         * Get the source file path
         */
        val sourcePath: String? = if (model.path != null) {
            model.path
        } else if (model.uri != null) {
            val uri = model.uri
            if (uri != null) {
                // A SecurityException while resolving the uri is logged and treated as no file,
                // which sends control to the branch that only hides the loading view.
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
            // The copy callback's Boolean is passed on as alreadySaved; handling is launched on
            // the main dispatcher in the fragment's lifecycle scope, so it is tied to that
            // fragment's lifecycle.
            fragment.mContext.copyFiles(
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
            // The switch to Main is needed because the view is touched and this coroutine may be
            // running on another dispatcher.
            withContext(Dispatchers.Main) {
                fragment.mainStatusBinding.loadingView.visibility = View.GONE
            }
        }
    }
}

/** Runs the compiled DownloadStatusCoroutine body (the copy result on the main thread) in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
private suspend fun downloadStatusCoroutine(alreadySaved: Boolean, model: WhatsappStatusModel, fragment: LiveStatusFragment) = coroutineScope {
    (DownloadStatusCoroutine(alreadySaved, model, fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
