/*
 * Checks share and repost from the selection bar of the new main screen and from the viewer.
 * select() lets a second of looper time pass, long-clicks one row and clicks the other so both are
 * selected. chosen() pops the next started activity and unwraps its chooser, and assertStreams
 * checks the stream URIs against the files' names. The same two statuses are selected again before
 * the repost, then the second one is opened in the viewer for its own share and repost.
 */
package statusjobs;

import android.content.Intent;
import android.net.Uri;
import app.statusui.StatusListAdapter;
import java.io.File;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static statusjobs.Screens.*;

/** Share and repost of selected statuses (selection bar) and of the viewer's status. */
@RunWith(RobolectricTestRunner.class)
public class ShareRepostTest {
    private final Screens screens = new Screens();
    /**
     * Passed to status() so that any saved copies are also removed in tearDown.
     */
    private final File saveDir = new File(StatuesAppType.WHATSAPP.getSavePath());

    @After
    public void tearDown() {
        screens.cleanUp();
    }

    @Test
    public void selectionAndViewerShareAndRepost() throws Exception {
        File first = screens.status("a2_share_", saveDir);
        File second = screens.status("a2_share_", saveDir);
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();

        select(main, first, second);
        // ivAction9 shares the selection through a chooser.
        main.getBinding().toolbarBinding.ivAction9.performClick();
        Intent share = chosen(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertStreams(share.getParcelableArrayListExtra(Intent.EXTRA_STREAM), first, second);

        select(main, first, second);
        // ivAction8 reposts the same selection, also through a chooser.
        main.getBinding().toolbarBinding.ivAction8.performClick();
        Intent repost = chosen(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, repost.getAction());
        // Repost is aimed at the messenger's package, while share is left to the chooser.
        assertEquals("com.whatsapp", repost.getPackage());
        assertStreams(repost.getParcelableArrayListExtra(Intent.EXTRA_STREAM), first, second);

        // One second passes so the row accepts a tap again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // A plain tap with no selection opens the viewer at that status.
        row(main.findViewById(R.id.page_status), StatusListAdapter.class, second.getName()).itemView.performClick();
        StatusViewerActivity viewer = Robolectric.buildActivity(StatusViewerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        viewer.binding.shareLayout.performClick();
        // The viewer's share goes through a chooser and carries only the shown status.
        Intent viewerShare = chosen(viewer);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, viewerShare.getAction());
        assertStreams(viewerShare.getParcelableArrayListExtra(Intent.EXTRA_STREAM), second);
        settle();
        viewer.binding.repostLayout.performClick();
        // The viewer's repost is not wrapped in a chooser and uses ACTION_SEND with a single
        // stream, which is put in a one-item list to reuse assertStreams.
        Intent viewerRepost = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, viewerRepost.getAction());
        assertEquals("com.whatsapp", viewerRepost.getPackage());
        assertStreams(java.util.Collections.singletonList(viewerRepost.getParcelableExtra(Intent.EXTRA_STREAM)), second);
    }

    private static void select(MainActivityB main, File first, File second) throws Exception {
        // a row takes taps again half a second after the last one
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        row(main.findViewById(R.id.page_status), StatusListAdapter.class, first.getName()).itemView.performLongClick();
        row(main.findViewById(R.id.page_status), StatusListAdapter.class, second.getName()).itemView.performClick();
        // The title counts the selected items, two after the long click and the tap.
        assertEquals("2", main.getBinding().toolbarBinding.tvTitle.getText().toString());
    }

    /** The intent inside the chooser that the activity started last. */
    private static Intent chosen(android.app.Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Null if the chooser carries no inner intent.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The streams are content URIs of exactly these files. */
    private static void assertStreams(java.util.List<? extends android.os.Parcelable> streams, File... files) {
        assertNotNull(streams);
        java.util.Set<String> names = new java.util.HashSet<>();
        for (android.os.Parcelable stream : streams) {
            Uri uri = (Uri) stream;
            // The message is the URI itself, so a failure shows which stream was not a content
            // URI.
            assertEquals(uri.toString(), "content", uri.getScheme());
            // The last segment is decoded and cut down to a file name, so a segment that still
            // holds an encoded folder path reduces to the bare name.
            names.add(new File(Uri.decode(uri.getLastPathSegment())).getName());
        }
        java.util.Set<String> expected = new java.util.HashSet<>();
        for (File f : files) expected.add(f.getName());
        // The size is checked apart from the name set because the set merges duplicates, so two
        // URIs of one file would otherwise pass.
        assertEquals(files.length, streams.size());
        assertEquals(expected, names);
    }
}
