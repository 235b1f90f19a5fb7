package deletedmedia;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.FileObserver;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the messengers' media folders are watched, new files kept, deleted ones flagged and announced. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMediaRecoveryTest {
    static final String WA = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/";
    static final String WB = "/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/";
    static final String GB = "/storage/emulated/0/Android/media/com.gbwhatsapp/GBWhatsApp/Media/";
    static final String[] KINDS = {"Images", "Video", "Audio", "Documents", "Animated Gifs", "Stickers", "Voice Notes", "Video Notes"};

    Application app;
    ServiceController<NotificationListenService> controller;
    final List<File> created = new ArrayList<>();
    int startId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.setUp(app);
        // the folders the service watches; the FileObserver stand-in needs them to exist
        for (String kind : KINDS) {
            new File(WA + "WhatsApp " + kind).mkdirs();
            new File(WB + "WhatsApp Business " + kind).mkdirs();
            new File(GB + "GBWhatsApp " + kind).mkdirs();
            new File(GB + "GB WhatsApp " + kind).mkdirs();
        }
        controller = Robolectric.buildService(NotificationListenService.class).create();
        waitFor(() -> observer("gbStickersObserver") != null);
    }

    @After
    public void tearDown() {
        controller.destroy();
        for (File file : created) {
            file.delete();
        }
    }

    @Test
    public void newFilesAreKeptAndADeletedOneIsFlaggedAndAnnounced() throws Exception {
        String stamp = "e" + System.nanoTime();
        File image = arrive("whatsappImagesObserver", WA + "WhatsApp Images/", "IMG-" + stamp + ".jpg");
        File video = arrive("businessVideosObserver", WB + "WhatsApp Business Video/", "VID-" + stamp + ".mp4");
        File copy = new File(app.getFilesDir(), "DeletedMedia/" + image.getName());
        waitFor(() -> row(video.getName()) != null && row(image.getName()) != null);

        assertEquals("IMAGE_VIEW_TYPE WHATSAPP 0 " + copy.getPath(), row(image.getName()));
        assertEquals("VIDEO_VIEW_TYPE BUSINESS_WA 0 " + new File(copy.getParent(), video.getName()).getPath(), row(video.getName()));
        assertTrue(copy.exists());

        // the messenger deletes the original: the real DELETE event from the watched folder
        assertTrue(image.delete());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor(() -> row(image.getName()).contains(" 1 ") && shadowOf(manager).getNotification(11) != null);
        Notification notification = shadowOf(manager).getNotification(11);
        assertEquals("Deleted_Media", notification.getChannelId());
        assertTrue(row(video.getName()).contains(" 0 "));
    }

    /** A file as the messenger leaves it in its folder: written, then moved in (MOVED_TO, which the host's watcher can't report). */
    File arrive(String observerField, String folder, String name) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        created.add(file);
        observer(observerField).onEvent(FileObserver.MOVED_TO, name);
        return file;
    }

    FileObserver observer(String field) {
        try {
            Field f = NotificationListenService.class.getDeclaredField(field);
            f.setAccessible(true);
            return (FileObserver) f.get(controller.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** "type statusType isDeleted path" of the stored row, or null. */
    static String row(String name) {
        WARecoverDatabase db = KoinJavaComponent.get(WARecoverDatabase.class);
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT type, statusType, isDeleted, path FROM media_recover_table WHERE name = ?", new Object[]{name})) {
            return c.moveToFirst() ? c.getString(0) + " " + c.getString(1) + " " + c.getInt(2) + " " + c.getString(3) : null;
        }
    }

    /** Hands the service the intents it started itself, as the system does, until [done] holds (5 s at most). */
    void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                controller.withIntent(intent).startCommand(0, ++startId);
            }
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
