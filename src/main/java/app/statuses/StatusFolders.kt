/*
 * Adapts the status-folder lookups and the status model to the call shapes the loaders use. Each
 * folder function takes the context as its first argument and forwards to the matching
 * receiver-style lookup, answering a null tree URI by calling back with null at once, so the
 * callback still runs when no tree is given. The three WhatsappStatusModel functions only rename
 * their parameters onto the model's own named arguments, and isAppInstalled moves the context from
 * receiver to argument the same way.
 */
package app.statuses

import android.content.Context
import android.net.Uri
import app.dialogs.findStatusFolderInAndroidDirs as findBusinessFolder
import app.dialogs.findWhatsappStatusFolder as findWhatsappFolder
import app.dialogs.findGbWhatsappStatusFolder as findGbFolder
import app.dialogs.isAppInstalled
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

// The loaders of this package call the status-folder lookups (app/dialogs/StatusActions.kt) with
// the context as first argument; these forward to them. A null tree gives no folder.
fun findWhatsappStatusFolder(context: Context, uri: Uri?, callback: (Uri?) -> Unit) {
    if (uri == null) callback(null) else context.findWhatsappFolder(uri, callback)
}

fun findStatusFolderInAndroidDirs(context: Context, uri: Uri?, callback: (Uri?) -> Unit) {
    if (uri == null) callback(null) else context.findBusinessFolder(uri, callback)
}

// The loaders build status models under these argument names; they map onto WhatsappStatusModel's.
fun WhatsappStatusModel(
    path: String?, viewType: String, name: String, statusType: StatuesAppType,
    fileDate: Long, isDownloaded: Boolean, size: Long,
) = WhatsappStatusModel(path = path, fileType = viewType, fileName = name, statusType = statusType,
    lastModify = fileDate, isDownloaded = isDownloaded, fileSize = size)

/**
 * The description becomes the model's fileType and showMoreOptionbtn becomes isSaved; isDownloaded
 * is not passed.
 */
fun WhatsappStatusModel(
    path: String?, title: String, lastModified: Long, description: String,
    statusType: StatuesAppType, showMoreOptionbtn: Boolean,
) = WhatsappStatusModel(path = path, fileName = title, lastModify = lastModified, fileType = description,
    statusType = statusType, isSaved = showMoreOptionbtn)

/**
 * isSaved fills both isDownloaded and isSaved, and isFromSaved can only add to isSaved: isSaved
 * false with isFromSaved true gives isDownloaded false and isSaved true. savePath carries the
 * statusType.
 */
fun WhatsappStatusModel(
    fileUri: Uri? = null, fileUrl: String? = null, progressType: String, name: String,
    savePath: StatuesAppType, modifiedDate: Long, isSaved: Boolean = false, fileSize: Long = 0L,
    isFromSaved: Boolean = false,
) = WhatsappStatusModel(uri = fileUri, path = fileUrl, fileType = progressType, fileName = name,
    statusType = savePath, lastModify = modifiedDate, isDownloaded = isSaved, isSaved = isSaved || isFromSaved,
    fileSize = fileSize)

// The old design's view model (SharedWaViewModel) also passes the context first.
fun isAppInstalled(context: Context, packageName: String) = context.isAppInstalled(packageName)

/**
 * Same null handling as the WhatsApp and Business lookups, for the GB folder.
 */
fun findGbWhatsappStatusFolder(context: Context, uri: Uri?, callback: (Uri?) -> Unit) {
    if (uri == null) callback(null) else context.findGbFolder(uri, callback)
}
