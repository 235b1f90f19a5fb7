/*
 * Searches for the business status folder from the given Uri on the IO dispatcher. It saves the
 * found folder's Uri in private preferences, then builds a status list from that folder and posts
 * it. If no folder is found, it posts null instead.
 */
package app.statuses

import android.content.Context
import android.net.Uri
import app.statuses.findStatusFolderInAndroidDirs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

suspend fun SharedWaViewModelX.getStatusesBusinessLoad(
    context: Context, uri: Uri?,
    callback: (() -> Unit)?, statusType: StatuesAppType,
    isBusiness: Boolean,
) = withContext(Dispatchers.IO) {

    findStatusFolderInAndroidDirs(
        context,
        uri
    ) { resultUri: Uri? ->
        if (resultUri != null) {
            // apply() writes the preference asynchronously, so the status list is built without
            // waiting for the disk write.
            context.applicationContext
                .getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                .edit()
                .putString("WA_BUSINESS_WA_DOC_URI", resultUri.toString())
                .apply()
            val statuses = buildStatusList(context, resultUri, statusType)
            businessStatusesData().postValue(statuses)
            // The callback runs only when a folder is found and isBusiness is false. A null result
            // posts null and never calls the callback.
            if (!isBusiness) {
                callback?.let { it() }
            }
        } else {
            businessStatusesData().postValue(null)
        }
    }


}
