/*
 * Drives the three notification tap paths under Robolectric. The status service posts a new-status
 * notification, and the intent inside its content PendingIntent is replayed into MainActivityB. A
 * deleted-media intent is built directly and fed to the same screen. The service's redirect
 * activity is checked for forwarding to it. The screen cases assert the outer smartViewPager page
 * and the inner tab, and the first also asserts the app type left in AppUiUtilsKt.appType.
 */
package statussaver.statusdownloader.videodownloader.wastatus.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.service.WAStatusService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.NotiRedirectActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappStatusMainFragmentX;
import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

/** A notification tap lands on the screen, page, tab and app type it names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    @Test
    public void newVideoStatusTapOpensWhatsAppVideosTab() {
        Application app = RuntimeEnvironment.getApplication();
        Host.setUp(app);
        ServiceController<WAStatusService> service = Robolectric.buildService(WAStatusService.class).create();
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, and the notification
        // is read straight after, so the test relies on it being posted synchronously.
        service.withIntent(new Intent(app, WAStatusService.class).setAction("NEW_NOTIFICATION_ACTION")
                .putExtra("type", "com.whatsapp").putExtra("statusFileType", "c_tap.mp4")).startCommand(0, 1);
        // Id 12 is the new-status notification id (StatusWatcherTest reads the same one); the
        // saved intent is what Android would fire on a tap.
        Intent tap = shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(12).contentIntent).getSavedIntent();
        assertEquals(MainActivityB.class.getName(), tap.getComponent().getClassName());
        assertEquals("default", tap.getStringExtra("onNotificationClick"));
        assertEquals("com.whatsapp", tap.getStringExtra("statusType"));
        service.destroy();

        // setup() runs create, start and resume with the captured intent, as a real tap would.
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class, tap).setup().get();
        // idleFor moves the paused main looper's clock on two seconds, so delayed page switches
        // run before the pagers are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, main.getBinding().smartViewPager.getCurrentItem());
        // binding is a static field on the fragment class, so it holds the binding of the most
        // recently created WhatsappStatusMainFragmentX.
        assertEquals(1, WhatsappStatusMainFragmentX.binding.viewPager.getCurrentItem());
        assertEquals(StatuesAppType.WHATSAPP, AppUiUtilsKt.appType);
    }

    @Test
    public void deletedMediaTapOpensRecoverPageOnMedia() {
        Host.setUp(RuntimeEnvironment.getApplication());
        // Built by hand rather than read from a posted notification, carrying the
        // onDeletedNotificationClick extra the main screen reads.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivityB.class)
                .putExtra("onDeletedNotificationClick", "fromDeletedMedia").putExtra("statusType", "com.whatsapp");
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Page 1 of the outer pager is expected here, against page 0 for a status tap.
        assertEquals(1, main.getBinding().smartViewPager.getCurrentItem());
        // Returns on the first WARecoveryMainFragmentX found; if the fragment manager holds none,
        // the loop ends and the fail below runs.
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof WARecoveryMainFragmentX) {
                assertEquals(1, ((WARecoveryMainFragmentX) page).binding.viewPager.getCurrentItem());
                return;
            }
        }
        org.junit.Assert.fail("no recover page");
    }

    @Test
    public void serviceNotificationTapRedirectsToMainScreen() {
        // Built with no intent, so the forwarding needs no extras.
        NotiRedirectActivity redirect = Robolectric.buildActivity(NotiRedirectActivity.class).setup().get();
        Intent next = shadowOf(redirect).getNextStartedActivity();
        assertEquals(MainActivityB.class.getName(), next.getComponent().getClassName());
        // isFinishing true means the redirect closes itself after starting the main screen and is
        // not left on the back stack.
        assertEquals(true, redirect.isFinishing());
    }
}
