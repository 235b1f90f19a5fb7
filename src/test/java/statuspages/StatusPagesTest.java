/*
 * Tests MainActivityB against the storage Host.setUp builds. Status files are written straight
 * into each messenger's .Statuses folder. The tree URI is either written into the "status_saver"
 * preferences directly or saved by the app after Host.answer replies to its folder picker.
 * Assertions read those preferences and the adapters of the tab fragments in the activity's
 * fragment manager. waitFor keeps running the main looper while loading happens off it. Before
 * each test Host is set up; after each test the placed files are deleted and the static app type
 * is cleared.
 */
package statuspages;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.dialogs.AppUiUtilsKt;
import app.statusui.LiveStatusFragment;
import app.statusui.LiveStatusFragment2;
import app.statusui.StatusListAdapter;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new design's main screen (MainActivityB): folder access, live statuses, app type switch. */
@RunWith(RobolectricTestRunner.class)
public class StatusPagesTest {
    /** The tree the user picks: Android/media on the primary volume (Host.answer). */
    private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";
    /**
     * Indexes into Host.MEDIA, choosing which messenger's folder place writes to.
     */
    private static final int WHATSAPP = 0, BUSINESS = 1, GB = 2;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every file place wrote, so removePlaced can delete it whatever the test's outcome.
     */
    private final List<File> placed = new ArrayList<>();

    @Before
    public void host() {
        // Must run before any activity is built, since the status lists read through the volume
        // and documents provider registered there.
        Host.setUp(app);
    }

    @After
    public void removePlaced() {
        // delete's result is not checked, so a file the app already removed does not fail
        // teardown.
        for (File file : placed) file.delete();
        // the app type picked last stays for the process, as on a phone; each test starts as a fresh install
        AppUiUtilsKt.appType = null;
    }

    @Test
    public void startGoesThroughThePickerAndSplashToTheMainScreen() throws Exception {
        Activity blank = Robolectric.buildActivity(BlankActivity.class).setup().get();
        blank.findViewById(R.id.agree_txt).performClick();
        // Idling lets the dialog that follows the agree click show before getLatestDialog reads
        // it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okBtn).performClick();
        Intent started;
        // Intents started before the picker are popped and dropped until one Host.answer can reply
        // to.
        do started = shadowOf(blank).getNextStartedActivity();
        while (!Host.answer(blank, started));

        // Host answers with the primary:Android/media tree, and the Business folder URI is derived
        // from it with the encoded path appended.
        assertEquals(TREE, prefs().getString("WA_BASE_DOC_URI", ""));
        assertTrue(prefs().getString("WA_BUSINESS_WA_DOC_URI", "").endsWith("%2FWhatsApp%20Business%2FMedia%2F.Statuses"));
        // After the picker result the next recorded start is the splash.
        Intent splash = shadowOf(blank).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Thirteen one-second steps of looper time let the splash's delay run out before its next
        // start is read.
        for (int second = 0; second < 13; second++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivityB.class.getName(), shadowOf(splashActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedFolderIsStoredWithTheStatusFolders() {
        // With no stored tree, building the main screen shows the access sheet at once.
        MainActivityB activity = Robolectric.buildActivity(MainActivityB.class).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_okBtn).performClick();
        Intent started;
        do started = shadowOf(activity).getNextStartedActivity();
        while (!Host.answer(activity, started));

        assertEquals(TREE, prefs().getString("WA_BASE_DOC_URI", ""));
        // The WhatsApp folder URI is stored after the base one, so the test waits for it.
        assertTrue(waitFor(() -> prefs().contains("WA_WHATSAPP_DOC_URI")));
        // The child document id is the tree's root id plus the WhatsApp media path, encoded as a
        // single segment after /document/.
        assertEquals(TREE + "/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                prefs().getString("WA_WHATSAPP_DOC_URI", ""));
        // Picking the folder also creates the WhatsApp save folder under Download.
        assertTrue(new File("/storage/emulated/0/Download/StatusSaverPlay/WhatsApp").isDirectory());
    }

    @Test
    public void whatsappStatusesAreListedByType() throws Exception {
        String image = place(WHATSAPP, "jpg"), video = place(WHATSAPP, "mp4");
        // commit writes synchronously, so the activity sees a stored tree at creation and skips
        // the access sheet.
        prefs().edit().putString("WA_BASE_DOC_URI", TREE).commit();
        MainActivityB activity = Robolectric.buildActivity(MainActivityB.class).setup().get();

        assertTrue(waitFor(() -> listed(activity, false, R.string.images).contains(image)));
        assertTrue(waitFor(() -> listed(activity, false, R.string.videos).contains(video)));
        // Each type's tab lists only its own extension: the mp4 stays out of images and the jpg
        // out of audios.
        assertFalse(listed(activity, false, R.string.images).contains(video));
        assertFalse(listed(activity, false, R.string.audios).contains(image));
    }

    @Test
    public void switchingTheAppTypeListsThatAppsStatuses() throws Exception {
        // Business and GB are registered with the shadow package manager as installed before the
        // activity starts.
        for (String pkg : new String[] {"com.whatsapp.w4b", "com.gbwhatsapp"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        String image = place(BUSINESS, "jpg"), video = place(BUSINESS, "mp4"), gbImage = place(GB, "jpg");
        prefs().edit().putString("WA_BASE_DOC_URI", TREE).commit();
        MainActivityB activity = Robolectric.buildActivity(MainActivityB.class).setup().get();

        // Business moves the pager to page 1, whose tabs are LiveStatusFragment; the listed helper
        // reads them with business set to true.
        pickAppType(activity, R.id.rl_whatsapp_business_select);
        assertEquals(1, activity.getBinding().smartViewPager.getCurrentItem());
        assertTrue(waitFor(() -> listed(activity, true, R.string.images).contains(image)));
        assertTrue(waitFor(() -> listed(activity, true, R.string.videos).contains(video)));
        // The Business image must not leak into the WhatsApp page's images tab.
        assertFalse(listed(activity, false, R.string.images).contains(image));

        pickAppType(activity, R.id.rl_gb_whatsapp_select);
        // GB moves the pager back to page 0, whose LiveStatusFragment2 tabs are read with business
        // set to false.
        assertEquals(0, activity.getBinding().smartViewPager.getCurrentItem());
        assertTrue(waitFor(() -> listed(activity, false, R.string.images).contains(gbImage)));
        // WhatsApp's empty images list was hidden; GB's statuses show it again
        assertEquals(View.VISIBLE, imagesTab(activity).mainStatusBinding.recyclerView.getVisibility());
    }

    /** Once the images tab lists a status, an unpaid user sees a native ad above it; a paid user none. */
    @Test
    public void aListedStatusBringsANativeAdForTheUnpaidOnly() throws Exception {
        String image = place(WHATSAPP, "jpg");
        prefs().edit().putString("WA_BASE_DOC_URI", TREE).commit();
        MainActivityB unpaid = Robolectric.buildActivity(MainActivityB.class).setup().get();
        assertTrue(waitFor(() -> listed(unpaid, false, R.string.images).contains(image)));
        // imagesAd returns -1 until the tab has its view, so only a real child in the ad container
        // satisfies this wait.
        assertTrue(waitFor(() -> imagesAd(unpaid) > 0));

        // Records a purchase of the in_app_key product, so an activity built afterwards treats the
        // user as paid.
        com.limurse.iap.IapConnector.recordPurchaseForTest(app.getString(R.string.in_app_key));
        ShadowLooper.idleMainLooper();
        MainActivityB paid = Robolectric.buildActivity(MainActivityB.class).setup().get();
        assertTrue(waitFor(() -> listed(paid, false, R.string.images).contains(image)));
        // After the listing wait the tab surely has its view, so 0 here means an empty container,
        // not the -1 for a missing tab.
        assertEquals(0, imagesAd(paid));
        // Drops the recorded purchase so later tests in this process start unpaid.
        com.limurse.iap.IapConnector.forgetPurchasesForTest();
    }

    /** The views in the native-ad container of the activity's WhatsApp images tab. */
    private static int imagesAd(MainActivityB activity) {
        Fragment tab = imagesTab(activity);
        // -1 marks a missing tab, kept apart from 0, an empty ad container.
        return tab == null ? -1 : ((android.view.ViewGroup) tab.getView().findViewById(R.id.nativeAdContainerMain)).getChildCount();
    }

    /** The activity's WhatsApp images tab, once it has its view. */
    private static LiveStatusFragment2 imagesTab(MainActivityB activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // A tab counts only once its view exists; before that findViewById on it would have
            // nothing to search.
            if (tab instanceof LiveStatusFragment2 && activity.getString(R.string.images).equals(((LiveStatusFragment2) tab).typeName)
                    && tab.getView() != null) {
                return (LiveStatusFragment2) tab;
            }
        }
        return null;
    }

    /** The toolbar's app type button, then a row of its sheet. */
    private static void pickAppType(MainActivityB activity, int row) {
        // The toolbar's profile image opens the app type sheet, whose rows are then found in the
        // latest dialog.
        activity.getBinding().toolbarBinding.ivProfile.performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences prefs() {
        // The preference file the app keeps its folder URIs in, read and seeded by the tests.
        return app.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
    }

    /** Puts a status file of the given type into the messenger's .Statuses folder; returns its name. */
    private String place(int messenger, String extension) throws Exception {
        // System.nanoTime makes each name unique, so two places of the same type never collide.
        File file = new File(Host.STORAGE, Host.MEDIA[messenger] + "/.Statuses/a1_" + System.nanoTime() + "." + extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes make the file non-empty; their values do not matter.
            out.write(new byte[] {1, 2, 3});
        }
        placed.add(file);
        return file.getName();
    }

    /** The names of the statuses that the tab titled tabTitle lists: WhatsApp's page, or Business's. */
    private static List<String> listed(Activity activity, boolean business, int tabTitle) {
        List<String> names = new ArrayList<>();
        String title = activity.getString(tabTitle);
        // the status pagers keep their tabs in the activity's fragment manager
        for (Fragment tab : ((MainActivityB) activity).getSupportFragmentManager().getFragments()) {
            StatusListAdapter adapter = null;
            // WhatsApp and GB tabs are LiveStatusFragment2, matched by typeName; Business tabs are
            // LiveStatusFragment, matched by mediaType.
            if (!business && tab instanceof LiveStatusFragment2 && title.equals(((LiveStatusFragment2) tab).typeName)) {
                adapter = ((LiveStatusFragment2) tab).adapter;
            } else if (business && tab instanceof LiveStatusFragment && title.equals(((LiveStatusFragment) tab).mediaType)) {
                adapter = ((LiveStatusFragment) tab).adapter;
            }
            if (adapter == null) continue;
            // Reads mData only up to getItemCount, the rows the adapter reports.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                WhatsappStatusModel status = adapter.mData.get(i);
                names.add(status.getFileName());
            }
        }
        return names;
    }

    /** Lets the main looper and the loaders' background threads run until done holds (at most 5 s). */
    private static boolean waitFor(BooleanSupplier done) {
        // Up to 300 rounds, each idling the main looper and then sleeping 50 ms, so the sleeps
        // alone add up to 15 s when done never holds.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and reports failure.
                return false;
            }
        }
        return false;
    }
}
