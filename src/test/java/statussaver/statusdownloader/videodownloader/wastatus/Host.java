/*
 * Sets up, for Robolectric, the device side the app relies on. setUp creates each messenger's
 * .Statuses folder under ExternalStorageProvider.root and points external storage there. It
 * registers a primary volume, creates and registers the external storage documents provider, and
 * starts the androidx startup provider. answer then plays the user for intents the app sends out
 * of itself: it returns the Android/media tree to the folder picker, and for notification-listener
 * settings it enables and creates the app's listener, kept in the static listener field. message
 * builds messenger notifications that callers pass to that listener's onNotificationPosted.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import com.android.externalstorage.ExternalStorageProvider;
import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.shadows.StorageVolumeBuilder;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone around the app, under Robolectric: shared storage at the path the app names, its primary
 * volume, the storage documents provider stand-in over it, and the user's answer in the folder
 * picker (the Android/media tree, as the app asks for), and the app's startup provider; once the user turns
 * on notification access, the app's listener, to which the messenger's message notifications come.
 */
public final class Host {
    /**
     * Every path the tests and the provider use is resolved against this root.
     */
    public static final File STORAGE = ExternalStorageProvider.root;

    /** The app's notification listener, bound by the phone once the user turns on its access. */
    public static NotificationListenService listener;

    private Host() {
    }

    /** Each messenger's media folder on a phone that has all three. */
    public static final String[] MEDIA = {"Android/media/com.whatsapp/WhatsApp/Media",
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media", "Android/media/com.gbwhatsapp/GBWhatsApp/Media"};

    public static void setUp(Context context) {
        // mkdirs also creates the parent folders and leaves existing ones as they are, so calling
        // setUp again is harmless here.
        for (String media : MEDIA) {
            new File(STORAGE, media + "/.Statuses").mkdirs();
        }
        // the phone's external storage is the shared storage (FileProvider's external-path)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        StorageManager storage = context.getSystemService(StorageManager.class);
        // The volume is added only when none is registered yet, so repeated setUp calls never give
        // two primaries.
        if (shadowOf(storage).getVolumeList().length == 0) {
            shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", STORAGE, "Internal shared storage",
                    UserHandle.getUserHandleForUid(Process.myUid()), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        }
        // The info mirrors a system documents provider: exported, able to grant URI permissions,
        // and guarded by MANAGE_DOCUMENTS.
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageProvider.AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.packageName = "com.android.externalstorage";
        info.name = ExternalStorageProvider.class.getName();
        // Creating the provider with this info attaches it under
        // ExternalStorageProvider.AUTHORITY, so content resolver calls on that authority reach it.
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
        // a documents provider, as DocumentFile checks before it follows a document inside a tree
        ComponentName component = new ComponentName(info.packageName, info.name);
        // addProviderIfNotPresent returns the registered provider info, and its authority is set
        // so lookups by authority find the component.
        shadowOf(context.getPackageManager()).addProviderIfNotPresent(component).authority = info.authority;
        // The PROVIDER_INTERFACE intent filter is what marks a provider as a documents provider.
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(component,
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // the phone creates the app's startup provider with the app (Robolectric only on first use):
        // its initializer lets the process lifecycle follow the app's screens
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                context.getPackageName() + ".androidx-startup");
    }

    /** Answers an intent the app started outside itself, as the phone would; false when there is no answer. */
    public static boolean answer(Activity from, Intent intent) {
        // The picker's reply goes back through receiveResult with RESULT_OK, matched to the app's
        // pending request for that intent.
        if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(intent.getAction())) {
            Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri(
                    ExternalStorageProvider.AUTHORITY, "primary:Android/media"));
            shadowOf(from).receiveResult(intent, Activity.RESULT_OK, picked);
            return true;
        }
        // Any action containing NOTIFICATION_LISTENER counts as the notification-access settings
        // screen.
        if (intent.getAction() != null && intent.getAction().contains("NOTIFICATION_LISTENER")) {
            // the user turns on notification access for the app's listener, and the phone binds it
            Settings.Secure.putString(from.getContentResolver(), "enabled_notification_listeners",
                    new ComponentName(from, NotificationListenService.class).flattenToString());
            // Each such answer builds a new service and replaces the previous listener.
            listener = Robolectric.buildService(NotificationListenService.class).create().get();
            return true;
        }
        // False tells callers this intent has no reply here, so they can keep looking or report
        // it.
        return false;
    }

    /** A chat message of the messenger pkg as its notification: sender as title, the message as text, a reply action. */
    public static StatusBarNotification message(Context context, String pkg, int id, String sender, String text, long time,
                                                PendingIntent reply) {
        // The MessagingStyle carries the same sender and text as title and content, so code
        // reading either form sees the message.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "messages")
                .setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle(sender).setContentText(text).setWhen(time)
                .setStyle(new NotificationCompat.MessagingStyle(new Person.Builder().setName("You").build())
                        .addMessage(text, time, new Person.Builder().setName(sender).build()));
        // A null reply leaves the notification without any action.
        if (reply != null) {
            builder.addAction(new NotificationCompat.Action.Builder(0, "Reply", reply)
                    .addRemoteInput(new RemoteInput.Builder("extra_remote_reply").setLabel("Reply").build()).build());
        }
        // pkg is used as both package and op package, with no tag, this process's uid, no override
        // group key, and time as the post time.
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, builder.build(),
                Process.myUserHandle(), null, time);
    }
}
