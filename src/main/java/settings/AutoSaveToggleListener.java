/*
 * Handles the auto-save switch on the settings screen. Turning it off logs an analytics event and
 * stores false under auto_save in the status_saver preferences. It also stops the status service,
 * but only when the notification switch is off too. Turning it on from API 33 hands the choice to
 * requestNotificationPermission. Below API 33 it logs the event, stores true and starts the
 * service.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import app.dialogs.StatusActions;
import parcel.Analytics;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class AutoSaveToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public AutoSaveToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean autoSaveChecked) {
        SettingActivity activity = this.activity;
        int initialState = SettingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Set before the branches, so the on path and the off path both record this switch as the
        // pending one.
        activity.pendingSwitch = activity.autoSaveSwitch;
        if (!autoSaveChecked) {
            Analytics.logEvent(activity, "auto_save_notifications_toggle", "auto_save_notification_turned_off");
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            // Mode 0 is Context.MODE_PRIVATE. The enable branch below writes the same file and
            // key.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
            sharedPreferences.edit().putBoolean("auto_save", autoSaveChecked).apply();
            CompoundButton otherSwitch = activity.notifySwitch;
            // The service stops only when both switches are off. A null notification switch counts
            // as on, so the service keeps running.
            if (otherSwitch != null && !otherSwitch.isChecked()) {
                StatusActions.stopStatusService(activity);
                return;
            }
            return;
        }
        // On API 33 and later, nothing is logged or saved here. The preference is left to the
        // permission flow that requestNotificationPermission starts.
        if (Build.VERSION.SDK_INT >= 33) {
            SettingActivity.requestNotificationPermission(activity, activity, false, true, 4);
            return;
        }
        Analytics.logEvent(activity, "auto_save_notifications_toggle", "auto_save_notification_turned_on");
        Context applicationContext2 = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
        sharedPreferences2.edit().putBoolean("auto_save", autoSaveChecked).apply();
        StatusActions.startStatusServiceIfEnabled(activity);
    }
}
