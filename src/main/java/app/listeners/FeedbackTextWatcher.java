/*
 * Keeps the feedback screen's dateText view enabled and clickable only while at least one chip is
 * selected and the bound EditText holds non-empty text, and re-checks this on every text change.
 * ToggleChangeListener with kind 0 applies the same rule when a chip is toggled, so the two
 * together keep the view in step with both inputs. For example, one chip with text "hi" enables
 * it, while no chips, or one chip with empty text, disables it.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.RecoverMediaFragmentBinding;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher and do nothing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The charSequence argument is ignored; the text is re-read from the bound EditText
        // instead.
        String obj;
        Editable text;
        if (!this.activity.selectedChips.isEmpty()) {
            RecoverMediaFragmentBinding recoverMediaFragmentBinding = this.activity.binding;
            // adView is cast to EditText; a null binding gives a null editText, which counts as
            // empty text.
            EditText editText = recoverMediaFragmentBinding == null ? null : (EditText) recoverMediaFragmentBinding.adView;
            if (editText == null || (text = editText.getText()) == null || (obj = text.toString()) == null || obj.length() <= 0) {
                RecoverMediaFragmentBinding recoverMediaFragmentBinding2 = this.activity.binding;
                TextView textView = recoverMediaFragmentBinding2 == null ? null : recoverMediaFragmentBinding2.dateText;
                if (textView != null) {
                    textView.setEnabled(false);
                }
                RecoverMediaFragmentBinding recoverMediaFragmentBinding3 = this.activity.binding;
                View clickableView = recoverMediaFragmentBinding3 == null ? null : recoverMediaFragmentBinding3.dateText;
                if (clickableView != null) {
                    clickableView.setClickable(false);
                    return;
                }
                return;
            }
        }
        // Reached when no chip is selected, or when chips are selected and the text is non-empty;
        // only the first case disables.
        if (this.activity.selectedChips.isEmpty()) {
            RecoverMediaFragmentBinding recoverMediaFragmentBinding4 = this.activity.binding;
            TextView textView2 = recoverMediaFragmentBinding4 == null ? null : recoverMediaFragmentBinding4.dateText;
            if (textView2 != null) {
                textView2.setEnabled(false);
            }
            RecoverMediaFragmentBinding recoverMediaFragmentBinding5 = this.activity.binding;
            View clickableView2 = recoverMediaFragmentBinding5 == null ? null : recoverMediaFragmentBinding5.dateText;
            if (clickableView2 != null) {
                clickableView2.setClickable(false);
                return;
            }
            return;
        }
        // Both chips and text are present here, so the view is enabled and made clickable.
        RecoverMediaFragmentBinding recoverMediaFragmentBinding6 = this.activity.binding;
        TextView textView3 = recoverMediaFragmentBinding6 == null ? null : recoverMediaFragmentBinding6.dateText;
        if (textView3 != null) {
            textView3.setEnabled(true);
        }
        RecoverMediaFragmentBinding recoverMediaFragmentBinding7 = this.activity.binding;
        View clickableView3 = recoverMediaFragmentBinding7 != null ? recoverMediaFragmentBinding7.dateText : null;
        // A null binding leaves the view untouched.
        if (clickableView3 == null) {
            return;
        }
        clickableView3.setClickable(true);
    }
}
