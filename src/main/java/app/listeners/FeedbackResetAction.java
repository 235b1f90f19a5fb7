/*
 * Resets the feedback form to its starting state. It clears the text field, replaces the
 * attachment list with a single entry whose fields are both null and refreshes the adapter,
 * empties selectedChips, and unchecks every Chip in the given group. It also posts an
 * EmptyRunnable to the main looper 200 ms later. All of its state lives in FeedbackActivity's
 * fields, which it reads and writes directly.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import app.adapters.FeedbackImageAdapter;
import app.models.FeedbackImage;
import app.ui.binding.RecoverMediaFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity;

public final class FeedbackResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final FeedbackActivity feedbackActivity;
    public final ChipGroup chipGroup;

    public FeedbackResetAction(FeedbackActivity activity, ChipGroup group) {
        super(0);
        this.feedbackActivity = activity;
        this.chipGroup = group;
    }

    @Override
    public final Unit invoke() {
        EmptyRunnable runnable = new EmptyRunnable(0);
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 200L);

        EditText feedbackInput;
        RecoverMediaFragmentBinding binding = this.feedbackActivity.binding;
        // The text field is reached through the binding's adView field cast to EditText; if the
        // binding or that view is missing, the clear is skipped.
        if (binding != null && (feedbackInput = (EditText) binding.adView) != null) {
            feedbackInput.setText("");
        }

        FeedbackActivity activity = this.feedbackActivity;
        FeedbackImageAdapter adapter = activity.imageAdapter;
        // The list is only rebuilt when the adapter exists. For example, two attached images
        // become one FeedbackImage(null, null), and the adapter is pointed at the same list before
        // refresh.
        if (adapter != null) {
            ArrayList<FeedbackImage> imageList = activity.imageList;
            if (imageList != null) {
                imageList.clear();
            }
            ArrayList<FeedbackImage> imageList2 = this.feedbackActivity.imageList;
            if (imageList2 != null) {
                imageList2.add(new FeedbackImage(null, null));
            }
            ArrayList<FeedbackImage> imageList3 = this.feedbackActivity.imageList;
            if (imageList3 != null) {
                adapter.imagesList = imageList3;
                adapter.refresh();
            }
        }

        this.feedbackActivity.selectedChips.clear();

        int childCount = this.chipGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = this.chipGroup.getChildAt(index);
            // Children that are not Chip instances are skipped, so other views in the group keep
            // their state.
            Chip chip = childAt instanceof Chip ? (Chip) childAt : null;
            if (chip != null) {
                chip.setChecked(false);
            }
        }
        return Unit.INSTANCE;
    }
}
