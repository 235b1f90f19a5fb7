/*
 * Watches the media folders of three messenger variants and the notifications they post, records
 * new and deleted media through StatusRepository, and posts a local alert when a deleted file has
 * a copy in the app's private deleted-media folder. onCreate registers a broadcast receiver and
 * creates the alert channel. It then uses an IO coroutine to build one observer per variant and
 * media kind, picking storage roots by API level, and starts them all. New and deleted files come
 * back as onStartCommand intents with the actions NEW_ITEM_DETECTED and ITEM_DELETED, which
 * classify the file by extension and folder before writing to the repository. onDestroy cancels
 * the held coroutines, unregisters the receiver and stops every observer that exists.
 */
package statussaver.statusdownloader.videodownloader.wastatus.service

import parcel.Analytics
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import notification.DeletionReceiver
import app.notification.SendMessageViaBroadcast
import notification.ServiceCallbacks
import app.dialogs.onCancel
import app.dialogs.onRetry
import app.dialogs.getDeletedMediaPath
import app.ads.PreferencesWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.repository.StatusRepository
import app.repository.WhatsappChatRepository
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observer.MediaFileObserver
import observer.RecursiveFileObserver
import org.koin.android.ext.android.get
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

/**
 * Runs as a NotificationListenerService, so the system binds it once notification access is
 * granted. After onCreate it receives posted and removed notifications, and it also receives
 * intents sent to it with startService.
 */
class NotificationListenService : NotificationListenerService() {
    /**
     * All twenty-four observer fields are filled in once, by the coroutine in onCreate, and stay
     * null until it reaches them. Every later use goes through a safe call, so a field left null
     * is skipped.
     */
    private var whatsappImagesObserver: MediaFileObserver? = null
    private var whatsappVideosObserver: MediaFileObserver? = null
    private var whatsappAudiosObserver: MediaFileObserver? = null
    private var whatsappDocumentsObserver: MediaFileObserver? = null
    private var businessImagesObserver: MediaFileObserver? = null
    private var businessVideosObserver: MediaFileObserver? = null
    private var businessAudiosObserver: MediaFileObserver? = null
    private var businessDocumentsObserver: MediaFileObserver? = null
    private var gbImagesObserver: MediaFileObserver? = null
    private var gbVideosObserver: MediaFileObserver? = null
    private var gbAudiosObserver: MediaFileObserver? = null
    private var gbDocumentsObserver: MediaFileObserver? = null
    private var whatsappGifsObserver: MediaFileObserver? = null
    private var businessGifsObserver: MediaFileObserver? = null
    private var gbGifsObserver: MediaFileObserver? = null
    private var whatsappStickersObserver: MediaFileObserver? = null
    private var businessStickersObserver: MediaFileObserver? = null
    private var gbStickersObserver: MediaFileObserver? = null
    /**
     * Voice-note and video-note folders use RecursiveFileObserver instead of MediaFileObserver.
     * Only these six are checked again with isWatching after the startup delay.
     */
    private var whatsappVoiceNotesObserver: RecursiveFileObserver? = null
    private var businessVoiceNotesObserver: RecursiveFileObserver? = null
    private var gbVoiceNotesObserver: RecursiveFileObserver? = null
    private var whatsappVideoNotesObserver: RecursiveFileObserver? = null
    private var businessVideoNotesObserver: RecursiveFileObserver? = null
    private var gbVideoNotesObserver: RecursiveFileObserver? = null
    /**
     * Set in onCreate from the system service and used in onStartCommand to post the deleted-media
     * alert inside a let block.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Hold the onCreate coroutine and the latest notification coroutine so onDestroy can cancel
     * them. Each matching notification replaces postedJob with a new job, so only the most recent
     * one is held.
     */
    private var createJob: Job? = null
    private var postedJob: Job? = null
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    private val deletionReceiver = DeletionReceiver()
    companion object {
        @JvmField
        var latestNotification: Notification? = null
        // Holds pairs of a notification and a string. CopyOnWriteArrayList lets threads add
        // entries while others iterate without ConcurrentModificationException, because each
        // iteration walks a snapshot.
        @JvmField
        val pendingNotifications = CopyOnWriteArrayList<Pair<Notification, String>>()

        // Writes a sender's icon into filesDir/deleted_messages and returns the file's path, or an
        // empty string if writing failed. Example: sender "Team/A" gives the file name
        // "Image-TeamA.jpg", because every slash is removed so the name cannot add a subdirectory.
        // Two senders that differ only by slashes therefore share one file.
        fun saveBitmapIcon(
            service: NotificationListenService,
            sender: String,
            iconBitmap: Bitmap
        ): String {
            // filesDir is app-private internal storage, so writing here needs no storage
            // permission.
            val directory =
                File(service.applicationContext.filesDir, "deleted_messages")
            // mkdirs also creates missing parents. Its result is not checked, so a failure shows
            // up later as an exception from FileOutputStream, which the catch below reports.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Stays empty unless every write step succeeds, so callers can treat the empty string
            // as the failure signal.
            var path = ""
            val file =
                File(directory, "Image-" + sender.replace("/", "") + ".jpg")
            // An existing icon for the same sender is deleted first, so the newest bitmap replaces
            // the old one.
            if (file.exists()) {
                file.delete()
            }
            try {
                val out = FileOutputStream(file)
                // Encodes the bitmap as PNG. PNG is lossless, so the encoder ignores the quality
                // value 100.
                iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
                // Assigned only after flush and close return, so the path is never reported for a
                // write that threw partway.
                path = file.path
            } catch (e: Exception) {
                // Any exception, such as FileNotFoundException from the stream, is reported to
                // analytics as its string form and then swallowed.
                Analytics.logEvent(
                    service,
                    "Error in saving icon $e"
                )
            }
            // The path is built from filesDir, so it is absolute.
            return path
        }
    }

    /**
     * Creates the alert channel and registers the receiver synchronously on the calling thread.
     * Building and starting the observers happens afterwards on an IO coroutine, off the main
     * thread that calls onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        // Cached for onStartCommand, which posts notification 11 through it.
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val intentFilter = IntentFilter()

        // Notification channels exist only from API 26. The id "Deleted_Media" must match the one
        // passed to NotificationCompat.Builder in onStartCommand, or the alert is not shown on API
        // 26 and above. Creating a channel that already exists does not reset the user's settings
        // for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Deleted_Media"
            // IMPORTANCE_HIGH lets the alert appear as a heads-up notification. The user can lower
            // it later, and the app cannot raise it back.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel("Deleted_Media", name, importance)
            // Fetches the manager by class, separately from the field above. Both calls return the
            // system notification manager.
            val mNotificationManager =
                getSystemService(NotificationManager::class.java)
            mNotificationManager?.createNotificationChannel(mChannel)
        }
        Log.i("TAG_NotificationService", "onCreate")
        // The filter matches only this one action string, so DeletionReceiver is invoked only for
        // broadcasts carrying exactly that action.
        intentFilter.addAction("statussaver.statusdownloader.videodownloader.wastatus")
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. ContextCompat
        // applies the flag on API levels that support it.
        ContextCompat.registerReceiver(this, deletionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // This try covers only the launch call. An exception thrown inside the coroutine body is
        // not caught here; it goes to the coroutine's own uncaught-exception handling.
        try {
            // A new scope is created for this call and not kept, so createJob is the only handle
            // for cancelling this work.
            createJob = CoroutineScope(Dispatchers.IO).launch {
                // The observers copy each new file into this private folder; the copy needs it.
                File(getDeletedMediaPath(this@NotificationListenService)).mkdirs()
                // On API 30 and above, observers watch the apps' media under Android/media, and
                // each receives a folder string stored in preferences. Older versions use the
                // legacy roots directly under /storage/emulated/0 and pass null instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    // Each key names one app and one media kind. A missing key yields "", so on
                    // API 30 and above an observer can receive an empty string, where older
                    // versions receive null.
                    var path: String? =
                        PreferencesWrapper.get(this@NotificationListenService)
                            .getString("WA_WHATSAPP_IMAGES_URI", "")
                    val path1 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_VIDEOS_URI", "")
                    val path2 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_AUDIOS_URI", "")
                    val path3 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_DOCUMENTS_URI", "")
                    val whatsappFolderPathGB = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_GB_WHATSAPP_IMAGES_URI", "")
                    val whatsappVideoFolderPathGB =
                        PreferencesWrapper.get(this@NotificationListenService)
                            .getString("WA_GB_WHATSAPP_VIDEOS_URI", "")
                    val whatsappAudioFolderPathGB =
                        PreferencesWrapper.get(this@NotificationListenService)
                            .getString("WA_GB_WHATSAPP_AUDIOS_URI", "")
                    val whatsappDocumentsFolderPathGB =
                        PreferencesWrapper.get(this@NotificationListenService)
                            .getString("WA_GB_WHATSAPP_DOCUMENTS_URI", "")
                    val path4 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_BUSINESS_IMAGES_URI", "")
                    val path5 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_BUSINESS_VIDEOS_URI", "")
                    val path6 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_BUSINESS_AUDIOS_URI", "")
                    val path7 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_BUSINESS_DOCUMENTS_URI", "")
                    val whatsappFolderPathGifs=PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_GIF_URI", "")
                    val whatsappBusinessFolderPathGifs=PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_BUSINESS_GIF_URI", "")
                    val whatsappGBFolderPathGifs=PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_GB_WHATSAPP_GIF_URI", "")
                    val whatsappFolderPathStickers = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_STICKERS_URI", "")
                    val whatsappFolderPathBusinessStickers = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_BUSINESS_STICKERS_URI", "")
                    val whatsappFolderPathGBStickers = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_GB_WHATSAPP_STICKERS_URI", "")
                    val path8 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_VOICE_URI", "")
                    val path9 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_BUSINESS_VOICE_URI", "")
                    val path10 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_GB_WHATSAPP_VOICE_URI", "")
                    val path11 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_VIDEO_NOTES_URI", "")
                    val path12 = PreferencesWrapper.get(this@NotificationListenService)
                        .getString("WA_WHATSAPP_BUSINESS_VIDEO_NOTES_URI", "")
                    val whatsappGBVideoNoteFolderPath =
                        PreferencesWrapper.get(this@NotificationListenService)
                            .getString("WA_GB_WHATSAPP_VIDEO_NOTES_URI", "")

                    // Paths are hard-coded with the root /storage/emulated/0 and a trailing slash.
                    // The same literals reappear in the when tables in onStartCommand, which
                    // compare folder strings exactly, so an edit here must be repeated there.
                    var mRoot = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/"
                    var mGb = "/storage/emulated/0/Android/media/com.gbwhatsapp/GBWhatsApp/Media/"
                    var mWhatsappBusiness =
                        "/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/"
                    // Three arguments are passed to this WhatsApp images observer, the GIF and
                    // sticker observers, and every RecursiveFileObserver. Every other
                    // MediaFileObserver receives an extra third argument, a folder under
                    // Download/StatusSaverPlay.
                    whatsappImagesObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Images/",
                        path
                    )
                    whatsappVideosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Video/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Recovered Videos",
                        path1
                    )
                    whatsappAudiosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Audio/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Recovered Audios",
                        path2
                    )
                    whatsappDocumentsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Documents/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Recovered Documents",
                        path3
                    )

                    businessImagesObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Images/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Business Recovered Images",
                        path4
                    )
                    businessVideosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Video/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Business Recovered Videos",
                        path5
                    )
                    businessAudiosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Audio/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Business Recovered Audios",
                        path6
                    )
                    businessDocumentsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Documents/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Business Recovered Documents",
                        path7
                    )

                    gbImagesObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GBWhatsApp Images/",
                        "/storage/emulated/0/Download/StatusSaverPlay/GB WhatsApp Recovered Images",
                        whatsappFolderPathGB
                    )
                    gbVideosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GBWhatsApp Video/",
                        "/storage/emulated/0/Download/StatusSaverPlay/GB WhatsApp Recovered Videos",
                        whatsappVideoFolderPathGB
                    )
                    // The GB audio and documents folders here are named "WhatsApp GB Recovered
                    // ...". The GB image and video folders use "GB WhatsApp Recovered ...", and
                    // each string is passed as written.
                    gbAudiosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GBWhatsApp Audio/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp GB Recovered Audios",
                        whatsappAudioFolderPathGB
                    )
                    gbDocumentsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GBWhatsApp Documents/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp GB Recovered Documents",
                        whatsappDocumentsFolderPathGB
                    )


                    whatsappGifsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Animated Gifs/",
                        whatsappFolderPathGifs
                    )


                    businessGifsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Animated Gifs/",
                        whatsappBusinessFolderPathGifs
                    )

                    // GB GIF, sticker and note folders use "GB WhatsApp" with a space. GB images,
                    // video, audio and documents use "GBWhatsApp" without one. The exact spelling
                    // decides which directory is watched.
                    gbGifsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GB WhatsApp Animated Gifs/",
                        whatsappGBFolderPathGifs
                    )

                    whatsappStickersObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Stickers/",
                        whatsappFolderPathStickers
                    )
                    businessStickersObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Stickers/",
                        whatsappFolderPathBusinessStickers
                    )

                    gbStickersObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GB WhatsApp Stickers/",
                        whatsappFolderPathGBStickers
                    )

                    whatsappVoiceNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Voice Notes/",
                        path8
                    )
                    businessVoiceNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Voice Notes/",
                        path9
                    )
                    gbVoiceNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mGb}GB WhatsApp Voice Notes/",
                        path10
                    )

                    whatsappVideoNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Video Notes/",
                        path11
                    )

                    businessVideoNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Video Notes/",
                        path12
                    )

                    gbVideoNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mGb}GB WhatsApp Video Notes/",
                        whatsappGBVideoNoteFolderPath
                    )
                } else {

                    // Before API 30 the roots are the legacy top-level folders, and every
                    // observer's last argument is null.
                    var mRoot = "/storage/emulated/0/WhatsApp/Media/"
                    var mGb = "/storage/emulated/0/GBWhatsApp/Media/"
                    var mWhatsappBusiness = "/storage/emulated/0/WhatsApp Business/Media/"
                    whatsappImagesObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Images/",
                        null
                    )
                    whatsappVideosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Video/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Recovered Videos",
                        null
                    )
                    whatsappAudiosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Audio/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Recovered Audios",
                        null
                    )
                    whatsappDocumentsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Documents/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Recovered Documents",
                        null
                    )

                    businessImagesObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Images/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Business Recovered Images",
                        null
                    )
                    businessVideosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Video/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Business Recovered Videos",
                        null
                    )
                    businessAudiosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Audio/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Business Recovered Audios",
                        null
                    )
                    businessDocumentsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Documents/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp Business Recovered Documents",
                        null
                    )

                    gbImagesObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GBWhatsApp Images/",
                        "/storage/emulated/0/Download/StatusSaverPlay/GB WhatsApp Recovered Images",
                        null
                    )
                    gbVideosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GBWhatsApp Video/",
                        "/storage/emulated/0/Download/StatusSaverPlay/GB WhatsApp Recovered Videos",
                        null
                    )
                    gbAudiosObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GBWhatsApp Audio/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp GB Recovered Audios",
                        null
                    )
                    gbDocumentsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GBWhatsApp Documents/",
                        "/storage/emulated/0/Download/StatusSaverPlay/WhatsApp GB Recovered Documents",
                        null
                    )

                    whatsappGifsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Animated Gifs/",
                        null
                    )
                    businessGifsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Animated Gifs/",
                        null
                    )
                    gbGifsObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GB WhatsApp Animated Gifs/",
                        null
                    )

                    whatsappStickersObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Stickers/",
                        null
                    )
                    businessStickersObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Stickers/",
                        null
                    )
                    gbStickersObserver = MediaFileObserver(
                        this@NotificationListenService,
                        "${mGb}GB WhatsApp Stickers/",
                        null
                    )

                    whatsappVoiceNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Voice Notes/",
                        null
                    )
                    businessVoiceNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Voice Notes/",
                        null
                    )
                    gbVoiceNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mGb}GB WhatsApp Voice Notes/",
                        null
                    )

                    whatsappVideoNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mRoot}WhatsApp Video Notes/",
                        null
                    )
                    businessVideoNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mWhatsappBusiness}WhatsApp Business Video Notes/",
                        null
                    )
                    gbVideoNotesObserver = RecursiveFileObserver(
                        this@NotificationListenService,
                        "${mGb}GB WhatsApp Video Notes/",
                        null
                    )
                }

                // Starts all twenty-four observers. The voice-note and video-note observers start
                // first, and only they are checked again after the delay.
                whatsappVoiceNotesObserver?.startWatching()

                businessVoiceNotesObserver?.startWatching()
                gbVoiceNotesObserver?.startWatching()

                whatsappVideoNotesObserver?.startWatching()
                businessVideoNotesObserver?.startWatching()
                gbVideoNotesObserver?.startWatching()

                whatsappImagesObserver?.startWatching()
                whatsappVideosObserver?.startWatching()

                businessImagesObserver?.startWatching()
                businessVideosObserver?.startWatching()

                gbImagesObserver?.startWatching()
                gbVideosObserver?.startWatching()

                whatsappAudiosObserver?.startWatching()
                whatsappDocumentsObserver?.startWatching()

                businessAudiosObserver?.startWatching()
                businessDocumentsObserver?.startWatching()

                gbAudiosObserver?.startWatching()
                gbDocumentsObserver?.startWatching()

                whatsappGifsObserver?.startWatching()
                businessGifsObserver?.startWatching()
                gbGifsObserver?.startWatching()

                whatsappStickersObserver?.startWatching()
                businessStickersObserver?.startWatching()
                gbStickersObserver?.startWatching()

                // delay suspends without blocking the IO thread and is a cancellation point. If
                // onDestroy cancels createJob during these three seconds, neither the re-checks
                // nor the onCancel assignment below runs.
                delay(3000)

                // Restart any note observer that is still not watching after the delay
                if (whatsappVoiceNotesObserver?.isWatching == false) {
                    // Reached only when the observer exists and reports that it is not watching.
                    // For a null observer the test is null == false, which is false, so it is
                    // skipped.
                    Log.d("TAG_NotificationService", "onCreate: new-simple")
                    whatsappVoiceNotesObserver?.startWatching()
                }

                if (businessVoiceNotesObserver?.isWatching == false) {
                    Log.d("TAG_NotificationService", "onCreate: new-business")
                    businessVoiceNotesObserver?.startWatching()
                }

                if (gbVoiceNotesObserver?.isWatching == false) {
                    Log.d("TAG_NotificationService", "onCreate: new-gb")
                    gbVoiceNotesObserver?.startWatching()
                }

                if (whatsappVideoNotesObserver?.isWatching == false) {
                    Log.d("TAG_NotificationService", "onCreate: new-video-simple")
                    whatsappVideoNotesObserver?.startWatching()
                }

                if (businessVideoNotesObserver?.isWatching == false) {
                    Log.d("TAG_NotificationService", "onCreate: new-video-business")
                    businessVideoNotesObserver?.startWatching()
                }

                if (gbVideoNotesObserver?.isWatching == false) {
                    Log.d("TAG_NotificationService", "onCreate: new-video-gb")
                    gbVideoNotesObserver?.startWatching()
                }


                // onCancel is a shared callback slot from app.dialogs. It is replaced with a
                // ServiceCallbacks bound to this service only after the three-second wait, so
                // until then it holds whatever value it had before.
                onCancel = ServiceCallbacks(
                    this@NotificationListenService
                )


            }
        } catch (e: Exception) {
            // The error is only printed. If the launch itself fails, every observer stays null and
            // the service keeps running without folder watching.
            e.printStackTrace()
        }

    }

    /**
     * Cancels the coroutines before stopping observers. Cancellation is cooperative, so a job
     * already past its last suspension point runs to the end. Then it unregisters the receiver
     * from onCreate and stops each observer through a safe call, which skips any that were never
     * created.
     */
    override fun onDestroy() {
        createJob?.cancel()
        postedJob?.cancel()

        unregisterReceiver(deletionReceiver)
        whatsappImagesObserver?.stopWatching()
        whatsappVideosObserver?.stopWatching()

        businessImagesObserver?.stopWatching()
        businessVideosObserver?.stopWatching()

        gbImagesObserver?.stopWatching()
        gbVideosObserver?.stopWatching()

        whatsappAudiosObserver?.stopWatching()
        whatsappDocumentsObserver?.stopWatching()

        businessAudiosObserver?.stopWatching()
        businessDocumentsObserver?.stopWatching()

        gbAudiosObserver?.stopWatching()
        gbDocumentsObserver?.stopWatching()

        gbGifsObserver?.stopWatching()
        whatsappGifsObserver?.stopWatching()
        businessGifsObserver?.stopWatching()

        whatsappStickersObserver?.stopWatching()
        businessStickersObserver?.stopWatching()
        gbStickersObserver?.stopWatching()

        whatsappVoiceNotesObserver?.stopWatching()
        businessVoiceNotesObserver?.stopWatching()
        gbVoiceNotesObserver?.stopWatching()

        whatsappVideoNotesObserver?.stopWatching()
        businessVideoNotesObserver?.stopWatching()
        gbVideoNotesObserver?.stopWatching()
        // super.onDestroy is called last, after all of this class's cleanup.
        super.onDestroy()
    }

    /**
     * Handles notifications only from the three package names in StatuesAppType and ignores all
     * others after the super call. Each matching notification starts its own IO coroutine, which
     * passes the StatusBarNotification and this service to SendMessageViaBroadcast.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        val packageName = sbn.packageName
        if (packageName == StatuesAppType.WHATSAPP.packageName || packageName == StatuesAppType.BUSINESS_WA.packageName || packageName == StatuesAppType.GB_WHATSAPP.packageName)
            // The if has no braces, so it governs only this assignment. Each matching notification
            // overwrites postedJob, so onDestroy cancels only the latest job, and earlier
            // coroutines run to completion.
            postedJob = CoroutineScope(Dispatchers.IO).launch {
                SendMessageViaBroadcast(
                    sbn,
                    this@NotificationListenService
                )
            }
    }

    private val chatRepositoryLazy by lazy { get<WhatsappChatRepository>() }
    /**
     * Resolved from Koin on first access, in onStartCommand, and then reused for the life of the
     * service. The default lazy mode makes that first resolution thread-safe.
     */
    private val mediaServiceLazy by lazy { get<StatusRepository>() }

    /**
     * Removal is only logged. Deletions reach this class through ITEM_DELETED intents in
     * onStartCommand instead.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        super.onNotificationRemoved(sbn)
        Log.i("TAG_NotificationService", "onNotificationRemoved")
    }

    /**
     * Returns the superclass binder, which keeps the system's notification-listener binding
     * working. Returning null here would cut the service off from notifications.
     */
    override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    /**
     * Adds nothing beyond the superclass call; the trailing return has no effect.
     */
    override fun onListenerConnected() {
        super.onListenerConnected()
        return
    }

    /**
     * Handles two intent actions. NEW_ITEM_DETECTED records a new file. ITEM_DELETED records a
     * deletion and may post an alert. Any other action, or a null intent, only logs. START_STICKY
     * asks the system to recreate the service after it is killed and to call this again, possibly
     * with a null intent, which falls through to the return.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("TAG_NotificationService", "onStartCommand")
        if (intent != null) {
            if (intent.action == "NEW_ITEM_DETECTED") {
                // Missing extras become empty strings, so the entity is still inserted with an
                // empty name or path instead of being skipped.
                val path = intent.getStringExtra("Path_Of_File") ?: ""
                val name = intent.getStringExtra("Name_Of_File") ?: ""
                val pathOfFolder = intent.getStringExtra("Path_Of_Folder") ?: ""
                // Chooses the view type from the end of the file name, case-sensitively.
                // "clip.mp4" gives VIDEO_VIEW_TYPE, "sticker.webp" gives IMAGE_VIEW_TYPE, and
                // "PTT-1.opus" gives AUDIO_VIEW_TYPE. "report.pdf" and "photo.png" both give
                // DOCUMENTS_TYPE, and so does "CLIP.MP4", because endsWith compares exactly.
                val type = if (name.endsWith(".mp4"))
                    "VIDEO_VIEW_TYPE"
                else if (name.endsWith(".jpg") || name.endsWith(".webp"))
                    "IMAGE_VIEW_TYPE"
                else if (name.endsWith(".mp3") || name.endsWith(".opus"))
                    "AUDIO_VIEW_TYPE"
                else if (name.endsWith(".pdf") || name.endsWith(".doc") || name.endsWith(".xlsx") ||
                    name.endsWith(".docx") || name.endsWith(".txt") || name.endsWith(".ppt") ||
                    name.endsWith(".pptx") || name.endsWith(".xls") || name.endsWith(".csv") ||
                    name.endsWith(".zip")
                )
                    "DOCUMENTS_TYPE"
                else "DOCUMENTS_TYPE"
                // Maps the reporting folder to an app by exact string match against the roots the
                // observers were built with. Only the standard and Business folders are listed, so
                // any other string yields GB_WHATSAPP: a GB folder, an empty string, or a listed
                // path missing its trailing slash, such as "...Media/WhatsApp Images".
                val folder = if (Build.VERSION.SDK_INT >= 30) {
                    val mRoot =
                        "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/"
                    val mRootB =
                        "/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/"
                    when (pathOfFolder) {
                        "${mRootB}WhatsApp Business Video Notes/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Documents/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Animated Gifs/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Voice Notes/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Documents/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Animated Gifs/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Images/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Audio/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Audio/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Images/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Video/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Stickers/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Voice Notes/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Video Notes/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Video/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Stickers/" -> StatuesAppType.WHATSAPP
                        else -> StatuesAppType.GB_WHATSAPP
                    }
                } else {
                    // The same table for API levels below 30, using the legacy roots that the
                    // observers watch on those versions.
                    val mRoot = "/storage/emulated/0/WhatsApp/Media/"
                    val mRootB = "/storage/emulated/0/WhatsApp Business/Media/"
                    when (pathOfFolder) {
                        "${mRootB}WhatsApp Business Video Notes/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Documents/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Animated Gifs/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Voice Notes/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Documents/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Animated Gifs/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Images/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Audio/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Audio/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Images/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Video/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Stickers/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Voice Notes/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Video Notes/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Video/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Stickers/" -> StatuesAppType.WHATSAPP
                        else -> StatuesAppType.GB_WHATSAPP
                    }
                }
                // Builds the new row. Both positional arguments besides the last are literal
                // zeros, and the last is the insertion time in epoch milliseconds. statusType
                // stores the enum value's string form, the same form saveDeletedMedia receives in
                // the deletion branch.
                val mediaEntity = MediaEntity(
                    0,
                    name = name,
                    path = path,
                    type = type,
                    statusType = folder.toString(),
                    0,
                    System.currentTimeMillis()
                )
                // Runs on the thread that delivered onStartCommand, which for a service is the
                // main thread. No coroutine is started for this insert.
                mediaServiceLazy.insertMedia(mediaEntity)
            } else if (intent.action == "ITEM_DELETED") {
                // Unlike the NEW_ITEM_DETECTED branch, these extras stay nullable. A null name
                // skips both the alert and the database save.
                val name = intent.getStringExtra("Name_Of_Deleted_File")
                val pathOfFolder = intent.getStringExtra("Path_Of_Folder_Deleted")
                val folder = if (Build.VERSION.SDK_INT >= 30) {
                    val mRoot =
                        "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/"
                    val mRootB =
                        "/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/"
                    when (pathOfFolder) {
                        "${mRootB}WhatsApp Business Video Notes/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Documents/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Animated Gifs/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Voice Notes/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Documents/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Animated Gifs/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Images/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Audio/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Audio/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Images/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Video/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Stickers/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Voice Notes/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Video Notes/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Video/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Stickers/" -> StatuesAppType.WHATSAPP
                        // A missing Path_Of_Folder_Deleted extra maps to GB_WHATSAPP. Unless
                        // Analytics.isNewVariant is set, no alert is posted for such an intent.
                        null -> StatuesAppType.GB_WHATSAPP
                        else -> StatuesAppType.GB_WHATSAPP
                    }
                } else {
                    // The same table for API levels below 30, with the legacy roots.
                    val mRoot = "/storage/emulated/0/WhatsApp/Media/"
                    val mRootB = "/storage/emulated/0/WhatsApp Business/Media/"
                    when (pathOfFolder) {
                        "${mRootB}WhatsApp Business Video Notes/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Documents/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Animated Gifs/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Voice Notes/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Documents/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Animated Gifs/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Images/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Audio/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Audio/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Images/" -> StatuesAppType.WHATSAPP
                        "${mRoot}WhatsApp Video/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Stickers/" -> StatuesAppType.BUSINESS_WA
                        "${mRootB}WhatsApp Business Voice Notes/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Video Notes/" -> StatuesAppType.WHATSAPP
                        "${mRootB}WhatsApp Business Video/" -> StatuesAppType.BUSINESS_WA
                        "${mRoot}WhatsApp Stickers/" -> StatuesAppType.WHATSAPP
                        null -> StatuesAppType.GB_WHATSAPP
                        else -> StatuesAppType.GB_WHATSAPP
                    }
                }

                // The job is not kept, so onDestroy cannot cancel it. The statements after this
                // block run immediately, so the database save and onRetry can happen before the
                // alert is posted.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // listFiles returns null when the deleted-media folder is missing, is not
                        // a directory, or cannot be read. That case returns early below without an
                        // alert.
                        val listFiles =
                            File(
                                getDeletedMediaPath(
                                    this@NotificationListenService
                                )
                            ).listFiles()
                        // For GB_WHATSAPP no notification is posted unless
                        // Analytics.isNewVariant is set. The database save
                        // below still runs for GB either way.
                        if (folder == StatuesAppType.GB_WHATSAPP && !Analytics.isNewVariant)
                            return@launch
                        if (listFiles == null)
                            return@launch
                        // Compares the deleted name with the bare file names in the private
                        // folder, so a copy counts only if the names are identical. Names are
                        // unique within one directory, so at most one file matches and at most one
                        // alert is posted per intent.
                        if (name != null) {
                            for (file in listFiles) {
                                if (name == file.name) {
                                    // Switches to the main dispatcher to build and post the
                                    // notification. The loop then continues on IO.
                                    withContext(Dispatchers.Main) {
                                        notificationManager?.let {

                                            // Title and body text come from string resources, so
                                            // they follow the device language.
                                            val notificationText =
                                                getString(R.string.status_saver_recovered_a_deleted_media)

                                            val notificationSubText = getString(
                                                    R.string.click_to_see_deleted_media
                                                )


                                            // The statusType extra carries the matched enum
                                            // entry's package name, not the string form stored in
                                            // the database.
                                            val notificationIntentTitle =
                                                folder.packageName


                                            // Logged once for each matching file before the intent
                                            // is built, whether or not the user has the channel
                                            // enabled.
                                            Analytics.logEvent(
                                                    this@NotificationListenService,
                                                    "deleted_media_notification_generate",
                                            "Deleted Media notification generated"
                                            )


                                            // When the Remote Config key is_old_design_shown is
                                            // false, a tap opens MainActivityB; getBoolean also
                                            // returns false for an unknown key or before any
                                            // fetch. When the key is true, a tap opens
                                            // MainActivityA.
                                            val intent =
                                            if (!FirebaseRemoteConfig.getInstance().getBoolean("is_old_design_shown")) {
                                                Intent(
                                                    this@NotificationListenService,
                                                    MainActivityB::class.java
                                                )
                                            } else {
                                                Intent(
                                                    this@NotificationListenService,
                                                    MainActivityA::class.java
                                                )
                                            }
                                            intent.putExtra(
                                                "onDeletedNotificationClick",
                                                "fromDeletedMedia"
                                            )
                                            intent.putExtra("statusType", notificationIntentTitle)
                                            // If the target activity is already in the task,
                                            // CLEAR_TOP closes the activities above it. SINGLE_TOP
                                            // then makes that instance receive the intent through
                                            // onNewIntent instead of being recreated.
                                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            // On API 31 and above, every PendingIntent must state
                                            // FLAG_MUTABLE or FLAG_IMMUTABLE. This picks mutable
                                            // there and immutable below. FLAG_ONE_SHOT lets the
                                            // intent be sent only once.
                                            val pendingIntent: PendingIntent =
                                                if (Build.VERSION.SDK_INT >= 31) PendingIntent.getActivity(
                                                    this@NotificationListenService,
                                                    0,
                                                    intent,
                                                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                                                ) else PendingIntent.getActivity(
                                                    this@NotificationListenService,
                                                    0,
                                                    intent,
                                                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                                                )

                                            // The channel id must match the one created in
                                            // onCreate. setAutoCancel removes the alert once the
                                            // user taps it.
                                            val notification =
                                            NotificationCompat.Builder(this@NotificationListenService,
                                                "Deleted_Media"
                                                )
                                                    .setContentTitle(notificationText)
                                            .setContentText(notificationSubText)
                                                    .setSmallIcon(R.drawable.ic_notification_icon)
                                                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                                                    .setAutoCancel(true)
                                            .setContentIntent(pendingIntent)
                                                    .build()
                                            // Because the id is fixed at 11, each new alert
                                            // replaces the previous one instead of stacking, so
                                            // only the most recent recovered deletion is shown.
                                            it.notify(11, notification);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: OutOfMemoryError) {
                        // Only OutOfMemoryError is caught here. Other throwables propagate out of
                        // the coroutine.
                        Log.d("TAG_NotificationService", "onStartCommand: ")
                    }
                }
                // Saved whether or not a private copy was found, because this runs outside the
                // coroutine and does not wait for its file check.
                if (name != null) {
                    mediaServiceLazy.saveDeletedMedia(name, folder.toString())
                }
                // onRetry is an optional shared callback, invoked only when set. It runs after the
                // save call returns, not after the alert.
                onRetry?.invoke()
            }
        }
        // Returned for every intent, including unknown actions and a null intent.
        return Service.START_STICKY
    }
}
