/*
 * Runs the new-status path end to end. With the notification and auto_save prefs and the folder
 * document URIs stored, the main screen starts WAStatusService, which goes foreground on the
 * New_Status channel and creates a StatusObserver on the WhatsApp .Statuses folder. The test
 * closes the main screen and writes a three-byte file into that folder. It then hands the observer
 * a MOVED_TO event, replays the service start the observer asks for, and checks the posted
 * notification and the copy under Download/StatusSaverPlay/WhatsApp. A final STOP_ACTION stops the
 * service and turns the notification pref off.
 */
package statussaver.statusdownloader.videodownloader.wastatus.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.FileObserver;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import observer.StatusObserver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.service.WAStatusService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

/** The new-status watcher posts a notification for a new status and, with auto-save, copies it, after the main screen closed too. */
@RunWith(RobolectricTestRunner.class)
public class StatusWatcherTest {
    /**
     * Plain file path of the folder that the stored WA_WHATSAPP_DOC_URI document names; the test
     * writes into it through java.io.
     */
    private static final String STATUSES = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    /**
     * The nanoTime suffix makes the name unique per run, so a file left by another run cannot
     * satisfy the length check.
     */
    private final String name = "c_watch_" + System.nanoTime() + ".jpg";

    @After
    public void tearDown() {
        // Removes both the source and the auto-saved copy after every run; delete() on a missing
        // file just returns false.
        new File(STATUSES + name).delete();
        new File("/storage/emulated/0/Download/StatusSaverPlay/WhatsApp/" + name).delete();
    }

    @Test
    public void newStatusIsNotifiedAndAutoSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.setUp(app);
        // Creates the auto-save target folder up front; the copy is later looked for in it.
        new File("/storage/emulated/0/Download/StatusSaverPlay/WhatsApp").mkdirs();
        // the picked tree's .Statuses document, as the folder setup stores it
        app.getSharedPreferences("status_saver", Context.MODE_PRIVATE).edit()
                .putBoolean("notification", true).putBoolean("auto_save", true)
                .putString("WA_BASE_DOC_URI", "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
                .putString("WA_WHATSAPP_DOC_URI", "content://com.android.externalstorage.documents/tree/"
                        + "primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
                .commit();

        // the main screen starts the service, and watches the same folders while it is open
        ActivityController<MainActivityB> main = Robolectric.buildActivity(MainActivityB.class).setup();
        // Runs the main screen's posted work, which includes the startService call read next.
        ShadowLooper.idleMainLooper();
        // Robolectric only records the started-service intent, so the service is built from it by
        // hand.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WAStatusService.class.getName(), start.getComponent().getClassName());
        ServiceController<WAStatusService> service = Robolectric.buildService(WAStatusService.class, start).create().startCommand(0, 1);
        // A foreground notification on New_Status shows the service promoted itself during
        // onStartCommand.
        Notification foreground = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("New_Status", foreground.getChannelId());

        StatusObserver observer = null;
        // Polls the private field every 50 ms for up to 300 tries, about 15 seconds, without
        // idling the looper, because another thread fills it in.
        for (int i = 0; i < 300 && observer == null; i++) {
            Thread.sleep(50);
            observer = (StatusObserver) field(service.get(), "whatsAppObserver");
        }
        assertNotNull(observer);
        // back on the main screen: it closes, the service's watch goes on
        main.pause().stop().destroy();
        // The observer's shadow still holding watcherRunnable shows the observer was not stopped
        // when the screen closed.
        assertNotNull(field(Shadow.extract(observer), "watcherRunnable")); // Robolectric's watch of the folder
        // a messenger writes the status elsewhere and moves it in; Robolectric's FileObserver reports no
        // MOVED_TO, so the event is handed over as the kernel would
        try (FileOutputStream out = new FileOutputStream(STATUSES + name)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Called on the test thread with the bare name, as the kernel reports a path relative to
        // the watched folder.
        observer.onEvent(FileObserver.MOVED_TO, name);
        // The observer reacts with a startService carrying NEW_NOTIFICATION_ACTION, which is
        // replayed into the running service as start id 2.
        Intent notify = shadowOf(app).getNextStartedService();
        assertEquals("NEW_NOTIFICATION_ACTION", notify.getAction());
        service.withIntent(notify).startCommand(0, 2);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getNotification(12);
        assertEquals("New_Status_Found", posted.getChannelId());
        // A non-null channel shows the service created New_Status_Found before posting on it.
        assertNotNull(manager.getNotificationChannel("New_Status_Found"));
        File copy = new File("/storage/emulated/0/Download/StatusSaverPlay/WhatsApp/" + name);
        // The copy finishes asynchronously. length() is 0 while the file is missing, so the loop
        // idles and sleeps until it reaches 3 bytes or about 15 seconds pass.
        for (int i = 0; i < 300 && copy.length() != 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(3, copy.length());

        // the notification's stop action turns both prefs off and stops the service
        service.withIntent(new Intent(app, WAStatusService.class).setAction("STOP_ACTION")).startCommand(0, 3);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The default of true makes the check fail if the key were only removed rather than set to
        // false.
        assertTrue(!app.getSharedPreferences("status_saver", Context.MODE_PRIVATE).getBoolean("notification", true));
    }

    /**
     * Searches only the runtime class's own declared fields, so a field declared in a superclass
     * throws NoSuchFieldException; at the watcherRunnable check the owner is the shadow object.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
