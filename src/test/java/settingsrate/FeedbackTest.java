/*
 * Drives the feedback screen through its real views under Robolectric. open() builds the activity
 * and keeps it in a field, so tearDown can delete the camera file whose path the activity holds in
 * currImagePath. pick() taps the trailing add slot of the image list and then a row of the picker
 * dialog, and returns the intent the activity started. The test feeds a result back through
 * receiveResult for each pick, so both attachments reach the outgoing mail. The second test checks
 * only the send button's state and that nothing was started.
 */
package settingsrate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback form attaches photos from the camera and the gallery and sends them by e-mail; empty text can't be sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Robolectric's application; its package manager shadow is where the camera app is registered,
     * and that must happen before open builds the activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private FeedbackActivity activity;

    @After
    public void tearDown() {
        // Runs after each test and deletes the file only when the activity was opened and a
        // capture path was set, so a test without a camera capture skips it.
        if (activity != null && activity.currImagePath != null) new File(activity.currImagePath).delete();
    }

    private FeedbackActivity open() {
        // setup runs create, start and resume; open must be called before pick, which reads the
        // field.
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        return activity;
    }

    /** Taps the empty "add image" slot, then a row of the picker sheet; returns the request it starts. */
    private Intent pick(int row) {
        RecyclerView list = activity.findViewById(R.id.rv_feedback_images);
        // Measuring and laying out the list by hand makes RecyclerView bind its view holders, so
        // findViewHolderForAdapterPosition has something to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        // The add slot is taken to be the last item: with no image attached the count is one and
        // the slot is position zero; after one attachment it is position one.
        int slot = list.getAdapter().getItemCount() - 1;
        list.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.ivCameraBtn).performClick();
        // The picker rows live in the latest dialog, which exists only after the slot click above.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // request is returned once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void twoImagesFromCameraAndGalleryGoIntoTheEmail() {
        // A camera app the capture intent resolves to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Without a resolver for the capture action the package manager would find no handler;
        // this registers one so the activity sees a camera.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        open();

        Intent capture = pick(R.id.clFromCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output URI the activity chose for the photo; it is compared later with the mail's
        // streams.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The null data mirrors a camera that writes to EXTRA_OUTPUT and returns nothing else.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        Intent gallery = pick(R.id.clFromGallery);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // A gallery result carries the picked image as the intent's data.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        ((ChipGroup) activity.findViewById(R.id.chip_group_feedback)).getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("The gallery is slow");
        TextView send = activity.findViewById(R.id.tv_feedback_send);
        // A chip and non-empty text are both set above; the test expects send to be enabled by
        // then.
        assertTrue(send.isEnabled());
        send.performClick();
        // Idling runs any work posted by the click before the started intent is read.
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The mail is aimed at one fixed package rather than left to the chooser alone.
        assertEquals("com.google.android.gm", mail.getPackage());
        ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, attached.size());
        assertTrue(attached.contains(photo));
        assertTrue(attached.contains(picked));
        // Only the start of the body is checked: the typed message followed by a newline.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("The gallery is slow\n"));
    }

    @Test
    public void emptyTextIsRefused() {
        open();
        ((ChipGroup) activity.findViewById(R.id.chip_group_feedback)).getChildAt(0).performClick();
        EditText text = activity.findViewById(R.id.et_feedback);
        TextView send = activity.findViewById(R.id.tv_feedback_send);
        // One character is enough to enable send; clearing it must disable it again, so the button
        // follows the text both ways.
        text.setText("x");
        assertTrue(send.isEnabled());
        text.setText("");
        assertFalse(send.isEnabled());
        assertFalse(send.isClickable());
        // A null here means no intent was started at any point in this test.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
