/*
 * Drives the direct-message flow under Robolectric. One test goes from the fonts page's button
 * into DirectMessageActivity, picks a country in the search sheet, fills in the number and
 * message, confirms the link dialog and checks the view intent sent to the messenger package. The
 * other test checks that an empty number stops the flow with a warning shown in the window, and
 * that no dialog opens and nothing is launched. Dialogs are read through ShadowDialog's
 * latest-dialog record, so each lookup must come right after the click that opens that dialog.
 */
package directmessage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A number, a country picked in the sheet and a message open the messenger with the send URL. */
@RunWith(RobolectricTestRunner.class)
public class DirectMessageTest {

    @Test
    public void chosenCountryNumberAndMessageOpenTheMessenger() {
        // setup() runs create, start and resume, so the fragment pages exist and their views can
        // be looked up at once.
        MainActivityB main = Robolectric.buildActivity(MainActivityB.class).setup().get();
        View button = main.getSupportFragmentManager().findFragmentById(R.id.page_fonts).requireView()
                .findViewById(R.id.tvBtnFontStyle); // the fonts page's direct-message button
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Direct Message", ((android.widget.TextView) button).getText().toString());
        button.performClick();
        // Robolectric does not start the next activity by itself, so the started intent is read
        // back and handed to buildActivity, which gives the activity the same component and
        // extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DirectMessageActivity.class.getName(), open.getComponent().getClassName());
        DirectMessageActivity activity = Robolectric.buildActivity(DirectMessageActivity.class, open).setup().get();
        activity.findViewById(R.id.rl_country_code).performClick();
        // getLatestDialog returns the most recently created dialog, here the country sheet opened
        // by the click just above.
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText search = sheet.findViewById(R.id.edit_text_search);
        search.setText("Germany");
        RecyclerView list = sheet.findViewById(R.id.recycler_countryDialog);
        // A RecyclerView has no child rows until it is measured and laid out; after the Germany
        // filter, the first laid-out row is taken as the entry to pick.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        sheet.findViewById(R.id.iv_done).performClick();
        // Lets posted work run so the chosen country reaches tv_selected_country before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("DE +49", ((TextView) activity.findViewById(R.id.tv_selected_country)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("9876543210");
        ((EditText) activity.findViewById(R.id.message)).setText("hello there");
        activity.findViewById(R.id.rl_whatsapp).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The link joins country code 49 and the typed 9876543210 into 499876543210 with no plus
        // sign, and the space in the message becomes %20.
        assertEquals("http://api.whatsapp.com/send?phone=499876543210&text=hello%20there",
                ((TextView) confirm.findViewById(R.id.tvLink)).getText().toString());
        confirm.findViewById(R.id.tvSendMessage).performClick();
        ShadowLooper.idleMainLooper();

        // The expected intent is ACTION_VIEW on the same URL, limited to the messenger's package.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("http://api.whatsapp.com/send?phone=499876543210&text=hello%20there", sent.getDataString());
    }

    @Test
    public void anEmptyNumberIsRefused() {
        DirectMessageActivity activity = Robolectric.buildActivity(DirectMessageActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.message)).setText("hello");
        // The dialog recorded before the click lets the check show that the click created no new
        // dialog, without assuming there was none before.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.rl_gb_whatsapp).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The warning is searched for as text anywhere in the window's view tree, because the
        // refusal opens no dialog that could be inspected.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.please_enter_number)));
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; contentEquals compares
     * any CharSequence, so styled text matches too. Hidden views are searched as well, the search
     * stops at the first hit, and it returns false when nothing matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
