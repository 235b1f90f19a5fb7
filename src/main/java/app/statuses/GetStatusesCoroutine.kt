/*
 * Asks a context extension to resolve a status folder from a picked document uri. When a folder is
 * found, it stores the folder's uri string in private preferences and posts the lists the view
 * model loads from it. When none is found, it posts null. All of this runs on the IO dispatcher.
 */
package app.statuses

import android.content.Context
import android.net.Uri
import app.dialogs.findGbWhatsappStatusFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

class GetStatusesCoroutine(
    private val context: Context,
    private val uri: Uri?,
    private val viewModel: SharedWaViewModelX,
    private val statusType: StatuesAppType
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Needs a non-null uri. The callback's folder argument decides which of the two posts
            // happens.
            context.findGbWhatsappStatusFolder(uri!!) { folder ->
                if (folder != null) {
                    // Remember the picked folder so it can be reused next time
                    context.applicationContext
                        .getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                        .edit()
                        .putString("WA_GB_WA_DOC_URI", folder.toString())
                        .apply()

                    // The preference is written before loading, so the folder uri is kept even if
                    // loading yields nothing useful.
                    viewModel.statusesLiveData.postValue(viewModel.loadStatusLists(context, folder, statusType))
                } else {
                    viewModel.statusesLiveData.postValue(null)
                }
            }
        }
    }
}
