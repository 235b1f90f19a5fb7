/*
 * Reacts to the settings auto-save switch. Turning it on hands off to the fragment's
 * notification-permission request on API 33 and above; on older versions it logs an analytics
 * event, stores true under "auto_save" in the "status_saver" preferences and starts the status
 * service if enabled. Turning it off logs an event, stores false and stops the service only when
 * the fragment's notify switch is also off, so both switches govern one service.
 */
package app.livestatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import app.dialogs.StatusActions;
import kotlin.jvm.internal.Intrinsics;
import parcel.Analytics;

public final class AutoSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment owner;
    public final View view;

    public AutoSaveCheckListener(View view, SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsFragment this$0 = this.owner;
        View view = this.view;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // Set on every change before either branch, so the fragment already holds the switch being
        // handled when requestNotificationPermission runs.
        this$0.toggleSwitch = this$0.autoSaveSwitch;
        if (z) {
            // On API 33 and above this branch returns right after the permission request, so the
            // preference write and service start below are not done here in that case.
            if (Build.VERSION.SDK_INT >= 33) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                SettingsFragment.requestNotificationPermission(this$0, context, 1, false, true, 4);
                return;
            }
            Context context2 = view.getContext();
            if (context2 != null) {
                Analytics.logEvent(context2, "auto_save_notifications_toggle", "auto_save_notification_turned_on");
            }
            Context context3 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "view.context");
            Context applicationContext = context3.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            // Mode 0 is Context.MODE_PRIVATE; both branches write the same file and key.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so startStatusServiceIfEnabled below already sees the new value.
            sharedPreferences.edit().putBoolean("auto_save", z).apply();
            Context context4 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "view.context");
            StatusActions.startStatusServiceIfEnabled(context4);
            return;
        }
        Context context5 = view.getContext();
        if (context5 != null) {
            Analytics.logEvent(context5, "auto_save_notifications_toggle", "auto_save_notification_turned_off");
        }
        Context context6 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context6, "view.context");
        Context applicationContext2 = context6.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
        sharedPreferences2.edit().putBoolean("auto_save", z).apply();
        CompoundButton notifySwitch = this$0.notifySwitch;
        // The service stops only if the notify switch exists and is unchecked; a null or checked
        // notify switch leaves it running.
        if (notifySwitch != null && !notifySwitch.isChecked()) {
            Context context7 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context7, "view.context");
            StatusActions.stopStatusService(context7);
        }
    }
}
