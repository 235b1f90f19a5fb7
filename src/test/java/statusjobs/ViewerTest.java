/*
 * Drives the status viewer from the main screen's status list under Robolectric. Each test places
 * a status file through Screens, builds MainActivityB and clicks that file's row. It then builds
 * StatusViewerActivity by hand from the intent the click recorded, and checks that the pager
 * opened on that file. For images the test also checks that download and share follow the page
 * shown; for video and audio it checks that the page fragment has its player. Downloads are looked
 * for by the status's own file name in saveDir.
 */
package statusjobs;

import android.content.Intent;
import android.net.Uri;
import app.statusui.StatusListAdapter;
import app.statusviewer.AudioStatusFragment;
import app.statusviewer.VideoPlayerFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static statusjobs.Screens.*;

/** The viewer opens at the tapped status, follows swipes, and downloads and shares the page shown. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private final Screens screens = new Screens();
    /**
     * The WhatsApp save folder from StatuesAppType; every download assertion looks for the source
     * file's name inside it.
     */
    private final File saveDir = new File(StatuesAppType.WHATSAPP.getSavePath());

    @After
    public void tearDown() {
        // As an @After method this runs even when an assertion failed, so a failed test still
        // leaves cleanup to Screens.
        screens.cleanUp();
    }

    @Test
    public void opensAtTappedStatusSwipesAndDownloads() throws Exception {
        // dated long ago, so that the two are listed next to each other, after any recent status
        File older = screens.status("a2_view_", saveDir);
        // The newer file gets a modification time 60_000 ms later, which is why the swipe below
        // expects it one index before the older one.
        older.setLastModified(1_000_000_000_000L);
        File newer = screens.status("a2_view_", saveDir);
        newer.setLastModified(1_000_000_060_000L);
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();

        // The click does not launch the viewer: the shadow only records the started intent.
        row(main.findViewById(R.id.page_status), StatusListAdapter.class, older.getName()).itemView.performClick();
        // getNextStartedActivity pops that recorded intent, and the viewer is built from it so it
        // receives the same extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        StatusViewerActivity viewer = Robolectric.buildActivity(StatusViewerActivity.class, open).setup().get();
        settle();
        int at = viewer.binding.viewPager.getCurrentItem();
        // The itemPosition extra defaults to -1 when absent, which can never equal a pager index,
        // so a missing extra fails here.
        assertEquals(open.getIntExtra("itemPosition", -1), at);
        assertEquals(older.getName(), viewer.statusList.get(at).getFileName());

        // a swipe to the newer status (listed just above it): the bottom bar, download and share follow it
        viewer.binding.viewPager.setCurrentItem(at - 1, false);
        // currentPosition is the activity's own index, not the pager's, so checking it proves the
        // activity followed the page change.
        settle();
        assertEquals(newer.getName(), viewer.statusList.get(viewer.currentPosition).getFileName());
        // The bar still reads Download, so the newer file has not been saved yet.
        assertEquals(viewer.getString(R.string.download), viewer.binding.downloadText.getText().toString());
        viewer.binding.downloadLayout.performClick();
        // The saved copy does not appear at once, so waitFor polls until a file of that name
        // exists in saveDir.
        waitFor(() -> new File(saveDir, newer.getName()).isFile());
        // Only the page shown is downloaded; the older status, the one first opened, must not be
        // saved.
        assertFalse(new File(saveDir, older.getName()).exists());
        viewer.binding.shareLayout.performClick();
        // Sharing starts a chooser, and the actual send intent travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Uri.decode undoes percent-encoding in the content URI, so the path can be compared with
        // the plain file name.
        assertTrue(Uri.decode(streams.get(0).toString()).endsWith("/" + newer.getName()));
    }

    @Test
    public void videoStatusPlaysInItsPageAndDownloads() throws Exception {
        File video = screens.file(new File(statussaver.statusdownloader.videodownloader.wastatus.Host.STORAGE,
                statussaver.statusdownloader.videodownloader.wastatus.Host.MEDIA[0] + "/.Statuses"), "a2_video_", ".mp4");
        // The copy the download will create is added to screens.made next to the source file.
        screens.made.add(new File(saveDir, video.getName()));
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.page_status).findViewById(R.id.tl_main_tabs)).getTabAt(1).select();
        // Tab 1 of the status page is selected before its rows are searched.
        settle();

        row(main.findViewById(R.id.page_status), StatusListAdapter.class, video.getName()).itemView.performClick();
        StatusViewerActivity viewer = Robolectric.buildActivity(StatusViewerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        int at = viewer.binding.viewPager.getCurrentItem();
        // pagerAdapter.fragments is indexed by pager position; the cast fails if the current page
        // is not a video page.
        VideoPlayerFragment page = (VideoPlayerFragment) viewer.pagerAdapter.fragments.get(at);
        assertEquals(video.getName(), page.statusModel.getFileName());
        // A non-null player shows playback was prepared for the page that became current.
        assertNotNull(page.player);
        viewer.binding.downloadLayout.performClick();
        waitFor(() -> new File(saveDir, video.getName()).isFile());
    }

    @Test
    public void audioStatusOpensItsPage() throws Exception {
        File audio = screens.file(new File(statussaver.statusdownloader.videodownloader.wastatus.Host.STORAGE,
                statussaver.statusdownloader.videodownloader.wastatus.Host.MEDIA[0] + "/.Statuses"), "a2_audio_", ".opus");
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.page_status).findViewById(R.id.tl_main_tabs)).getTabAt(2).select();
        settle();

        // The audio file sits under tab 2, which was selected just above.
        row(main.findViewById(R.id.page_status), StatusListAdapter.class, audio.getName()).itemView.performClick();
        StatusViewerActivity viewer = Robolectric.buildActivity(StatusViewerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        AudioStatusFragment page = (AudioStatusFragment) viewer.pagerAdapter.fragments.get(viewer.binding.viewPager.getCurrentItem());
        assertEquals(audio.getName(), page.status.getFileName());
        // As with video, a non-null player shows the page set up playback for the opened file.
        assertNotNull(page.player);
    }
}
