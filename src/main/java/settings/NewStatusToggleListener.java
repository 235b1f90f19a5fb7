/*
 * Handles the new-status notification switch on the settings screen. Turning it off logs an
 * analytics event and saves false under the notification key in the private status_saver
 * preferences. It stops the status service only when the auto-save switch is also off. Turning it
 * on from API 33 defers to requestNotificationPermission without saving. Below API 33 it logs the
 * event, saves true and starts the service.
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

public final class NewStatusToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public NewStatusToggleListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean newStatusChecked) {
        SettingActivity activity = this.activity;
        int initialState = SettingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Assigned before branching, so the notification switch becomes the pending one whether it
        // was turned on or off.
        activity.pendingSwitch = activity.notifySwitch;
        if (!newStatusChecked) {
            Analytics.logEvent(activity, "new_status_notifications_toggle", "new_status_notification_turned_off");
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
            sharedPreferences.edit().putBoolean("notification", newStatusChecked).apply();
            CompoundButton otherSwitch = activity.autoSaveSwitch;
            // A null auto-save switch counts as on, so the service is left running.
            if (otherSwitch != null && !otherSwitch.isChecked()) {
                StatusActions.stopStatusService(activity);
                return;
            }
            return;
        }
        // On API 33 and later the permission is requested instead of saving directly. This branch
        // writes no preference and logs no event.
        if (Build.VERSION.SDK_INT >= 33) {
            SettingActivity.requestNotificationPermission(activity, activity, true, false, 8);
            return;
        }
        Analytics.logEvent(activity, "new_status_notifications_toggle", "new_status_notification_turned_on");
        Context applicationContext2 = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
        // apply writes in the background. newStatusChecked is always true on this path.
        sharedPreferences2.edit().putBoolean("notification", newStatusChecked).apply();
        StatusActions.startStatusServiceIfEnabled(activity);
    }
}
