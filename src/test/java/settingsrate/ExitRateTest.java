/*
 * Drives MainActivityA's exit-rating dialog under Robolectric. rateOnExit moves the inner pager,
 * presses back, sets a star count and taps OK, checks that the dialog closed and the rated-once
 * preference was stored, and returns the intent that was started. Low stars must lead to a mail
 * chooser and high stars to the store page. After rating, back no longer shows the dialog and
 * needs two presses to finish the activity.
 */
package settingsrate;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Back on the statuses page opens the exit dialog, whose stars route to feedback or the store; then double back exits. */
@RunWith(RobolectricTestRunner.class)
public class ExitRateTest {
    /**
     * Read when each test instance is built, before Host.setUp prepares it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper in half-second steps, so idle(10) covers five simulated seconds and
     * idle(3) covers one and a half.
     */
    private static void idle(int halfSeconds) {
        for (int i = 0; i < halfSeconds; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /** Starts the old design on its statuses page with the inner pager on its second tab, presses back and rates. */
    private Intent rateOnExit(MainActivityA activity, float stars, String label) {
        idle(10);
        // Jumps without animation to inner tab 1, so back is pressed from a tab other than the
        // first.
        WhatsappStatusMainFragment.binding.viewPager.setCurrentItem(1, false);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle(3); // the stars' opening animation (Rating*Runnables) ends before the user picks
        ((ScaleRatingBar) dialog.findViewById(R.id.srb_rating_bar)).setRating(stars);
        TextView ok = dialog.findViewById(R.id.tv_okBtn);
        assertEquals(label, ok.getText().toString());
        ok.performClick();
        assertFalse(dialog.isShowing());
        // This stored flag is what keeps the dialog from showing on the later back presses in the
        // high-stars test.
        assertTrue(app.getSharedPreferences("status_saver", Context.MODE_PRIVATE).getBoolean("is_rated_once_from_exit", false));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void lowStarsSendFeedbackByEmail() {
        Host.setUp(app);
        MainActivityA activity = Robolectric.buildActivity(MainActivityA.class).setup().get();
        Intent sent = rateOnExit(activity, 2f, activity.getString(R.string.feedback));
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent mail = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        // Feedback is sent as a multiple-send mail wrapped in a chooser, and only the first
        // recipient is checked.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void highStarsOpenTheStoreThenDoubleBackExits() {
        Host.setUp(app);
        MainActivityA activity = Robolectric.buildActivity(MainActivityA.class).setup().get();
        Intent store = rateOnExit(activity, 5f, activity.getString(R.string.rate_us));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent points at the market details page for this app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // Rated once: no dialog any more; the first back warns, the second within 2 s closes the app.
        ShadowDialog.reset();
        activity.onBackPressed();
        // The reset just before makes null mean that this press created no dialog, because the
        // rated flag is already set.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes right away, well inside the two-second window, so the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
