/*
 * Finds the WhatsApp status folder from the chosen Uri on the IO dispatcher. It stores the found
 * Uri string in private preferences, then builds and posts the status list, or posts null when no
 * folder is found.
 */
package app.statuses

import android.content.Context
import android.net.Uri
import app.statuses.findWhatsappStatusFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

suspend fun SharedWaViewModelX.getStatusesUriLoad(
    context: Context, uri: Uri,
    callback: (() -> Unit)?, statusType: StatuesAppType,
    isBusiness: Boolean
) = withContext(Dispatchers.IO) {
    findWhatsappStatusFolder(
        context,
        uri
    ) { resultUri: Uri? ->
        if (resultUri != null) {
            // apply() saves asynchronously, so building the list does not wait for the preference
            // to reach disk.
            context.applicationContext
                .getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                .edit()
                .putString("WA_WHATSAPP_DOC_URI", resultUri.toString())
                .apply()
            val statuses = buildStatusList(context, resultUri, statusType)
            statusesData().postValue(statuses)
            if (!isBusiness) {
                callback?.let { it() }
            }
        } else {
            statusesData().postValue(null)
            // The callback also fires here when isBusiness is false, so callers are notified after
            // the post whether or not a folder was found. When isBusiness is true, it never runs.
            if (!isBusiness) {
                callback?.let { it() }
            }
        }
    }


}
