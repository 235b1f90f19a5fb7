/*
 * Walks the Saved tab of the new main screen with two three-byte images that Screens.file writes
 * straight into the save folder, so they count as already saved. The first image is opened in the
 * viewer and its repost URI is checked. The selection bar then shares and reposts the second
 * image, and finally deletes the first after its dialog is confirmed. The adapter found at the
 * first lookup is kept and polled at the end, so the check relies on the list keeping that adapter
 * instance.
 */
package statusjobs;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.statusui.StatusAdapter;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static statusjobs.Screens.*;

/** The Saved tab lists a saved status, opens it, shares another and deletes it (only it) after its dialog. */
@RunWith(RobolectricTestRunner.class)
public class SavedTabTest {
    private final Screens screens = new Screens();
    private final File saveDir = new File(StatuesAppType.WHATSAPP.getSavePath());

    @After
    public void tearDown() {
        screens.cleanUp();
    }

    @Test
    public void savedTabListsOpensSharesAndDeletes() throws Exception {
        File saved = screens.file(saveDir, "a2_saved_", ".jpg");
        File shared = screens.file(saveDir, "a2_shared_", ".jpg");
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.page_status).findViewById(R.id.tl_main_tabs);
        // Tab index 3 is the Saved tab; settle lets its list load from disk.
        tabs.getTabAt(3).select();
        settle();

        // listed under a date header; a tap opens the viewer at it
        RecyclerView.ViewHolder row = row(main.findViewById(R.id.page_status), StatusAdapter.class, saved.getName());
        StatusAdapter adapter = (StatusAdapter) row.getBindingAdapter();
        // The first item carries the date-header flag.
        assertTrue(adapter.items.get(0).getHasHeader());
        row.itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull(open);
        StatusViewerActivity viewer = Robolectric.buildActivity(StatusViewerActivity.class, open).setup().get();
        settle();
        assertEquals(saved.getName(), viewer.statusList.get(viewer.binding.viewPager.getCurrentItem()).getFileName());
        // its repost hands the messenger a content URI of the saved file
        viewer.binding.repostLayout.performClick();
        // The viewer's repost is started directly, without a chooser, so the stream is read from
        // the started intent itself.
        Uri reposted = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", reposted.getScheme());
        // Matching "/" plus the name requires the whole final segment to be the saved file's name.
        assertTrue(reposted.getPath().endsWith("/" + saved.getName()));
        // The viewer is finished before returning to the main screen's selection bar.
        viewer.finish();

        // share of the selection: the file through the app's FileProvider
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // A long click on a row starts a selection of just that file.
        row(main.findViewById(R.id.page_status), StatusAdapter.class, shared.getName()).itemView.performLongClick();
        // ivAction9 shares the selection through a chooser.
        main.getBinding().toolbarBinding.ivAction9.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The authority is the app's FileProvider, not a raw file path.
        assertEquals("statussaver.statusdownloader.videodownloader.wastatus.provider", streams.get(0).getAuthority());
        assertTrue(streams.get(0).getPath().endsWith("/" + shared.getName()));
        // repost hands the messenger the same content URI
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        row(main.findViewById(R.id.page_status), StatusAdapter.class, shared.getName()).itemView.performLongClick();
        // ivAction8 reposts; its intent is also wrapped, so it is read from the started intent's
        // EXTRA_INTENT.
        main.getBinding().toolbarBinding.ivAction8.performClick();
        Intent repost = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The list comparison is element by element, so it requires the same URI in the same
        // position.
        assertEquals(streams, repost.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // delete: the selection bar's action asks first, OK removes the selected file and its row, not the shared one
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        row(main.findViewById(R.id.page_status), StatusAdapter.class, saved.getName()).itemView.performLongClick();
        // In the Saved tab ivAction6 opens a confirmation dialog first, so the file must still
        // exist at this point.
        main.getBinding().toolbarBinding.ivAction6.performClick();
        assertTrue(saved.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okBtn).performClick();
        // Removal is polled because it may finish after the click returns.
        waitFor(() -> !saved.exists());
        // The captured adapter's items are scanned until no model has the deleted file's name.
        waitFor(() -> {
            for (Object m : adapter.items) {
                if (saved.getName().equals(((statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel) m).getFileName())) return false;
            }
            return true;
        });
        // Only the selected file is removed; the shared file stays.
        assertTrue(shared.exists());
    }
}
