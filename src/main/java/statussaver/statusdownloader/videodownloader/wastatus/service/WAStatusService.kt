/*
 * Runs as a foreground service that keeps a low-priority ongoing notification up while
 * StatusObserver instances watch the WhatsApp, WhatsApp Business and GB WhatsApp status folders.
 * onCreate builds that notification with a tap target and a Stop action and calls startForeground.
 * It then creates and starts the observers on an IO coroutine. onStartCommand handles two intent
 * actions: one posts a separate new-status notification, and the other, sent by the Stop action,
 * clears two preferences and stops the service. onDestroy undoes the setup by cancelling the
 * coroutine, releasing the WhatsApp observer, and stopping or cancelling the others.
 */
package statussaver.statusdownloader.videodownloader.wastatus.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.dialogs.buildStatusNotification
import app.dialogs.onRatingDismissed
import app.dialogs.onRatingShown
import app.notification.CountryCodeAdapter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import observer.StatusObserver
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.NotiRedirectActivity

/**
 * Foreground service that watches for new WhatsApp statuses and posts
 * a notification to inform the user.
 *
 * Responsibilities:
 *  - Start a foreground notification with a stop action.
 *  - Observe WhatsApp, WhatsApp Business, and GB WhatsApp status directories,
 *    creating the [StatusObserver] instances with the paths for the Android version.
 *  - React to "NEW_NOTIFICATION_ACTION" intents by posting a new status notification.
 *  - React to "STOP_ACTION" intents by turning off auto-save and notifications and stopping itself.
 */
class WAStatusService : Service() {

    // ── Observer fields — assigned inside the coroutine before watchers are started ──
    private var whatsAppObserver: StatusObserver? = null
    private var businessObserver: StatusObserver? = null
    private var gbObserver: StatusObserver? = null

    /** Job of the coroutine that initialises and starts the observers. */
    private var watchJob: Job? = null

    /**
     * The notification is built and posted before any observer work starts, and the observer
     * fields are only filled in later on a background thread.
     */
    override fun onCreate() {
        super.onCreate()

        CountryCodeAdapter.setupFirst(this)
        CountryCodeAdapter.setupSecond(this)

        val title = getString(R.string.app_name)
        val text = getString(R.string.watching_new_statuses)

        Analytics.logEvent(this, "status_notification_generate", "Status notification generated")

        // Tapping the notification opens NotiRedirectActivity with fixed extras: the click source
        // "default" and the file type "jpg".
        val intent = Intent(this, NotiRedirectActivity::class.java).apply {
            putExtra("onNotificationClick", "default")
            putExtra("fileType", "jpg")
        }
        // The millisecond clock is truncated to its low 32 bits, so the value can be negative.
        // Each service start still gets a different request code and therefore its own
        // PendingIntent.
        val requestCode = System.currentTimeMillis().toInt()
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // From API 31 every PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there. Older versions use FLAG_UPDATE_CURRENT alone.
        val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Build a pending intent for the "Stop" action in the notification
        val stopIntent = Intent(this, WAStatusService::class.java).also {
            it.action = "STOP_ACTION"
        }
        // The Stop action targets this same service with the fixed request code 0, so
        // FLAG_UPDATE_CURRENT refreshes a single PendingIntent on each onCreate. The resulting
        // intent is handled by the STOP_ACTION branch of onStartCommand.
        val stopPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                this,
                0,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // The notification posts on the "New_Status" channel at low priority. Auto-cancel is off,
        // so tapping the notification does not remove it.
        val builder = NotificationCompat.Builder(this, "New_Status")
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(false)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(contentIntent)
            .addAction(
                NotificationCompat.Action(
                    0,
                    getString(R.string.stop),
                    stopPendingIntent
                )
            )
        // On API 31 and above this asks the system to show the foreground notification right away
        // instead of possibly delaying it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
        }
        val notification = builder.build()

        // Run as a foreground service
        startForeground(1, notification)

        // Initialise and start the observers in a coroutine on the IO dispatcher.
        watchJob = CoroutineScope(Dispatchers.IO).launch {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // API >= 30: status folders under Android/media, with the stored document URIs.
                if (whatsAppObserver == null) {
                    // The three document URIs come from the "status_saver" preferences, and a key
                    // that was never stored yields the default given here.
                    val whatsAppDocumentUri = applicationContext
                        .getSharedPreferences("status_saver", MODE_PRIVATE)
                        .getString("WA_WHATSAPP_DOC_URI", "")
                    val businessDocumentUri = applicationContext
                        .getSharedPreferences("status_saver", MODE_PRIVATE)
                        .getString("WA_BUSINESS_WA_DOC_URI", "")
                    val gbDocumentUri = applicationContext
                        .getSharedPreferences("status_saver", MODE_PRIVATE)
                        .getString("WA_GB_WA_DOC_URI", "")
                    // The plain WhatsApp observer comes from ObserverFactory.obtain with only a
                    // path and a URI. Business and GB go through the shared factory's getOrCreate
                    // under a key ("business", "gbwhatsapp") and also receive a second, Download
                    // folder path.
                    val factory = StatusObserver.factory
                    whatsAppObserver = StatusObserver.ObserverFactory.obtain(
                        this@WAStatusService,
                        "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/",
                        whatsAppDocumentUri
                    )
                    businessObserver = factory.getOrCreate(
                        this@WAStatusService,
                        "business",
                        "/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/",
                        "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp",
                        businessDocumentUri
                    )
                    gbObserver = factory.getOrCreate(
                        this@WAStatusService,
                        "gbwhatsapp",
                        "/storage/emulated/0/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/",
                        "/storage/emulated/0/Download/StatusSaverPlay/GBWhatsApp",
                        gbDocumentUri
                    )
                }
            } else {
                // API < 30: legacy storage paths
                if (whatsAppObserver == null) {
                    // This branch splits the work the same way as the API 30+ branch, but passes
                    // null instead of a document URI.
                    val factory = StatusObserver.factory
                    whatsAppObserver = StatusObserver.ObserverFactory.obtain(
                        this@WAStatusService,
                        "/storage/emulated/0/WhatsApp/Media/.Statuses/",
                        null
                    )
                    businessObserver = factory.getOrCreate(
                        this@WAStatusService,
                        "business",
                        "/storage/emulated/0/WhatsApp Business/Media/.Statuses/",
                        "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp",
                        null
                    )
                    gbObserver = factory.getOrCreate(
                        this@WAStatusService,
                        "gbwhatsapp",
                        "/storage/emulated/0/GBWhatsApp/Media/.Statuses/",
                        "/storage/emulated/0/Download/StatusSaverPlay/GBWhatsApp",
                        null
                    )
                }
            }

            // Start watching.
            whatsAppObserver?.acquire()
            // Only the WhatsApp observer is acquired. That call pairs with the release in
            // onDestroy, whose count check decides whether the other two watchers are stopped.
            whatsAppObserver?.startWatching()
            businessObserver?.startWatching()
            gbObserver?.startWatching()
        }
    }

    /**
     * Teardown relies on fields set by the coroutine. If the coroutine had not reached them yet,
     * each safe call on a null observer does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancel any pending observer-initialisation job.
        watchJob?.cancel(null)
        whatsAppObserver?.release()
        // Once nothing holds the shared observers any more (release stopped the WhatsApp one),
        // the Business and GB watchers stop too.
        if ((whatsAppObserver?.observerCount ?: 0) <= 0) {
            // A null WhatsApp observer counts as 0, so Business and GB are stopped in that case
            // too. If the count is still 1 or more after the release, they keep watching.
            businessObserver?.stopWatching()
            gbObserver?.stopWatching()
        }
        // Cancel the observers' jobs.
        whatsAppObserver?.saveJob?.cancel(null)
        businessObserver?.saveJob?.cancel(null)
        gbObserver?.saveJob?.cancel(null)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // This service does not support binding; return null.
        return null
    }

    /**
     * A null intent, or one with any other action, does nothing and returns the superclass result.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when {
                it.action == "NEW_NOTIFICATION_ACTION" -> {
                    val type = it.getStringExtra("type")
                    val statusFilePath = it.getStringExtra("statusFileType")
                    // Despite the extra's name, it holds a path. "/x/a.mp4" gives "mp4", a missing
                    // extra gives "jpg", and a file name without a dot gives an empty extension.
                    val fileType =
                        statusFilePath?.let { path -> File(path).extension } ?: "jpg"
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // Only "jpg" and "mp4" are matched. Every other extension, such as "png" or an
                    // empty one, is labelled as audio.
                    val fileTypeLabel = when (fileType) {
                        "jpg" -> getString(R.string.image)
                        "mp4" -> getString(R.string.video)
                        else -> getString(R.string.audio)
                    }
                    try {
                        val title =
                            getString(R.string.new_status_received, fileTypeLabel)
                        val message = getString(R.string.click_for_new_statuses)
                        // The fixed id 12 makes each new-status notification replace the previous
                        // one, and it is kept separate from id 1 used by the foreground
                        // notification.
                        notificationManager.notify(
                            12,
                            buildStatusNotification(this, title, message, fileType, type)
                        )
                    } catch (e: IllegalStateException) {
                        // An IllegalStateException while building or posting the notification is
                        // printed and dropped, so the service keeps running.
                        e.printStackTrace()
                    }
                }

                "STOP_ACTION" == it.action -> {
                    // Turn off auto-save and notifications.
                    applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
                        .edit().putBoolean("auto_save", false).apply()
                    applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
                        .edit().putBoolean("notification", false).apply()
                    // Both callbacks are optional and are only invoked when set. stopSelf comes
                    // last and leads to onDestroy, which tears down the observers.
                    onRatingShown?.invoke()
                    onRatingDismissed?.invoke()
                    stopSelf()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
