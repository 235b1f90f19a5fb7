/*
 * Creates the two notification channels the status watcher posts on. Each channel's id is also its
 * visible name.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Notification channels of the status watcher: setupFirst the service's own ("New_Status"),
 * setupSecond the one of each new status ("New_Status_Found"). Channels exist from API 26.
 */
object CountryCodeAdapter {
    @JvmStatic
    fun setupFirst(context: Context) {
        createChannel(context, "New_Status", NotificationManager.IMPORTANCE_LOW)
    }

    @JvmStatic
    fun setupSecond(context: Context) {
        createChannel(context, "New_Status_Found", NotificationManager.IMPORTANCE_HIGH)
    }

    private fun createChannel(context: Context, id: String, importance: Int) {
        // Below API 26 nothing is created, as channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            // Creating a channel whose id already exists adds no second one, so both setups can
            // run on every start.
            manager?.createNotificationChannel(NotificationChannel(id, id, importance))
        }
    }
}
