/*
 * Follows the app-open ad through one process. The splash runs to its hand-over, after which the
 * AppOpenAdManager held by AppDelegate reports started. A first leave-and-return leaves a loaded
 * ad, and a second one shows it on the returning screen and stores a fresh load. Leaving and
 * returning are driven by pausing, stopping and restarting activities and idling the main looper
 * in fixed steps.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ads.AppOpenAdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;
import statussaver.statusdownloader.videodownloader.wastatus.Host;

/**
 * The app-open ad manager starts when the splash hands over, and shows its ad when the user comes
 * back to the app. Alone in its class: the process lifecycle it follows is started once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void anAppOpenAdShowsWhenTheUserComesBackAfterTheStart() throws Exception {
        Host.setUp(RuntimeEnvironment.getApplication());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Reuses PremiumTest's helper, which idles the splash in one-second steps until it starts
        // its next activity.
        PremiumTest.toMainScreen(splash.get());
        AppOpenAdManager manager = ((AppDelegate) RuntimeEnvironment.getApplication()).adManager;
        assertTrue(manager.isAppStarted);
        // the user leaves and comes back: the first return arms the ad, which loaded at the hand-over
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // PremiumActivity serves only as the screen the user comes back to.
        ActivityController<PremiumActivity> screen = Robolectric.buildActivity(PremiumActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);
        // the next return shows it on the screen the user comes back to (and loads the next one)
        screen.pause().stop();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // While the app is in the background the manager keeps the same ad object; only a return
        // replaces it.
        assertSame(loaded, manager.appOpenAd);
        screen.start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A different instance after resume shows the ad was used and a new one loaded.
        // currentActivity being this screen shows the manager tracked the returning activity.
        assertNotSame(loaded, manager.appOpenAd);
        assertSame(screen.get(), manager.currentActivity);
    }
}
