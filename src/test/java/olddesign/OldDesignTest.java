/*
 * Exercises the old-design main screen end to end under Robolectric, with Firebase Remote Config's
 * is_old_design_shown default forced to true. start() follows the real launch path from the
 * launcher intent through consent and any outside intents until MainActivityA appears. The tests
 * then check the bottom navigation, the premium offer on every third splash, listing and saving a
 * status, and sharing, reposting and deleting saved files. Files placed under Host.STORAGE are
 * kept in the status and shared fields, so tearDown can remove them and clear the defaults.
 * Scanning and file work finish off the main thread, so the helpers poll with settle and short
 * sleeps for at most 300 rounds before asserting.
 */
package olddesign;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.adapters.StatusAdapter;
import app.livestatus.LiveStatusFragment;
import app.livestatus.SavedStatusesFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The old design's main screen, which the start opens when Remote Config's is_old_design_shown is true. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1200dp")
public class OldDesignTest {

    @After
    public void tearDown() {
        // Deletes the placed status and any saved copy with the same name in the download folder,
        // so later tests find no leftovers; null means this test placed none.
        if (status != null) {
            status.delete();
            new File(Host.STORAGE, "Download/StatusSaverPlay/WhatsApp/" + status.getName()).delete();
        }
        if (shared != null) shared.delete();
        // Resetting the defaults to an empty map removes the flag for later tests in the same
        // process.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    @Test
    public void flagLeadsStartToOldDesign() throws Exception {
        MainActivityA main = start();
        // The fromSplash extra shows that MainActivityA was reached through the splash, not built
        // directly.
        assertTrue(main.getIntent().getBooleanExtra("fromSplash", false));
        // The first dialog after the start is the folder-access sheet; it is dismissed so that
        // click() falls back to the activity's own views.
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertTrue(texts(permissions.getWindow().getDecorView()).contains("Statuses folder access"));
        permissions.dismiss();
        String status = texts(main.findViewById(R.id.page_status));
        for (String tab : new String[]{"Images", "Videos", "Audios", "Saved"}) assertTrue(tab, status.contains(tab));
        // Page indexes are 0 for statuses, 1 for recovery and 2 for fonts; the messenger nav entry
        // returns to 0.
        assertEquals(0, main.getBinding().viewPager.getCurrentItem());
        click(main, "ly_recover_chat");
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.page_recovery));
        assertTrue(texts(main.findViewById(R.id.page_recovery)).contains("Chats"));
        click(main, "ly_nav_direct_message");
        assertEquals(2, main.getBinding().viewPager.getCurrentItem());
        assertTrue(texts(main.findViewById(R.id.page_fonts)).contains("All Fonts"));
        click(main, "ly_nav_whatsapp");
        assertEquals(0, main.getBinding().viewPager.getCurrentItem());
    }

    /** Every third start, the splash of this design offers an unpaid user the premium screen. */
    @Test
    public void everyThirdStartTheSplashOffersPremium() throws Exception {
        // The flag is set before getApplication, so under LazyApplication it is already in place
        // when the application first loads.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_old_design_shown", true));
        RuntimeEnvironment.getApplication();
        StringBuilder next = new StringBuilder();
        // Three starts run in one process, and the expected record is main, main, premium, so the
        // start count must carry over between splash instances within the test.
        for (int start = 0; start < 3; start++) {
            Activity splash = Robolectric.buildActivity(
                    statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity.class).setup().get();
            // Advances the main looper 13 simulated seconds so the splash's timed work can start
            // the next screen.
            settle(13);
            String started = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
            // Only the simple name is kept, so ...ui.main.MainActivityA becomes MainActivityA. A
            // space follows each name, which is why the expected string ends with one.
            next.append(started.substring(started.lastIndexOf('.') + 1)).append(' ');
        }
        assertEquals("MainActivityA MainActivityA PremiumActivity ", next.toString());
    }

    /** The texts of the views shown under view, one a line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible or gone view gives empty text for its whole subtree, so only what the user
        // can see is matched.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void statusListsAndSaves() throws Exception {
        // The file goes in the .Statuses folder of the first Host.MEDIA entry, which the Images
        // list is expected to show; the nanoTime suffix keeps the name unique.
        status = new File(Host.STORAGE, Host.MEDIA[0] + "/.Statuses/olddesign_" + System.nanoTime() + ".jpg");
        status.getParentFile().mkdirs();
        java.nio.file.Files.write(status.toPath(), new byte[]{1, 2, 3});
        MainActivityA main = startWithFolderAccess();
        // the Images tab lists it
        WhatsappStatusMainFragment.binding.tabLayout.getTabAt(1).select();
        int position = -1;
        LiveStatusFragment images = null;
        // Polls up to 300 rounds of looper idling plus 50 ms, about 15 s, until the scan puts the
        // file in the Images adapter. Early rounds may find no fragment yet, hence the null check.
        for (int i = 0; i < 300 && position < 0; i++) {
            settle(0);
            Thread.sleep(50);
            images = liveFragment(main, "Images");
            if (images != null) for (int p = 0; p < images.statusAdapter.statuses.size(); p++) {
                if (status.getName().equals(images.statusAdapter.statuses.get(p).getFileName())) position = p;
            }
        }
        assertTrue(position >= 0);
        RecyclerView list = images.getView().findViewById(R.id.rv_statuses);
        // Scrolling and then settling binds the row, so findViewHolderForAdapterPosition returns a
        // holder.
        list.scrollToPosition(position);
        settle(0);
        // its download icon saves it
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_download_img).performClick();
        // The saved copy keeps the status's file name in the download folder, the same path
        // tearDown deletes.
        File saved = new File(Host.STORAGE, "Download/StatusSaverPlay/WhatsApp/" + status.getName());
        // Saving finishes off the main thread, so the test polls for the file instead of asserting
        // at once.
        for (int i = 0; i < 300 && !saved.exists(); i++) {
            settle(0);
            Thread.sleep(50);
        }
        assertTrue(saved.exists());
    }

    /**
     * Files created by a test are held in fields so tearDown can delete them even when an
     * assertion fails partway through.
     */
    private File status;
    private File shared;

    /** In the old design, the Saved tab shares and reposts a selected saved status, then deletes another (only it) after its dialog. */
    @Test
    public void savedTabDeletesAndShares() throws Exception {
        File dir = new File(Host.STORAGE, "Download/StatusSaverPlay/WhatsApp");
        dir.mkdirs();
        status = new File(dir, "olddesign_saved_" + System.nanoTime() + ".jpg");
        java.nio.file.Files.write(status.toPath(), new byte[]{1, 2, 3});
        // Backdating by 30 days, 30*24*60*60*1000 = 2,592,000,000 ms, puts this file after the
        // shared one in the newest-first list. The 30L literal keeps the product from overflowing
        // int.
        status.setLastModified(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000);
        shared = new File(dir, "olddesign_shared_" + System.nanoTime() + ".jpg");
        java.nio.file.Files.write(shared.toPath(), new byte[]{1, 2, 3});
        MainActivityA main = startWithFolderAccess();
        // Index 4 is the Saved tab, just as index 1 is Images.
        WhatsappStatusMainFragment.binding.tabLayout.getTabAt(4).select();
        settle(1);
        SavedStatusesFragment saved = null;
        // The Saved fragment is found by its type among the activity's fragments; if there are
        // several, the last match wins.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SavedStatusesFragment) saved = (SavedStatusesFragment) f;
        }
        StatusAdapter adapter = saved.statusAdapter;
        RecyclerView list = saved.getView().findViewById(R.id.rv_statuses);
        // newest first: the status saved a month ago comes after the one saved now
        assertTrue(savedRow(list, adapter, shared).getAdapterPosition() < savedRow(list, adapter, status).getAdapterPosition());
        // share of the selection: the file through the app's FileProvider
        savedRow(list, adapter, shared).itemView.performLongClick();
        main.getBinding().includes.ivShareSelected.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        java.util.ArrayList<android.net.Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The authority is the app's FileProvider, so the receiver gets a content URI rather than
        // a file path.
        assertEquals("statussaver.statusdownloader.videodownloader.wastatus.provider", streams.get(0).getAuthority());
        assertTrue(streams.get(0).getPath().endsWith("/" + shared.getName()));
        // repost of the selection to the messenger: the same content URI, which opens with the file's bytes
        settle(1);
        savedRow(list, adapter, shared).itemView.performLongClick();
        main.getBinding().includes.ivDeleteSelected.performClick();
        // On this tab, ivDeleteSelected starts the repost chooser, and its inner intent carries
        // the same stream list as the share.
        Intent repost = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(streams, repost.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Reading the URI through the content resolver shows that the provider maps it back to the
        // file's three bytes.
        try (java.io.InputStream in = main.getContentResolver().openInputStream(streams.get(0))) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        // delete of another: the selection bar asks first, OK removes that file and its row only
        settle(1);
        savedRow(list, adapter, status).itemView.performLongClick();
        // on the saved tab the selection bar's download icon is the delete icon
        main.getBinding().includes.ivDownloadSelected.performClick();
        // The file still exists at this point, because deletion waits for OK in the confirmation
        // dialog.
        assertTrue(status.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okBtn).performClick();
        // Waits until the file is gone and its row has left the adapter, since both happen
        // asynchronously; 300 rounds bound the wait.
        for (int i = 0; i < 300 && (status.exists() || indexOf(adapter, status) >= 0); i++) {
            settle(0);
            Thread.sleep(50);
        }
        assertFalse(status.exists());
        assertEquals(-1, indexOf(adapter, status));
        // The shared file still existing shows that only the selected file was deleted.
        assertTrue(shared.exists());
    }

    /**
     * Linear search by file name that returns the first matching adapter position, or -1 when
     * there is none; the nanoTime suffixes keep names unique.
     */
    private static int indexOf(StatusAdapter adapter, File file) {
        for (int p = 0; p < adapter.getItems().size(); p++) {
            if (file.getName().equals(adapter.getItems().get(p).getFileName())) return p;
        }
        return -1;
    }

    /** The saved tab's row of the placed file, waited for and laid out. */
    private RecyclerView.ViewHolder savedRow(RecyclerView list, StatusAdapter adapter, File file) throws Exception {
        int position = -1;
        // The assignment inside the condition refreshes position on every round, so the loop ends
        // as soon as the row appears.
        for (int i = 0; i < 300 && (position = indexOf(adapter, file)) < 0; i++) {
            settle(0);
            Thread.sleep(50);
        }
        assertTrue(position >= 0);
        list.scrollToPosition(position);
        // Measuring and laying out in a 1080 by 1920 box binds the rows, so the lookup can return
        // the row scrolled to.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The status page's live list of this type. */
    private static LiveStatusFragment liveFragment(MainActivityA main, String type) {
        // Matching on statusType tells apart live fragments of different types; the method returns
        // null while the page has not created the requested one.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveStatusFragment && type.equals(((LiveStatusFragment) f).statusType)) return (LiveStatusFragment) f;
        }
        return null;
    }

    /** The start, then the permission sheet's folder row: an instruction screen over the folder picker, answered as the user does. */
    private MainActivityA startWithFolderAccess() throws Exception {
        MainActivityA main = start();
        click(main, "cl_folder_permission");
        Intent next;
        // Reads every intent started from the folder row. Host.answer replies to the ones it
        // handles, and after each answer two simulated seconds pass so the result arrives before
        // the next intent is read.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (Host.answer(main, next)) settle(2);
        }
        return main;
    }

    /** The start as a user goes through it, with the Remote Config flag set before the process starts. */
    private MainActivityA start() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_old_design_shown", true));
        // Under LazyApplication, this call is what first loads the application, after the flag has
        // been set.
        Application app = RuntimeEnvironment.getApplication();
        Host.setUp(app);
        // a phone with WhatsApp on it
        android.content.pm.PackageInfo whatsapp = new android.content.pm.PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new android.content.pm.ApplicationInfo();
        whatsapp.applicationInfo.packageName = whatsapp.packageName;
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        // The start uses the app's own launcher intent, so the first screen is the one the
        // manifest declares.
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(activity, "agree_txt");
        // Follows started intents until MainActivityA appears. Intents for this app's package are
        // built as activities, and all others must be handled by Host.answer. A null intent fails
        // with the name of the activity where the flow stopped.
        while (!(activity instanceof MainActivityA)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("nothing started after " + activity, next);
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                activity = launch(next);
            } else {
                assertTrue(Host.answer(activity, next));
                settle(2);
            }
        }
        return (MainActivityA) activity;
    }

    private static Activity launch(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so only explicit intents can be
        // launched here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Thirteen simulated seconds let the new activity's timed work run before the caller looks
        // at it.
        settle(13);
        return activity;
    }

    private static void click(Activity activity, String name) throws Exception {
        // Ids are looked up by resource name at run time. A name that is not among the resources
        // gives 0 and then a null view, which the assertion reports by name.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so its controls take precedence over views with the
        // same id underneath; a dismissed dialog is skipped.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        assertNotNull(name, view);
        view.performClick();
        settle(2);
    }

    /**
     * Each round advances the main looper one simulated second and sleeps 50 ms of real time for
     * background threads, then runs whatever is due; settle(0) does only that last step.
     */
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
