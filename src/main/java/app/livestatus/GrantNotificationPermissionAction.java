/*
 * Completes a settings toggle once the POST_NOTIFICATIONS permission is held; without the
 * permission it changes nothing. It turns on the switch that started the flow, either the
 * notification switch or the auto-save switch. It saves the matching flag in the "status_saver"
 * preferences, asks StatusActions to start the status service if enabled, and dismisses the
 * settings bottom sheet if it is showing.
 */
package app.livestatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

import app.dialogs.StatusActions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import permissions.PermissionChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GrantNotificationPermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;
    public final SettingsFragment owner;

    public GrantNotificationPermissionAction(View view, SettingsFragment settingsFragment) {
        super(0);
        this.view = view;
        this.owner = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        if (PermissionChecker.hasPermission(this.view.getContext(), "android.permission.POST_NOTIFICATIONS")) {
            SettingsFragment settingsFragment = this.owner;
            // toggleSwitch records which switch started the flow. Any value that is not equal to
            // notifySwitch goes to the auto-save branch; if both are null, they compare equal and
            // the notification branch runs.
            if (Intrinsics.areEqual(settingsFragment.toggleSwitch, settingsFragment.notifySwitch)) {
                Switch notifySwitch = this.owner.notifySwitch;
                if (notifySwitch != null) {
                    notifySwitch.setChecked(true);
                }
                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                // Mode 0 is Context.MODE_PRIVATE. Going through the application context gives the
                // same "status_saver" file that PrefSwitchSyncListener reads, so that listener
                // sees this write.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                sharedPreferences.edit().putBoolean("notification", true).apply();
            } else {
                Switch autoSaveSwitch = this.owner.autoSaveSwitch;
                if (autoSaveSwitch != null) {
                    autoSaveSwitch.setChecked(true);
                }
                Context context2 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                Context applicationContext2 = context2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
                SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                sharedPreferences2.edit().putBoolean("auto_save", true).apply();
            }
            Context context3 = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "view.context");
            // The service start runs after either branch has written its flag.
            StatusActions.startStatusServiceIfEnabled(context3);
            BottomSheetDialog bottomSheetDialog = this.owner.bottomSheet;
            if (bottomSheetDialog != null) {
                // A sheet that exists but is not showing is left alone; only a sheet that is
                // showing gets dismissed.
                if (!bottomSheetDialog.isShowing()) {
                    bottomSheetDialog = null;
                }
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
