/*
 * Holds the two permission-screen kinds, and the extension that opens the matching system screen
 * from any Context. When the preferred screen cannot be started, it falls back to a broader
 * settings screen.
 */
package app.livestatus

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The permission screens the recover-chats tab sends the user to. */
object Constants {
    /** Notification access, which the deleted-message recovery reads notifications through. */
    const val NOTIFICATION = 0

    /** MIUI's autostart list, so the listener service keeps running on Xiaomi devices. */
    const val AUTOSTART = 1
}

/**
 * Opens the system screen for [kind], one of [Constants]: the notification-listener settings
 * (general settings where that screen is missing) or MIUI's autostart manager (the application
 * settings list where it is not installed).
 */
fun Context.openPermissionScreen(kind: Int) {
    // Any kind other than AUTOSTART, not only NOTIFICATION, leads to the notification-listener
    // settings.
    if (kind == Constants.AUTOSTART) {
        try {
            val intent = Intent()
            // An explicit component resolves only where that package and activity exist;
            // everywhere else the catch below runs.
            intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Settings.ACTION_APPLICATION_SETTINGS))
        }
    } else {
        try {
            startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        } catch (e: Exception) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
