/*
 * Because it is a suspend function of a CoroutineScope, an instance can be handed to launch as its
 * block. The work runs in two stages: resolve a source path, then copy the file and hop to the
 * main dispatcher, where SaveResultCoroutine handles the outcome.
 */
package app.statusviewer

import app.dialogs.FileUtils
import app.dialogs.copyFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import java.io.File

/**
 * Saves the viewer's status (run on the IO dispatcher by the viewer's save button): copies its
 * file into the status type's save folder, then reports the result on the main thread
 * (SaveResultCoroutine updates the icon, the label and the lists).
 */
class StatusSaveCoroutine(
    private val model: WhatsappStatusModel,
    private val activity: StatusViewerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A stored path wins; the uri is used only without one.
        val path = model.path ?: model.uri?.let {
            // A SecurityException while resolving the uri counts as no file; then, as with a null
            // path, the save returns here and no result is reported.
            try {
                FileUtils.getFileFromUri(activity, it)?.absolutePath
            } catch (e: SecurityException) {
                null
            }
        } ?: return
        // The callback may run off the main thread, so a new Main-dispatcher scope launches the
        // result step, and that scope is not bound to the activity's lifecycle. The unchecked cast
        // only gives SaveResultCoroutine the receiver-style block type that launch expects.
        copyFile(activity, File(path), File(model.statusType.savePath)) { saved ->
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.Main).launch(
                block = SaveResultCoroutine(saved, activity, model, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
