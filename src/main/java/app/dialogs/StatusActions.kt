/*
 * Top-level helpers for the status-saver screens, compiled into the Java class StatusActions by
 * @file:JvmName. It holds nullable callback hooks, a copy of a file into a folder followed by a
 * media-scan broadcast, and recursive searches of a granted document tree for a .Statuses folder.
 * It also persists the tree uri from a picker result and checks whether another app is installed,
 * launching it or showing a snackbar. The splash helper and the status-service starter share the
 * "status_saver" preferences file. Dialog builders return their dialog without showing it.
 */
@file:JvmName("StatusActions")

package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import app.adapters.DialogActionClickListener
import ads.AdConfig
import app.listeners.MultiClickListener
import app.runnables.SplashRunnable
import app.ui.binding.BaseMainBinding
import app.ui.binding.MainActivityBinding
import app.ui.binding.MainActivityBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.service.WAStatusService
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.TransparentActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

@JvmField
var onReady: Function0<Unit>? = null
// Run after a subscription is bought or restored (PremiumPurchaseHandler).
@JvmField
var onPurchaseComplete: Function0<Unit>? = null
@JvmField
var onRestoreComplete: Function0<Unit>? = null
// Run after a media file is deleted from the viewer (DeleteMediaAction).
@JvmField
var deleteCallback: (() -> Unit)? = null
@JvmField
var onRefresh: Function0<Unit>? = null
@JvmField
var onRetry: Function0<Unit>? = null
@JvmField
var onAllowClick: Function0<Unit>? = null
@JvmField
var onDenyClick: Function0<Unit>? = null
@JvmField
var onTutorialClosed: Function0<Unit>? = null
@JvmField
var onEmptyList: Function0<Unit>? = null
@JvmField
var onSettingsOpen: Function0<Unit>? = null
@JvmField
var onPermissionRequest: Function0<Unit>? = null
@JvmField
var onCancel: Function0<Unit>? = null
@JvmField
var onStart: Function0<Unit>? = null
@JvmField
var onDismiss: Function0<Unit>? = null
@JvmField
var onDone: Function0<Unit>? = null
@JvmField
var onStop: Function0<Unit>? = null
@JvmField
var onBack: Function0<Unit>? = null


/**
 * Unlike the Function0 hooks above, these carry data: the two batch hooks take a list of models
 * plus a String, and the single-item hooks take one model.
 */
@JvmField
var onFilesSaved: ((ArrayList<WhatsappStatusModel>, String) -> Unit)? = null
@JvmField
var onFilesDeleted: ((ArrayList<WhatsappStatusModel>, String) -> Unit)? = null
@JvmField
var onStatusSelected: ((WhatsappStatusModel) -> Unit)? = null
@JvmField
var onStatusShared: ((WhatsappStatusModel) -> Unit)? = null


/**** Copy file ****/
/** copyFiles in the plain form the Java callers use. */
fun copyFile(context: Context, sourceFile: File, destFile: File, onResult: (Boolean) -> Unit) =
    context.copyFiles(sourceFile, destFile, onResult)

/**
 * destFile is used as the target folder: the copy goes to destFile/sourceFile.name, so /a/x.jpg
 * copied into /b lands at /b/x.jpg.
 */
fun Context.copyFiles(sourceFile: File, destFile: File, onResult: ((Boolean) -> Unit)) {
    var source: FileChannel? = null
    var destination: FileChannel? = null
    var partialFile: File? = null

    try {
        val dest = File(destFile, sourceFile.name)
        // An existing file of the same name is left untouched and reported as false with no toast,
        // so saving the same status twice does not overwrite it.
        if (dest.exists()) {
            onResult(false)
            return
        } else {
            // partialFile is set before the file is created and cleared only after the transfer,
            // so the catch deletes only a file this call created and did not finish.
            partialFile = dest
            dest.createNewFile()
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(dest).channel
            // One transferFrom call from position 0 for the full source size.
            destination.transferFrom(source, 0, source.size())
            partialFile = null
            // On success, onResult(true) runs on the caller's thread before the scan broadcast is
            // sent.
            onResult(true)

            // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast asks the media scanner to index the new
            // file so gallery apps can list it.
            val uri = Uri.fromFile(dest)
            val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            sendBroadcast(scanFileIntent)
        }
        source?.close()
        destination?.close()
    } catch (e: Exception) {
        // A copy cut short is deleted, so a later save of the same name is not skipped.
        partialFile?.delete()
        // The failure path reports on the main thread, showing the exception message as a toast
        // and then calling onResult(false).
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(this@copyFiles, e.message.toString(), Toast.LENGTH_SHORT).show()
            onResult(false)
        }
    }
}

/**
 * Ends the filter tutorial: it sets the status bar back to the launch background color, hides the
 * tutorial layout, stops its animation and records is_how_to_tutorial_shown. apply() updates the
 * in-memory preferences at once and writes to disk asynchronously.
 */
fun Activity.finishSplash(binding: MainActivityBinding) {
    val window = this.window
    window.statusBarColor =
        ContextCompat.getColor(this, R.color.launch_activity_background);
    val splashBinding = binding
    splashBinding.filterTutorialLayout.visibility = View.GONE
    splashBinding.filterAnimation.cancelAnimation()
    applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("is_how_to_tutorial_shown", true).apply()
}

/**
 * Posts SplashRunnable to the main looper 500 ms later, so it runs on the UI thread whichever
 * thread calls this.
 */
fun MainActivityA.scheduleDelayedSplash(binding: MainActivityBinding) {
    Handler(Looper.getMainLooper()).postDelayed(
        SplashRunnable(
            this,
            12,
            binding
        ), 500L
    )
}

/** Finds the WhatsApp Business .Statuses folder below the given tree uri. **/
fun Context.findStatusFolderInAndroidDirs(directoryUri: Uri, callback: (Uri?) -> Unit) {
    val documentFile = DocumentFile.fromTreeUri(this, directoryUri)
    val list = documentFile?.listFiles()
    // A null listing fails this check because null == 0 is false, then returns at the elvis below
    // without calling back. Only an empty listing reports null.
    if (list?.size == 0) {
        callback(null)
    } else {
        val folders = list ?: return
        // Entries are tried in listing order, and the first matching name descends and returns, so
        // later siblings are never checked. A listing with no matching name ends without calling
        // back. Example: a grant on Android/media goes to com.whatsapp.w4b, then WhatsApp
        // Business, then Media, and finally passes the .Statuses uri to callback.
        for (fileInPath in folders) {
            when (fileInPath.name) {
                "com.whatsapp.w4b" -> {
                    val persistedUri = fileInPath.uri
                    findStatusFolderInAndroidDirs(
                        persistedUri,
                        callback
                    )
                    return
                }

                "WhatsApp Business" -> {
                    val persistedUri = fileInPath.uri
                    findStatusFolderInAndroidDirs(
                        persistedUri,
                        callback
                    )
                    return
                }

                "Android" -> {
                    val persistedUri = fileInPath.uri
                    findStatusFolderInAndroidDirs(
                        persistedUri,
                        callback
                    )
                    return
                }

                "Media" -> {
                    val persistedUri = fileInPath.uri
                    findStatusFolderInAndroidDirs(
                        persistedUri,
                        callback
                    )
                    return
                }

                "media" -> {
                    val persistedUri = fileInPath.uri
                    findStatusFolderInAndroidDirs(
                        persistedUri,
                        callback
                    )
                    return
                }

                ".Statuses" -> {
                    callback(fileInPath.uri)
                    return
                }
            }
        }
    }
}

/**
 * There is no empty-list case here, so an empty or null listing ends with no callback. forEach is
 * inline, so each return is a non-local return from this function and a match stops the scan like
 * the loops in the other two searches.
 */
fun Context.findGbWhatsappStatusFolder(directoryUri: Uri, callback: (Uri?) -> Unit) {
    val grantedTreeUri = DocumentFile.fromTreeUri(this, directoryUri)
    grantedTreeUri?.listFiles()?.forEach {
        when (it.name) {
            "com.gbwhatsapp" -> {
                val persistedUri = it.uri
                findGbWhatsappStatusFolder(persistedUri, callback)
                return
            }

            "GBWhatsApp" -> {
                val persistedUri = it.uri
                findGbWhatsappStatusFolder(persistedUri, callback)
                return
            }

            "Android" -> {
                val persistedUri = it.uri
                findGbWhatsappStatusFolder(
                    persistedUri,
                    callback
                )
                return
            }

            "Media" -> {
                val persistedUri = it.uri
                findGbWhatsappStatusFolder(persistedUri, callback)
                return
            }

            "media" -> {
                val persistedUri = it.uri
                findGbWhatsappStatusFolder(persistedUri, callback)
                return
            }

            ".Statuses" -> {
                callback(it.uri)
                return
            }
        }
    }
}


/** Finds the WhatsApp .Statuses folder below the given tree uri. **/
fun Context.findWhatsappStatusFolder(directoryUri: Uri, callback: (Uri?) -> Unit) {
    // Same walk as the business search, but it descends through WhatsApp and com.whatsapp. From
    // Android/media, a tree of com.whatsapp/WhatsApp/Media/.Statuses is reached after four
    // descents.
    val documentFile = DocumentFile.fromTreeUri(this, directoryUri)
    val list = documentFile?.listFiles()
    if (list?.size == 0) {
        callback(null)
    } else {
        val folders = list ?: return
        for (fileInPath in folders) {
            when (fileInPath.name) {
                "WhatsApp" -> {
                    val persistedUri = fileInPath.uri
                    findWhatsappStatusFolder(persistedUri, callback)
                    return
                }

                "com.whatsapp" -> {
                    val persistedUri = fileInPath.uri
                    findWhatsappStatusFolder(persistedUri, callback)
                    return
                }

                "Android" -> {
                    val persistedUri = fileInPath.uri
                    findWhatsappStatusFolder(persistedUri, callback)
                    return
                }

                "Media" -> {
                    val persistedUri = fileInPath.uri
                    findWhatsappStatusFolder(persistedUri, callback)
                    return
                }

                "media" -> {
                    val persistedUri = fileInPath.uri
                    findWhatsappStatusFolder(persistedUri, callback)
                    return
                }

                ".Statuses" -> {
                    callback(fileInPath.uri)
                    return
                }
            }
        }
    }
}

/**
 * Returns the intent's data uri only after both grants succeed. A null intent or null data gives
 * null, and so does a SecurityException from either call, which is logged.
 * takePersistableUriPermission keeps read and write access to the tree after the process restarts.
 */
fun Activity.getGrantedUriFromIntent(intent: Intent?): Uri? {
    var uri: Uri? = null

    try {
        val data = intent?.data
        if (data != null) {
            grantUriPermission(
                packageName,
                data, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            contentResolver.takePersistableUriPermission(
                data,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            uri = data

        }
    } catch (e: SecurityException) {
        Log.d("TAG", "grantUriPermissionsOnActivityResult: " + e.message)
    }
    return uri
}

/**
 * setCancelable(false) stops back presses and outside taps from cancelling the dialog. The key
 * listener and the btn_closed click listener both get onClose and the dialog. Callers must call
 * show() on the returned dialog.
 */
fun Context.createHowToUseDialog(onClose: () -> Unit): Dialog {
    val dialog = Dialog(this, R.style.FullWidthDialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setContentView(R.layout.how_to_use_layout)
    dialog.window?.setGravity(Gravity.CENTER)

    dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    dialog.window?.setDimAmount(0.7f)
    dialog.setCancelable(false)
    dialog.setOnKeyListener(DialogKeyListener(onClose, dialog))
    dialog.findViewById<TextView>(R.id.btn_closed)
        ?.setOnClickListener(DialogActionClickListener(onClose, 5, dialog))
    return dialog
}

/**
 * getApplicationInfo throws when the package is absent, so reaching true means it is installed.
 * Any exception counts as not installed and shows the app_not_installed snackbar on lyBottomNav,
 * which is skipped when that view is null.
 */
fun Context.isAppInstalledShowingError(
    packageName: String,
    binding: BaseMainBinding
): Boolean {
    return try {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        true
    } catch (e: Exception) {
        binding.lyBottomNav?.let {
            showSnackbar(
                0,
                it,
                getString(R.string.app_not_installed)
            )
        }
        false
    }
}

/**
 * Same check as isAppInstalledShowingError, with the home binding's bottomNavLayout as the
 * snackbar anchor.
 */
fun Context.isAppInstalledShowingHomeError(
    packageName: String,
    binding: MainActivityBinding
): Boolean {
    return try {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        true
    } catch (e: Exception) {
        binding.bottomNavLayout?.let {
            showSnackbar(
                0,
                it,
                getString(R.string.app_not_installed)
            )
        }
        false
    }
}

/**
 * The install check shows its own snackbar when the package is missing. The snackbar here only
 * covers a throw from getting or starting the launch intent. A package with no launcher activity
 * yields a null intent, and then nothing happens.
 */
fun launchAppIfInstalled(
    context: Context,
    appPackageName: String,
    binding: BaseMainBinding
) {
    if (context.isAppInstalledShowingError(
            appPackageName,
            binding
        )
    ) {
        try {
            val intent = context.packageManager.getLaunchIntentForPackage(appPackageName)
            if (intent != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            binding.lyBottomNav?.let {
                showSnackbar(
                    0,
                    it,
                    context.getString(R.string.app_not_installed)
                )
            }
        }
    }
}

/**
 * Home-binding version of launchAppIfInstalled, in the same order: check first, then launch, with
 * bottomNavLayout as the snackbar anchor.
 */
fun launchAppIfInstalledHome(
    context: Context,
    appPackageName: String,
    binding: MainActivityBinding
) {
    if (context.isAppInstalledShowingHomeError(
            appPackageName,
            binding
        )
    ) {
        try {
            val intent = context.packageManager.getLaunchIntentForPackage(appPackageName)
            if (intent != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            binding.bottomNavLayout?.let {
                showSnackbar(
                    0,
                    it,
                    context.getString(R.string.app_not_installed)
                )
            }
        }
    }
}

fun requestStorageAccess(activity: androidx.appcompat.app.AppCompatActivity) {
    // Below Android 11 this returns without doing anything.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
    // AdConfig is given false before the app leaves for the system picker.
    AdConfig.setEnabled(activity, false)
    val sm = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    // The tree-picker intent carries an EXTRA_INITIAL_URI for the volume root, which the next step
    // rewrites.
    val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
    intent.addFlags(
        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
    // Let the tree picker start in Android/media
    val initialUri =
        Uri.parse(
            intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
                .toString()
                .replace("/root/", "/document/") + "%3AAndroid%2Fmedia"
        )
    // Example: an initial uri ending in /root/primary becomes one ending in
    // /document/primary%3AAndroid%2Fmedia, and that value replaces the original extra.
    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
    try {
        // The picker result comes back to the activity's onActivityResult with request code 1111.
        // TransparentActivity is started right after the picker. If no picker activity exists, the
        // exception skips that start and only the toast is shown.
        activity.startActivityForResult(intent, 1111)
        val myIntent = Intent(activity.applicationContext, TransparentActivity::class.java)
        activity.startActivity(myIntent)
    } catch (e: ActivityNotFoundException) {
        Toast
            .makeText(
                activity,
                activity.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            )
            .show()
    }
}

/**
 * skipCollapsed makes a downward drag hide the sheet instead of stopping at a collapsed height.
 * Only tv_okBtn gets a listener. Callers must call show() on the returned sheet.
 */
fun Activity.createPermissionBottomSheet(): BottomSheetDialog {
    val sheetView = layoutInflater.inflate(R.layout.permission_notification_dialog, null)
    val bottomSheetDialog =
        BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
    bottomSheetDialog.setContentView(sheetView)
    val okButton = sheetView.findViewById<TextView>(R.id.tv_okBtn)
    val bottomSheetBehavior = bottomSheetDialog.behavior
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    bottomSheetBehavior.skipCollapsed = true
    okButton.setOnClickListener(MultiClickListener(this, 12))
    return bottomSheetDialog
}

fun startStatusServiceIfEnabled(context: Context) {
    // Returns when both the notification and auto_save preferences are false, which includes both
    // being unset because false is the default. If either is true, the service is started with the
    // extra start=true.
    if (!context.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
            .getBoolean("notification", false) &&
        !context.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
            .getBoolean("auto_save", false)

    ) {
        return
    }
    val myIntent2 = Intent(context, WAStatusService::class.java)
    myIntent2.putExtra("start", true)
    // From Android 8 on, startForegroundService is required for a background start, and the
    // service must then call startForeground within the system's time limit.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(myIntent2)
    } else {
        context.startService(myIntent2)
    }
}

/**
 * Silent form of the install check: no snackbar, only true or false.
 */
fun Context.isAppInstalled(packageName: String): Boolean {
    return try {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Stopping a service that is not running has no effect.
 */
fun stopStatusService(context: Context) {
    val myIntent = Intent(context, WAStatusService::class.java)
    context.stopService(myIntent)
}

// The old design's (MainActivityA) form of launchAppIfInstalledHome, for its binding; it lives here so
// that Java callers find both forms on StatusActions.
fun launchAppIfInstalledHome(context: Context, appPackageName: String, binding: MainActivityBinding2) {
    // Uses flags 0, and one try covers both the check and the launch, so a missing package and a
    // failed start both show the snackbar. A null launch intent shows nothing.
    try {
        context.packageManager.getApplicationInfo(appPackageName, 0)
        context.packageManager.getLaunchIntentForPackage(appPackageName)?.let { context.startActivity(it) }
    } catch (e: Exception) {
        showSnackbar(0, binding.bottomNavLayout, context.getString(R.string.app_not_installed))
    }
}

// Hooks of the business status screen (WhatsappBusinessStatusMainFragmentX sets and clears them;
// NotificationIntentHandler calls pagerSwitchHandler with a file type: "jpg", "mp4" or "opus").
@JvmField
var pagerSwitchHandler: ((String) -> Unit)? = null

/**
 * Typed Any?, so every use needs a cast to whatever type the reader expects.
 */
@JvmField
var statusListener: Any? = null
