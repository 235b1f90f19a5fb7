/*
 * Handles two kinds of toggle, chosen by kind. Kind 0 treats target as a FeedbackActivity and view
 * as a Chip: it adds the chip to or removes it from selectedChips, then applies the same enable
 * rule to dateText as FeedbackTextWatcher. Any other kind treats target as a SettingsFragment and
 * handles its new-status notification switch. That branch logs the change, stores the choice under
 * "notification" in the "status_saver" preferences and starts or stops the status service. Turning
 * the switch on from API 33 up hands off to requestNotificationPermission instead.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

import app.livestatus.SettingsFragment;
import app.dialogs.StatusActions;
import app.ui.binding.RecoverMediaFragmentBinding;
import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the feedback-chip branch; every other value selects the settings branch.
     */
    public final int kind;
    /**
     * Cast to FeedbackActivity or SettingsFragment according to kind, so a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final View view;

    public ToggleChangeListener(int i, View view, Object obj) {
        this.kind = i;
        this.target = obj;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        int i2 = 0;
        int i3 = 1;
        switch (i) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                Chip chip = (Chip) this.view;
                // The chip set is updated before the check below, so the rule sees the new
                // selection.
                if (z) {
                    feedbackActivity.selectedChips.add(chip);
                } else {
                    feedbackActivity.selectedChips.remove(chip);
                }
                // dateText is disabled when chips are selected but adView's text is null or empty;
                // a null binding counts as empty.
                if (!feedbackActivity.selectedChips.isEmpty()) {
                    RecoverMediaFragmentBinding recoverMediaFragmentBinding = feedbackActivity.binding;
                    EditText editText = recoverMediaFragmentBinding == null ? null : (EditText) recoverMediaFragmentBinding.adView;
                    Editable text;
                    String obj;
                    if (editText == null || (text = editText.getText()) == null || (obj = text.toString()) == null || obj.length() <= 0) {
                        RecoverMediaFragmentBinding recoverMediaFragmentBinding2 = feedbackActivity.binding;
                        TextView textView = recoverMediaFragmentBinding2 == null ? null : recoverMediaFragmentBinding2.dateText;
                        if (textView != null) {
                            textView.setEnabled(false);
                        }
                        RecoverMediaFragmentBinding recoverMediaFragmentBinding3 = feedbackActivity.binding;
                        View clickableView = recoverMediaFragmentBinding3 == null ? null : recoverMediaFragmentBinding3.dateText;
                        if (clickableView != null) {
                            clickableView.setClickable(false);
                            return;
                        }
                        return;
                    }
                }
                // With no chip selected, dateText is disabled whatever the text.
                if (feedbackActivity.selectedChips.isEmpty()) {
                    RecoverMediaFragmentBinding recoverMediaFragmentBinding4 = feedbackActivity.binding;
                    TextView textView2 = recoverMediaFragmentBinding4 == null ? null : recoverMediaFragmentBinding4.dateText;
                    if (textView2 != null) {
                        textView2.setEnabled(false);
                    }
                    RecoverMediaFragmentBinding recoverMediaFragmentBinding5 = feedbackActivity.binding;
                    View clickableView2 = recoverMediaFragmentBinding5 == null ? null : recoverMediaFragmentBinding5.dateText;
                    if (clickableView2 != null) {
                        clickableView2.setClickable(false);
                        return;
                    }
                    return;
                }
                // Chips are selected and text is present here, so dateText is enabled and made
                // clickable.
                RecoverMediaFragmentBinding recoverMediaFragmentBinding6 = feedbackActivity.binding;
                TextView textView3 = recoverMediaFragmentBinding6 == null ? null : recoverMediaFragmentBinding6.dateText;
                if (textView3 != null) {
                    textView3.setEnabled(true);
                }
                RecoverMediaFragmentBinding recoverMediaFragmentBinding7 = feedbackActivity.binding;
                View clickableView3 = recoverMediaFragmentBinding7 == null ? null : recoverMediaFragmentBinding7.dateText;
                if (clickableView3 == null) {
                    return;
                }
                clickableView3.setClickable(true);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                View view = this.view;
                // toggleSwitch is pointed at notifySwitch on every change, whether the switch
                // turned on or off.
                settingsFragment.toggleSwitch = settingsFragment.notifySwitch;
                if (z) {
                    Context context = view.getContext();
                    // The analytics event is only logged when the view has a context.
                    if (context != null) {
                        Analytics.logEventWithValue(context, "new_status_notifications_toggle", "new_status_notification_turned_on");
                    }
                    // From API 33 the method returns right after requesting permission, leaving
                    // the preference and the service untouched here.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Context context2 = view.getContext();
                        SettingsFragment.requestNotificationPermission(settingsFragment, context2, 1, true, false, 8);
                        return;
                    }
                    Context context3 = view.getContext();
                    Context applicationContext = context3.getApplicationContext();
                    // Mode 0 is MODE_PRIVATE, and apply writes the change asynchronously.
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
                    sharedPreferences.edit().putBoolean("notification", z).apply();
                    Context context4 = view.getContext();
                    // Below API 33 this runs only after the preference has been saved as true.
                    StatusActions.startStatusServiceIfEnabled(context4);
                    return;
                }
                Context context5 = view.getContext();
                if (context5 != null) {
                    Analytics.logEventWithValue(context5, "new_status_notifications_toggle", "new_status_notification_turned_off");
                }
                Context context6 = view.getContext();
                Context applicationContext2 = context6.getApplicationContext();
                SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
                sharedPreferences2.edit().putBoolean("notification", z).apply();
                // i2 becomes 1 only when autoSaveSwitch exists and is unchecked; a checked or null
                // autoSaveSwitch leaves it at 0.
                CompoundButton switchCompat = settingsFragment.autoSaveSwitch;
                if (switchCompat != null && !switchCompat.isChecked()) {
                    i2 = i3;
                }
                // For example, turning notifications off while auto-save is checked saves false
                // but does not call stopStatusService.
                if (i2 != 0) {
                    Context context7 = view.getContext();
                    StatusActions.stopStatusService(context7);
                    return;
                }
                return;
        }
    }
}
