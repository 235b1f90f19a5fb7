/*
 * Tests the notification listener service's watching of the messengers' media folders under
 * Robolectric. setUp creates every watched folder and starts the service. A file arrives when it
 * is written and the matching FileObserver field of the service is called with MOVED_TO. A real
 * delete then reaches the observers through Robolectric's folder watcher. Results are read from
 * media_recover_table through row and savedRow, and from the Recover tab's RecoverMediaFragment
 * inside MainActivityB. waitFor also hands back every intent the service started, records each in
 * delivered and runs it through the controller, so work the service sends to itself really
 * happens.
 */
package deletedmedia;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.FileObserver;
import android.view.View;
import com.google.android.exoplayer2.Player;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.MediaRecoveryAdapter;
import app.statusui.RecoverMediaFragment;
import java.util.concurrent.TimeUnit;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messengers' media folders are watched, new files kept, deleted ones flagged and announced. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMediaRecoveryTest {
    static final String WA = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/";
    static final String WB = "/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/";
    static final String GB = "/storage/emulated/0/Android/media/com.gbwhatsapp/GBWhatsApp/Media/";
    /**
     * With eight kinds and four folder spellings per kind (GB gets two), setUp creates 8 × 4 = 32
     * watched folders.
     */
    static final String[] KINDS = {"Images", "Video", "Audio", "Documents", "Animated Gifs", "Stickers", "Voice Notes", "Video Notes"};

    Application app;
    /**
     * Built once per test; it supplies the service instance for reflection and runs the start
     * commands that waitFor replays.
     */
    ServiceController<NotificationListenService> controller;
    /**
     * Every file a test writes, including the public save copy, is deleted in tearDown whether or
     * not the test passed.
     */
    final List<File> created = new ArrayList<>();
    /**
     * Raised before each replayed start, so every startCommand gets a new start id: 1, 2, 3 and so
     * on.
     */
    int startId;
    /**
     * One "action extra" entry per replayed intent, in delivery order. The file-created test reads
     * it.
     */
    final List<String> delivered = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Host.setUp(app);
        // the save folder, as the app's first run makes it
        new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia").mkdirs();
        // the folders the service watches; the FileObserver stand-in needs them to exist
        for (String kind : KINDS) {
            new File(WA + "WhatsApp " + kind).mkdirs();
            new File(WB + "WhatsApp Business " + kind).mkdirs();
            new File(GB + "GBWhatsApp " + kind).mkdirs();
            new File(GB + "GB WhatsApp " + kind).mkdirs();
        }
        // Only create() runs, with no start command, so the observers are set up from the
        // service's creation alone.
        controller = Robolectric.buildService(NotificationListenService.class).create();
        // the stickers observers start watching last
        waitFor(() -> observer("gbStickersObserver") != null && watching(observer("gbStickersObserver")));
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Files the service or a test already deleted are still in the list; for them delete just
        // returns false.
        for (File file : created) {
            file.delete();
        }
    }

    @Test
    public void newFilesAreKeptAndADeletedOneIsFlaggedAndAnnounced() throws Exception {
        // nanoTime keeps file names new, so a name never matches a row or file left by an earlier
        // test.
        String stamp = "e" + System.nanoTime();
        File image = arrive("whatsappImagesObserver", WA + "WhatsApp Images/", "IMG-" + stamp + ".jpg");
        File video = arrive("businessVideosObserver", WB + "WhatsApp Business Video/", "VID-" + stamp + ".mp4");
        // The service keeps its copy under filesDir/DeletedMedia with the original name; this is
        // the path the row must store.
        File copy = new File(app.getFilesDir(), "DeletedMedia/" + image.getName());
        waitFor(() -> row(video.getName()) != null && row(image.getName()) != null);

        // Row format is "type statusType isDeleted path": an image row from the regular folder,
        // not deleted, whose path is the internal copy rather than the original.
        assertEquals("IMAGE_VIEW_TYPE WHATSAPP 0 " + copy.getPath(), row(image.getName()));
        // The business folder's video gets its own status type, and its copy goes into the same
        // DeletedMedia folder as the image's copy.
        assertEquals("VIDEO_VIEW_TYPE BUSINESS_WA 0 " + new File(copy.getParent(), video.getName()).getPath(), row(video.getName()));
        assertTrue(copy.exists());

        // the messenger deletes the original: the real DELETE event from the watched folder
        assertTrue(image.delete());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // " 1 " with spaces on both sides matches the isDeleted field between status type and
        // path. Notification id 11 must have been posted too.
        waitFor(() -> row(image.getName()).contains(" 1 ") && shadowOf(manager).getNotification(11) != null);
        Notification notification = shadowOf(manager).getNotification(11);
        assertEquals("Deleted_Media", notification.getChannelId());
        // Deleting one original leaves the other file's row unflagged.
        assertTrue(row(video.getName()).contains(" 0 "));
    }

    @Test
    public void theMediaTabListsTheRecoveredImageSharesAndSavesIt() throws Exception {
        File image = arrive("whatsappImagesObserver", WA + "WhatsApp Images/", "IMG-e" + System.nanoTime() + ".jpg");
        waitFor(() -> row(image.getName()) != null);
        assertTrue(image.delete());
        waitFor(() -> row(image.getName()).contains(" 1 "));
        // Expected public copy location. It goes into created so the copy is removed after the
        // test.
        File saved = new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", image.getName());
        created.add(saved);

        MainActivityB activity = Robolectric.buildActivity(MainActivityB.class).setup().get();
        // the recover page stands next to the first page, built with it (switching pages still
        // fails in the status page's observer: StatusViewerFragment cast to LiveStatusFragment)
        waitFor(() -> find(activity.getSupportFragmentManager(), WARecoveryMainFragmentX.class) != null);
        find(activity.getSupportFragmentManager(), WARecoveryMainFragmentX.class).binding.tabLayout.getTabAt(1).select();
        // Re-reads the fragment on each poll because it may not exist yet when the tab is first
        // selected.
        waitFor(() -> media(activity) != null && media(activity).adapter != null && position(media(activity), image.getName()) >= 0);
        RecoverMediaFragment media = media(activity);
        // A spec of 0 is UNSPECIFIED with size 0; the layout to 1080×1920 then binds the visible
        // rows so a holder can be found.
        media.binding.recyclerView.measure(0, 0);
        media.binding.recyclerView.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = media.binding.recyclerView.findViewHolderForAdapterPosition(position(media, image.getName()));
        // A long press starts selection, and the selection bar then acts on media.selectedItems.
        holder.itemView.performLongClick();
        assertEquals(image.getName(), media.selectedItems.get(0).getName());

        // share: the selection bar's share button, the chooser a second later
        activity.getBinding().toolbarBinding.ivNotification.performClick();
        // Runs the tasks due within the next second of looper time, which includes the delayed
        // start of the chooser.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT. One selected item gives one
        // stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals(View.GONE, media.binding.loadingLayout.getVisibility());

        // save: the selection bar's download button
        activity.getBinding().toolbarBinding.ivAction7.performClick();
        // savedRow must read "1 <public path>": isSaved set and publicPath pointing at the new
        // copy.
        waitFor(() -> saved.exists() && savedRow(image.getName()).equals("1 " + saved.getPath()));

        // a pull lists an image recovered since, and the spinner stops
        File later = arrive("whatsappImagesObserver", WA + "WhatsApp Images/", "IMG-e" + System.nanoTime() + ".jpg");
        waitFor(() -> row(later.getName()) != null);
        assertTrue(later.delete());
        waitFor(() -> row(later.getName()).contains(" 1 "));
        // No gesture is simulated. The listener is read from SwipeRefreshLayout's private field
        // and onRefresh is called, as a pull would call it. Setting refreshing first lets the wait
        // see the fragment turn the spinner off.
        Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        media.binding.swipeRefresh.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(media.binding.swipeRefresh)).onRefresh();
        waitFor(() -> position(media, later.getName()) >= 0 && !media.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void recoveredMediaOpenInTheirViewersAndADeletedOneGoesWithItsRow() throws Exception {
        String stamp = "e" + System.nanoTime();
        File image = arrive("whatsappImagesObserver", WA + "WhatsApp Images/", "IMG-" + stamp + ".jpg");
        File video = arrive("whatsappVideosObserver", WA + "WhatsApp Video/", "VID-" + stamp + ".mp4");
        File doc = arrive("whatsappDocumentsObserver", WA + "WhatsApp Documents/", "DOC-" + stamp + ".txt");
        File audio = arrive("whatsappAudiosObserver", WA + "WhatsApp Audio/", "AUD-" + stamp + ".mp3");
        waitFor(() -> row(image.getName()) != null && row(video.getName()) != null && row(doc.getName()) != null && row(audio.getName()) != null);
        // && stops at the first failed delete, so the assertion fails and the rest stay on disk
        // until tearDown.
        assertTrue(image.delete() && video.delete() && doc.delete() && audio.delete());
        waitFor(() -> row(image.getName()).contains(" 1 ") && row(video.getName()).contains(" 1 ") && row(doc.getName()).contains(" 1 ")
                && row(audio.getName()).contains(" 1 "));
        File copy = new File(app.getFilesDir(), "DeletedMedia/" + image.getName());

        MainActivityB activity = Robolectric.buildActivity(MainActivityB.class).setup().get();
        waitFor(() -> find(activity.getSupportFragmentManager(), WARecoveryMainFragmentX.class) != null);
        find(activity.getSupportFragmentManager(), WARecoveryMainFragmentX.class).binding.tabLayout.getTabAt(1).select();
        // Waits until all four names are in the adapter's list, since the list may fill before
        // every row is flagged.
        waitFor(() -> media(activity) != null && media(activity).adapter != null
                && position(media(activity), image.getName()) >= 0 && position(media(activity), video.getName()) >= 0
                && position(media(activity), doc.getName()) >= 0 && position(media(activity), audio.getName()) >= 0);
        RecoverMediaFragment media = media(activity);

        // a tap on the image opens the image viewer, which shows the recovered copy
        holder(media, image.getName()).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), open.getComponent().getClassName());
        // The image's status type travels to the viewer as the statusType extra.
        assertEquals("WHATSAPP", open.getStringExtra("statusType"));
        ImageViewerActivity imageViewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        // The viewer shows the internal copy, since the original no longer exists.
        assertEquals(copy.getPath(), imageViewer.media.getPath());
        assertEquals(image.getName(), imageViewer.binding.titleText.getText().toString());

        // a tap on the video opens the video viewer, which plays the recovered copy
        holder(media, video.getName()).itemView.performClick();
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewerActivity.class.getName(), open.getComponent().getClassName());
        VideoViewerActivity videoViewer = Robolectric.buildActivity(VideoViewerActivity.class, open).setup().get();
        String videoCopy = new File(copy.getParent(), video.getName()).getPath();
        // The player's current item URI must be the copy in the DeletedMedia folder.
        assertEquals(videoCopy, videoViewer.player.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertEquals(video.getName(), videoViewer.binding.tvFileName.getText().toString());
        videoViewer.binding.llImgBtnShareLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("video/*", shadowOf(videoViewer).getNextStartedActivity().getType());

        // a tap on the audio's play button plays the recovered copy
        ((MediaRecoveryAdapter.AudioViewHolder) holder(media, audio.getName())).getPlayPauseButton().performClick();
        // Buffering right after the tap shows that the adapter's player began loading the copy.
        // Releasing it keeps it from running on into later steps.
        assertEquals(Player.STATE_BUFFERING, media.adapter.player.getPlaybackState());
        media.adapter.player.release();

        // a tap on the document hands it to another app through the FileProvider
        holder(media, doc.getName()).itemView.performClick();
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Expected URI: the provider authority, then "files/DeletedMedia/" and the name, mapping
        // to the copy under filesDir.
        assertEquals("content://statussaver.statusdownloader.videodownloader.wastatus.provider/files/DeletedMedia/" + doc.getName(), open.getDataString());

        // long press selects the image and shows its mark; a second one unselects it
        MediaRecoveryAdapter.ImageViewHolder imageRow = (MediaRecoveryAdapter.ImageViewHolder) holder(media, image.getName());
        imageRow.itemView.performLongClick();
        assertEquals(View.VISIBLE, imageRow.binding.selectedView.getVisibility());
        imageRow.itemView.performLongClick();
        // The second long press on a selected row removes it, leaving the selection empty.
        assertTrue(media.selectedItems.isEmpty());
        // selected again, the selection bar's delete asks, OK deletes file and row
        imageRow.itemView.performLongClick();
        // With the image selected again, ivAction5 opens the delete confirmation. Idling lets the
        // dialog show before OK is looked up.
        activity.getBinding().toolbarBinding.ivAction5.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okBtn).performClick();
        waitFor(() -> !copy.exists() && row(image.getName()) == null);
        assertTrue(new File(videoCopy).exists());
        assertTrue(row(video.getName()) != null);
    }

    /**
     * Lays the list out again on each call so rows match the current data. A name that is missing
     * gives position -1, and no holder is returned for it.
     */
    static RecyclerView.ViewHolder holder(RecoverMediaFragment media, String name) {
        media.binding.recyclerView.measure(0, 0);
        media.binding.recyclerView.layout(0, 0, 1080, 1920);
        return media.binding.recyclerView.findViewHolderForAdapterPosition(position(media, name));
    }

    @Test
    public void aFileOnlyCreatedInAWatchedFolderStaysOut() throws Exception {
        // written in place (CREATE), never moved in: the watcher reports it and the observer ignores that event
        File note = new File(WA + "WhatsApp Voice Notes/", "PTT-e" + System.nanoTime() + ".opus");
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write(new byte[512]);
        }
        created.add(note);
        // Gives the watcher's thread time to report the CREATE before the DELETE follows.
        Thread.sleep(300);
        assertTrue(note.delete());
        // The ITEM_DELETED intent for this name shows the delete was handled. By then any intent
        // the CREATE caused would already be in delivered.
        waitFor(() -> delivered.contains("ITEM_DELETED " + note.getName()));
        assertEquals(null, row(note.getName()));
        assertFalse(new File(app.getFilesDir(), "DeletedMedia/" + note.getName()).exists());
        // No NEW_ITEM_DETECTED intent may have been delivered at any point in this test.
        assertFalse(delivered.stream().anyMatch(a -> a.startsWith("NEW_ITEM_DETECTED")));
    }

    static RecoverMediaFragment media(MainActivityB activity) {
        return find(activity.getSupportFragmentManager(), RecoverMediaFragment.class);
    }

    /**
     * Depth-first search: each fragment is tested before its children, and the first instance of
     * the type is returned. Children are searched only for added fragments. Returns null when
     * nothing matches.
     */
    static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Returns the index in the full list, headers included, so it equals the adapter position;
     * headers are only skipped as matches. For example, in [header, a, header, b], b is at 3.
     * Returns -1 if the name is absent.
     */
    static int position(RecoverMediaFragment media, String name) {
        ArrayList<MediaEntity> list = media.adapter.mediaDataList;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isHeader() && name.equals(list.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** "isSaved publicPath" of the stored row. */
    static String savedRow(String name) {
        WARecoverDatabase db = KoinJavaComponent.get(WARecoverDatabase.class);
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT isSaved, publicPath FROM media_recover_table WHERE name = ?", new Object[]{name})) {
            // Returns an empty string, not null, when no row has this name.
            return c.moveToFirst() ? c.getInt(0) + " " + c.getString(1) : "";
        }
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

    /**
     * Reads the private observer field of the running service by reflection. A missing field fails
     * the test with its cause.
     */
    FileObserver observer(String field) {
        try {
            Field f = NotificationListenService.class.getDeclaredField(field);
            f.setAccessible(true);
            return (FileObserver) f.get(controller.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the host's watcher for [observer] runs (set by its startWatching). */
    static boolean watching(FileObserver observer) {
        try {
            Object shadow = Shadow.extract(observer);
            Field f = shadow.getClass().getDeclaredField("watcherRunnable");
            f.setAccessible(true);
            return f.get(shadow) != null;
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

    /** Hands the service the intents it started itself, as the system does, until [done] holds (10 s at most). */
    void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            Intent intent;
            // Drains every queued start each round, because the service may start itself several
            // times between checks.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                // If the intent has no Name_Of_Deleted_File extra, the entry ends in "null".
                delivered.add(intent.getAction() + " " + intent.getStringExtra("Name_Of_Deleted_File"));
                controller.withIntent(intent).startCommand(0, ++startId);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The message lists every intent delivered so far, showing how far the service got.
        throw new AssertionError("timed out; delivered " + delivered);
    }
}
