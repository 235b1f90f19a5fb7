/*
 * imageList is shared by reference with imageAdapter: onActivityResult adds to the list, and the
 * adapter then redraws from it. selectedChips collects the checked topic chips. getImages and
 * getChips hand both live lists to the send handler. The binding is built by hand from
 * findViewById results rather than inflated, and the send button starts disabled.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import app.adapters.ClickHandler;
import app.adapters.FeedbackImageAdapter;
import app.ads2.BaseAdActivity;
import app.listeners.FeedbackTextWatcher;
import app.listeners.ImagePickerSheetAction;
import app.listeners.MultiClickListener;
import app.listeners.RemoveAttachmentAction;
import app.listeners.ToggleChangeListener;
import app.models.FeedbackImage;
import app.ui.binding.RecoverMediaFragmentBinding;
import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * The feedback form: topic chips, a text and up to four image attachments (camera or gallery),
 * sent by e-mail (ClickHandler kind 2, sendFeedbackEmail). Send is enabled once a chip is picked
 * and text is typed (FeedbackTextWatcher, ToggleChangeListener kind 0).
 */
public final class FeedbackActivity extends BaseAdActivity {

    public static final int DEFAULT_INT = 0;

    /** Request code of the camera capture; the gallery pick uses 88. */
    public static final int REQUEST_CODE = 89;

    public static final int PICK_IMAGE = 88;

    /**
     * The form's views in the first-commit holder of this layout (variant 0): adView is the
     * feedback text, dateText the send button, imageView2 the back button, recViewMediaRecovery
     * the attachment list.
     */
    public RecoverMediaFragmentBinding binding;

    /** The attachments; the last entry (uri null) is the empty "add image" slot. */
    public ArrayList<FeedbackImage> imageList = new ArrayList<>();

    /**
     * Holds the same list object as imageList, so changes made to that list show after a refresh.
     */
    public FeedbackImageAdapter imageAdapter;

    /**
     * Starts empty, so no topic is picked until a chip is checked.
     */
    public ArrayList<Chip> selectedChips = new ArrayList<>();

    /** File and content uri of the photo being taken (set by DialogActionClickListener kind 3). */
    public String currImagePath;

    public Uri imageUri;

    /**
     * False when the extra is missing.
     */
    public boolean fromSplash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The constructor is positional: swapping two views of the same type still compiles but
        // wires the wrong view.
        binding = new RecoverMediaFragmentBinding(findViewById(R.id.cl_feedback_root), findViewById(R.id.cl_feedback_toolbar),
                findViewById(R.id.cl_feedback_content), (EditText) findViewById(R.id.et_feedback), (ImageView) findViewById(R.id.iv_feedback_back),
                (ImageView) findViewById(R.id.iv_feedback_icon), (RecyclerView) findViewById(R.id.rv_feedback_images),
                (TextView) findViewById(R.id.tv_feedback_send), (TextView) findViewById(R.id.tv_feedback_title));
        fromSplash = getIntent().getBooleanExtra("fromSplash", false);

        // The empty slot goes in first so that it stays last; addImage always inserts before it.
        imageList.add(new FeedbackImage(null, null));
        imageAdapter = new FeedbackImageAdapter(this, imageList);
        imageAdapter.onCameraClick = new ImagePickerSheetAction(this);
        imageAdapter.onCancelImage = new RemoveAttachmentAction(this);
        binding.recViewMediaRecovery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recViewMediaRecovery.setAdapter(imageAdapter);

        ((EditText) binding.adView).addTextChangedListener(new FeedbackTextWatcher(this));
        // Only Chip children get a listener; any other child of the group is skipped.
        ChipGroup chipGroup = findViewById(R.id.chip_group_feedback);
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            View child = chipGroup.getChildAt(i);
            if (child instanceof Chip) {
                ((Chip) child).setOnCheckedChangeListener(new ToggleChangeListener(0, child, this));
            }
        }
        // The send button is off and unclickable at start, until the text watcher and the chip
        // listeners turn it on.
        binding.dateText.setEnabled(false);
        binding.dateText.setClickable(false);
        binding.dateText.setOnClickListener(new ClickHandler(this, 2, chipGroup));
        binding.imageView2.setOnClickListener(new MultiClickListener(this, 2));
    }

    /** The attachments (uri set) under the name the send handler reads. */
    public ArrayList<FeedbackImage> getImages() {
        // Returns the live list with the trailing empty slot included, so a reader must skip the
        // entry whose uri is null.
        return imageList;
    }

    /** The picked topic chips under the name the send handler reads. */
    public ArrayList<Chip> getChips() {
        // Returns the live list, not a copy.
        return selectedChips;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK_IMAGE && data != null && data.getData() != null) {
            addImage(new FeedbackImage(data.getData(), null));
        } else if (requestCode == REQUEST_CODE && imageUri != null) {
            // The camera result does not read data: it uses the uri and path stored before the
            // capture began, and does nothing if imageUri was never set.
            addImage(new FeedbackImage(imageUri, currImagePath));
        }
    }

    /** Puts the image before the empty slot and redraws the list. */
    private void addImage(FeedbackImage image) {
        // With only the slot, size 1 gives index 0 and the list becomes [image, slot]; with [a,
        // slot] it becomes [a, image, slot]. The max keeps an empty list at index 0.
        imageList.add(Math.max(imageList.size() - 1, 0), image);
        imageAdapter.refresh();
    }
}
