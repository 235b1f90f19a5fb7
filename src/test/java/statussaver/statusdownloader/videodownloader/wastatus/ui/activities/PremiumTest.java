/*
 * Checks the premium licence and the ads that depend on it. The buy button alone leaves
 * Analytics.isPremium false, and a purchase recorded through IapConnector's test hook makes it
 * true. The splash prepares and shows its interstitial only while the user is unpaid, and it still
 * reaches MainActivityB with the consent form switched on through Remote Config defaults. forget()
 * clears purchases and the static ad slots in AppDelegate after each test. toMainScreen is shared
 * with AppOpenAdTest.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import com.limurse.iap.IapConnector;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;
import statussaver.statusdownloader.videodownloader.wastatus.R;

/** The licence stays in force on the purchases stand-in, and the ads follow it. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @After
    public void forget() {
        // The recorded purchases and the static AppDelegate ad fields outlive one test's
        // activities, so without this a purchase or loaded ad would leak into the next test.
        IapConnector.forgetPurchasesForTest();
        AppDelegate.pendingInterAd = null;
        AppDelegate.loadedInterAd = null;
    }

    @Test
    public void buyingOnThePremiumScreenLeavesTheUserUnpaid() {
        Activity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        premium.findViewById(R.id.btnGetPremium).performClick();
        // Five seconds of looper time lets the purchase flow run its course before the premium
        // state is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(Analytics.isPremium(premium));
    }

    @Test
    public void aRecordedPurchaseMakesTheUserPremium() {
        Activity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The product is the in_app_key string resource, the same key the second half of the
        // interstitial test records.
        IapConnector.recordPurchaseForTest(premium.getString(R.string.in_app_key));
        ShadowLooper.idleMainLooper();
        assertTrue(Analytics.isPremium(premium));
    }

    @Test
    public void theSplashShowsItsInterstitialOnlyForAnUnpaidUser() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("status_saver", 0);
        List<String> shown = new ArrayList<>();
        // Counts each time isInterAdShow becomes true. The listener is kept in a local because
        // SharedPreferences holds listeners only weakly.
        SharedPreferences.OnSharedPreferenceChangeListener showing = (p, key) -> {
            if ("isInterAdShow".equals(key) && p.getBoolean(key, false)) shown.add(key);
        };
        prefs.registerOnSharedPreferenceChangeListener(showing);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // A filled pendingInterAd means the splash loaded its interstitial for the unpaid user.
        assertNotNull(AppDelegate.pendingInterAd);
        // shown over the splash, which goes on to the main screen once it is closed
        toMainScreen(splash);
        // Exactly one showing over the splash's whole run to the main screen.
        assertEquals(1, shown.size());

        // Cleared so the second splash's result is read afresh, since settle() stops waiting as
        // soon as the field is non-null.
        AppDelegate.pendingInterAd = null;
        IapConnector.recordPurchaseForTest(RuntimeEnvironmentString.inAppKey());
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        // With a purchase recorded, settle() runs all 100 rounds (about 10 s of looper time) and
        // the field stays null, so the paid splash loads no interstitial.
        assertNull(AppDelegate.pendingInterAd);
    }

    @Test
    public void withTheConsentFormSwitchedOnTheSplashGathersConsentThenGoesOn() throws Exception {
        // Sets is_show_cmp_form to true as the in-app default, which Remote Config returns when it
        // has no fetched value.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
                .setDefaultsAsync(java.util.Collections.singletonMap("is_show_cmp_form", (Object) true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Thirteen one-second steps, with short real sleeps so work on other threads can progress
        // between them, before the next started activity is read.
        for (int second = 0; second < 13; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        android.content.Intent next = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        org.junit.Assert.assertEquals(
                statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB.class.getName(),
                next.getComponent().getClassName());
    }

    /** Runs the splash's progress until it starts the main screen. */
    static void toMainScreen(SplashActivity splash) throws InterruptedException {
        // Ends early once an activity start is recorded and runs at most 13 seconds. peek leaves
        // the intent queued, so callers can still take it.
        for (int second = 0; second < 13 && org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() == null; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertNotNull(org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity());
    }

    private static void settle() throws InterruptedException {
        // Up to 100 rounds of 100 ms looper time plus a 20 ms sleep, ending as soon as
        // pendingInterAd is set.
        for (int i = 0; i < 100 && AppDelegate.pendingInterAd == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Reads in_app_key from the running application, for use where no activity is at hand.
     */
    private static final class RuntimeEnvironmentString {
        static String inAppKey() {
            return org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.in_app_key);
        }
    }
}
