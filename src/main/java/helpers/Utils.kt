/*
 * Collects the old main screen's static state. Its properties read and write the shared hooks and
 * app type in app.dialogs, its fields hold the screen's own callbacks, and small helpers pass
 * snackbars, clicks, notification access and the private folder path through. Setters that take
 * Java-style functions wrap them so the stored hook returns Unit. Every property reads the
 * app.dialogs value on each access, so a hook replaced there is seen here at once.
 */
package helpers

import android.content.Context
import android.view.View
import app.dialogs.isNotificationAccessGranted
import app.dialogs.setClickAction
import app.dialogs.showInterstitialForBottomTab
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import java.io.File

/**
 * The old main screen's (MainActivityA) statics. Most stand for the app's shared state and hooks in
 * app/dialogs/AppUiUtilsKt.kt, which the pages read under their names there; the rest are MainActivityA's own.
 * A hook set from Java is a raw Function0/Function1 (no Unit result), hence the `Any?` results.
 */
object Utils {

    /**
     * Set once, when Utils is first used, to the same array object as
     * app.dialogs.storagePermissions.
     */
    @JvmField
    val STORAGE_PERMISSIONS: Array<String> = app.dialogs.storagePermissions

    /** The app whose statuses are shown (AppUiUtilsKt.appType); null until one is picked. */
    @JvmStatic
    var selectedAppType: StatuesAppType?
        get() = app.dialogs.appType
        set(value) {
            app.dialogs.appType = value
        }

    /**
     * A plain flag of this object with no link to app.dialogs; it starts false.
     */
    @JvmField
    var isHomeVisible = false

    /** Chats page selection on/off (RecoverChatFragment invokes AppUiUtilsKt.onLanguageChanged). */
    @JvmStatic
    var onSelectionStateChanged: ((Boolean) -> Any?)?
        get() = app.dialogs.onLanguageChanged
        set(value) {
            // The wrapper calls f and returns Unit, so a Java lambda with any result fits the
            // Unit-returning hook, and null clears the hook. The getter returns the stored
            // wrapper, not the function that was passed in.
            app.dialogs.onLanguageChanged = value?.let { f -> { on: Boolean -> f(on); Unit } }
        }

    /** Media page selection on/off (RecoverMediaFragment invokes AppUiUtilsKt.onLanguageSelected). */
    @JvmStatic
    var onSelectionCountChanged: ((Boolean) -> Any?)?
        get() = app.dialogs.onLanguageSelected
        set(value) {
            // Uses the same wrapping as onSelectionStateChanged; setting null removes the media
            // page's hook.
            app.dialogs.onLanguageSelected = value?.let { f -> { on: Boolean -> f(on); Unit } }
        }

    /** Back on the chats page while selecting: ClearChatSelectionAction. */
    @JvmStatic
    val onFirstTabBack: (() -> Unit)? get() = app.dialogs.onInterAdFailed

    /** Back on the media page while selecting: its ClearSelectionAction. */
    @JvmStatic
    val onSecondTabBack: (() -> Unit)? get() = app.dialogs.onNativeAdLoaded

    /** Back to the status pager's first page (WhatsappStatusMainFragment's ShowFirstTabAction). */
    @JvmStatic
    val onNavigateHome: (() -> Unit)? get() = app.dialogs.onInterAdDismissed

    /** Storage access was granted: the status pages reload (AppUiUtilsKt.onSettingsChanged). */
    @JvmStatic
    val onPermissionsGranted: ((Boolean) -> Unit)? get() = app.dialogs.onSettingsChanged

    /**
     * Back from the app's notification settings (request 12356): the settings tab turns on the switch
     * that asked, once POST_NOTIFICATIONS is granted (SettingsFragment's GrantNotificationPermissionAction).
     */
    @JvmStatic
    val onSettingsResult: (() -> Unit)? get() = app.dialogs.onRetryClicked

    /** A status viewer came back with RESULT_OK (request 6666): the status pages refresh. */
    @JvmStatic
    val onDeleteRequestResult: (() -> Unit)? get() = app.dialogs.onTermsClicked

    // MainActivityA's own hooks.
    @JvmField var onHomeCreated: (() -> Unit)? = null
    /**
     * These fields exist only here; unlike the properties above, nothing in app.dialogs sees them.
     */
    @JvmField var onMainReady: (() -> Unit)? = null
    @JvmField var homeListener: (() -> Any?)? = null
    @JvmField var statusCallback: (() -> Any?)? = null
    @JvmField var onWriteRequestResult: ((Boolean) -> Unit)? = null

    /** Runs a bottom-navigation page change after the bottom-tab interstitial (when one is due). */
    @JvmStatic
    fun runPageAction(context: Context, action: Function0<*>) {
        // action runs inside the callback, so it happens only when showInterstitialForBottomTab
        // calls back. Function0<*> lets Java pass lambdas with any result.
        context.showInterstitialForBottomTab { action.invoke() }
    }

    /** The app's private folder (in its own storage, so mkdir needs no other parent). */
    @JvmStatic
    fun getPrivateFolderPath(context: Context): String = File(context.filesDir, "PrivateFolder").absolutePath

    /**
     * Passes straight to the app-wide showSnackbar, so duration and view mean there what they mean
     * here.
     */
    @JvmStatic
    fun showSnackbar(duration: Int, view: View, text: String) = app.dialogs.showSnackbar(duration, view, text)

    /**
     * Gives Java callers the Context extension as a static method that takes the context first.
     */
    @JvmStatic
    fun isNotificationAccessGranted(context: Context): Boolean = context.isNotificationAccessGranted()

    /**
     * setClickAction decides how clicks are handled; this only adapts a Java Function0 and drops
     * its result.
     */
    @JvmStatic
    fun setSafeClickListener(view: View, action: Function0<*>) = setClickAction(view) { action.invoke() }
}
