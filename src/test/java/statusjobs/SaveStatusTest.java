/*
 * Tests the three ways to save a status: the grid's download icon, the viewer's download button
 * and a multi-selection download. Each test builds MainActivityB with Robolectric, locates status
 * rows through the Screens helpers, clicks views directly and then polls the save folder and the
 * status models with waitFor until the work finishes. The Screens instance is shared by every
 * test, and tearDown calls its cleanUp after each one.
 */
package statusjobs;

import android.content.Intent;
import android.content.pm.PackageInfo;
import androidx.recyclerview.widget.RecyclerView;
import app.statusui.StatusListAdapter;
import app.statusui.StatusViewHolder;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static statusjobs.Screens.*;

/** Statuses saved from the grid's download icon, from the viewer's download and from a selection. */
@RunWith(RobolectricTestRunner.class)
public class SaveStatusTest {
    /**
     * Each test gets a new instance, so these helpers and the folder they track are fresh per
     * test.
     */
    private final Screens screens = new Screens();
    /**
     * Folder where saved WhatsApp statuses are expected; the assertions check for copies here by
     * file name.
     */
    private final File saveDir = new File(StatuesAppType.WHATSAPP.getSavePath());

    @After
    public void tearDown() {
        screens.cleanUp();
    }

    @Test
    public void gridAndViewerSaveCopyOnce() throws Exception {
        // The two name prefixes keep the grid case and the viewer case apart when the folder is
        // counted at the end.
        File grid = screens.status("a2_grid_", saveDir);
        File viewer = screens.status("a2_viewer_", saveDir);
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();

        // The row is looked up by the status file's name, so the assertions do not depend on the
        // list's order.
        StatusViewHolder row = (StatusViewHolder) row(main.findViewById(R.id.page_status), StatusListAdapter.class, grid.getName());
        WhatsappStatusModel model = ((StatusListAdapter) row.getBindingAdapter()).mData.get(row.getBindingAdapterPosition());
        row.binding.ivDownloadIcon.performClick();
        waitFor(() -> new File(saveDir, grid.getName()).isFile());
        // The file can appear before the model is marked, so both are awaited before the repeat
        // tap.
        waitFor(model::isDownloaded);
        ((StatusViewHolder) row(main.findViewById(R.id.page_status), StatusListAdapter.class, grid.getName()))
                .binding.ivDownloadIcon.performClick();

        // a tap on the other status opens the viewer at that status; its download saves it
        row(main.findViewById(R.id.page_status), StatusListAdapter.class, viewer.getName()).itemView.performClick();
        // The tap only queues an Intent on the shadow, so the viewer must be built from that
        // Intent by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull(open);
        StatusViewerActivity viewerActivity = Robolectric.buildActivity(StatusViewerActivity.class, open).setup().get();
        settle();
        // The viewer must open on the tapped status and not on the first item of its list.
        assertEquals(viewer.getName(), viewerActivity.statusList.get(viewerActivity.binding.viewPager.getCurrentItem()).getFileName());
        viewerActivity.binding.downloadLayout.performClick();
        waitFor(() -> new File(saveDir, viewer.getName()).isFile());
        // Waiting for the saved label makes sure the state has changed before the second tap.
        waitFor(() -> viewerActivity.binding.downloadText.getText().toString().equals(viewerActivity.getString(R.string.saved)));
        viewerActivity.binding.downloadLayout.performClick();
        settle();

        // Two files for four download taps show that each repeat tap saved no extra copy.
        assertEquals(2, saveDir.list((d, n) -> n.startsWith("a2_grid_") || n.startsWith("a2_viewer_")).length);
        assertEquals(3, new File(saveDir, viewer.getName()).length());
    }

    /** On the Business page the download icon marks its status saved, and a save in the viewer keeps the marks. */
    @Test
    public void businessSavesFromTheGridAndViewerStayMarked() throws Exception {
        // Registers an installed package with this name so the app offers a Business page.
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(business);
        File businessDir = new File(StatuesAppType.BUSINESS_WA.getSavePath());
        // These statuses are created directly under the media path instead of through
        // screens.status.
        File grid = screens.file(new File(Host.STORAGE, Host.MEDIA[1] + "/.Statuses"), "a2_bgrid_", ".jpg");
        File viewer = screens.file(grid.getParentFile(), "a2_bviewer_", ".jpg");
        // The copies that the saves will create are added to screens.made next to the created
        // statuses.
        screens.made.add(new File(businessDir, grid.getName()));
        screens.made.add(new File(businessDir, viewer.getName()));
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();
        // The profile icon opens a dialog, and choosing the Business entry there moves the app to
        // the Business page.
        main.getBinding().toolbarBinding.ivProfile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_whatsapp_business_select).performClick();

        StatusViewHolder row = (StatusViewHolder) row(main.findViewById(R.id.page_business), StatusListAdapter.class, grid.getName());
        WhatsappStatusModel model = ((StatusListAdapter) row.getBindingAdapter()).mData.get(row.getBindingAdapterPosition());
        row.binding.ivDownloadIcon.performClick();
        waitFor(() -> new File(businessDir, grid.getName()).isFile());
        // This is checked directly once the file exists, with no waiting, unlike the first test.
        assertTrue(model.isDownloaded());

        row(main.findViewById(R.id.page_business), StatusListAdapter.class, viewer.getName()).itemView.performClick();
        StatusViewerActivity viewerActivity = Robolectric.buildActivity(StatusViewerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        viewerActivity.binding.downloadLayout.performClick();
        waitFor(() -> new File(businessDir, viewer.getName()).isFile());
        settle();
        // the page shows both as saved
        waitFor(() -> {
            try {
                // Row lookup can throw while the list is rebinding; a false result makes waitFor
                // try again.
                return downloaded(main, grid) && downloaded(main, viewer);
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Finds the Business row for the file and reads the downloaded flag from the adapter's model
     * at that position.
     */
    private static boolean downloaded(MainActivityB main, File status) throws Exception {
        RecyclerView.ViewHolder row = row(main.findViewById(R.id.page_business), StatusListAdapter.class, status.getName());
        return ((StatusListAdapter) row.getBindingAdapter()).mData.get(row.getBindingAdapterPosition()).isDownloaded();
    }

    @Test
    public void selectionDownloadSavesEachSelected() throws Exception {
        File first = screens.status("a2_sel_", saveDir);
        File second = screens.status("a2_sel_", saveDir);
        File shared = screens.status("a2_shared_", saveDir);
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();
        // a status shared before: not part of the later save, and not shown as saved
        StatusViewHolder sharedRow = (StatusViewHolder) row(main.findViewById(R.id.page_status), StatusListAdapter.class, shared.getName());
        WhatsappStatusModel sharedModel = ((StatusListAdapter) sharedRow.getBindingAdapter()).mData.get(sharedRow.getBindingAdapterPosition());
        // A long click starts selection mode with the shared status as the only selected item.
        sharedRow.itemView.performLongClick();
        main.getBinding().toolbarBinding.ivAction9.performClick();
        // Runs the main looper for one second so the share action finishes before a new selection
        // begins.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        row(main.findViewById(R.id.page_status), StatusListAdapter.class, first.getName()).itemView.performLongClick();
        row(main.findViewById(R.id.page_status), StatusListAdapter.class, second.getName()).itemView.performClick();
        // The title shows the selection count: one long click and one plain click give 2.
        assertEquals("2", main.getBinding().toolbarBinding.tvTitle.getText().toString());
        main.getBinding().toolbarBinding.ivAction6.performClick();

        waitFor(() -> new File(saveDir, first.getName()).isFile() && new File(saveDir, second.getName()).isFile());
        settle();
        // Only the two selected files must be copied; the status shared earlier must stay unsaved
        // and unmarked.
        assertFalse(new File(saveDir, shared.getName()).exists());
        assertFalse(sharedModel.isDownloaded());
    }
}
