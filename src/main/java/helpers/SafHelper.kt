/*
 * Gathers the old main screen's storage-access helpers: an install check that reports through a
 * snackbar, a lookup of the tree the folder picker granted, and three finders that locate each
 * app's status folder below that tree and report through a callback. hideOverlay ends the tutorial
 * overlay and records this in preferences. Two static hook slots hold callbacks that other code
 * sets and runs.
 */
package helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.dialogs.findGbWhatsappStatusFolder
import app.dialogs.findStatusFolderInAndroidDirs
import app.dialogs.findWhatsappStatusFolder
import app.dialogs.getGrantedUriFromIntent
import app.ui.binding.MainActivityBinding2
import statussaver.statusdownloader.videodownloader.wastatus.R

/** The old main screen's storage-access (SAF) and app checks. */
object SafHelper {

    /** Run once the video-note folders of the three apps are stored. */
    @JvmField
    var onVideoNotesSaved: (() -> Unit)? = null

    /** MainActivityA's callback for the folder step. */
    @JvmField
    var selectionListener: (() -> Any?)? = null

    /** Whether [packageName] is installed; if not, says so in a snackbar over the bottom navigation. */
    @JvmStatic
    fun checkAppInstalled(context: Context, packageName: String, binding: MainActivityBinding2): Boolean {
        return try {
            // getApplicationInfo throws when the package is absent. Any exception, not only that
            // one, counts as not installed.
            context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            true
        } catch (e: Exception) {
            Utils.showSnackbar(0, binding.bottomNavLayout, context.getString(R.string.app_not_installed))
            false
        }
    }

    /** The tree the folder picker returned, with its grant kept across restarts; null if none. */
    @JvmStatic
    fun getTreeUri(activity: Activity, data: Intent?): Uri? = activity.getGrantedUriFromIntent(data)

    /** Finds WhatsApp's .Statuses folder below the granted tree. */
    @JvmStatic
    fun resolveWhatsAppUri(context: Context, treeUri: Uri, callback: (Uri?) -> Unit) =
        context.findWhatsappStatusFolder(treeUri, callback)

    /** Finds WhatsApp Business's .Statuses folder below the granted tree. */
    @JvmStatic
    fun resolveBusinessUri(context: Context, treeUri: Uri, callback: (Uri?) -> Unit) =
        context.findStatusFolderInAndroidDirs(treeUri, callback)

    /** Finds GB WhatsApp's .Statuses folder below the granted tree. */
    @JvmStatic
    fun resolveGbUri(context: Context, treeUri: Uri, callback: (Uri?) -> Unit) =
        context.findGbWhatsappStatusFolder(treeUri, callback)

    /** Closes the tutorial overlay for good (is_how_to_tutorial_shown), as finishSplash does on the new screen. */
    @JvmStatic
    fun hideOverlay(activity: Activity, binding: MainActivityBinding2) {
        // Sets the status bar to the launch background colour as the overlay goes away.
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.launch_activity_background)
        binding.filterTutorialLayout.visibility = View.GONE
        // Stops the overlay animation so it does not keep running on the hidden view.
        binding.filterAnimation.cancelAnimation()
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once, so later reads in this process see it.
        activity.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("is_how_to_tutorial_shown", true).apply()
    }
}
