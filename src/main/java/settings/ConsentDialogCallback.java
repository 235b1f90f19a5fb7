/*
 * Permission result handler that keeps the settings screen's auto-save and notification switches
 * in step with the user's answer. If the permission is blocked, both switches are restored from
 * saved preferences and the bottom sheet is shown again. If it is denied, both switches are
 * unchecked without saving. If it is granted, type 0 reloads the switches from preferences after
 * starting the service, and type 1 first saves the requested flags as true and runs the
 * rating-closed hook. After any grant, a bottom sheet that is showing is dismissed.
 */
package settings;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Switch;

import com.nabinbhandari.android.permissions.PermissionHandler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import kotlin.jvm.functions.Function0;
import app.ads.PreferencesWrapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class ConsentDialogCallback extends PermissionHandler {
    public final boolean autoSaveEnabled;
    /**
     * Used for preference access and for starting the service in onGranted. The activity field
     * supplies the switches and the dialog. Both fields hold SettingActivity instances.
     */
    public final Context context;
    public final boolean notificationEnabled;
    public final SettingActivity activity;
    public final int type;

    /**
     * type picks the branch in onGranted; the two flags are used only by type 1.
     */
    public ConsentDialogCallback(int type, SettingActivity context, SettingActivity activity, boolean notificationEnabled, boolean autoSaveEnabled) {
        this.type = type;
        this.context = context;
        this.activity = activity;
        this.notificationEnabled = notificationEnabled;
        this.autoSaveEnabled = autoSaveEnabled;
    }

    /**
     * Resets each existing switch to its stored preference, false when unset, so the screen drops
     * a toggle that was never saved. Returns true.
     */
    @Override
    public final boolean onBlocked(Context context, ArrayList<String> list) {
        Switch autoSaveSwitch = this.activity.autoSaveSwitch;
        if (autoSaveSwitch != null) {
            SettingActivity settingActivity = this.activity;
            Intrinsics.checkNotNullParameter(settingActivity, "context");
            Context applicationContext = settingActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            autoSaveSwitch.setChecked(new PreferencesWrapper(applicationContext).getBoolean("auto_save", false));
        }
        Switch notifySwitch = this.activity.notifySwitch;
        if (notifySwitch != null) {
            SettingActivity settingActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(settingActivity2, "context");
            Context applicationContext2 = settingActivity2.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
            notifySwitch.setChecked(new PreferencesWrapper(applicationContext2).getBoolean("notification", false));
        }
        Dialog dialog = this.activity.bottomSheetDialog;
        // Shown only when it is not already visible. A BadTokenException, which Android raises
        // when the activity's window is no longer valid, is caught and ignored.
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
        return true;
    }

    /**
     * Unchecks both switches without writing any preference, then lets the base handler run its
     * own denial handling.
     */
    @Override
    public final void onDenied(Context context, ArrayList<String> list) {
        Switch autoSaveSwitch = this.activity.autoSaveSwitch;
        if (autoSaveSwitch != null) {
            autoSaveSwitch.setChecked(false);
        }
        Switch notifySwitch = this.activity.notifySwitch;
        if (notifySwitch != null) {
            notifySwitch.setChecked(false);
        }
        super.onDenied(context, list);
    }

    @Override
    public final void onGranted() {
        BottomSheetDialog dialog;
        try {
            switch (this.type) {
                case 0:
                    // Type 0 starts the service if enabled, then reloads the notification and
                    // auto-save switches from the stored preferences, each defaulting to false.
                    StatusActions.startStatusServiceIfEnabled(this.context);
                    Switch notifySwitch = this.activity.notifySwitch;
                    if (notifySwitch != null) {
                        Context notifyContext = this.context;
                        Intrinsics.checkNotNullParameter(notifyContext, "context");
                        Context applicationContext = notifyContext.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                        notifySwitch.setChecked(new PreferencesWrapper(applicationContext).getBoolean("notification", false));
                    }
                    Switch autoSaveSwitch = this.activity.autoSaveSwitch;
                    if (autoSaveSwitch != null) {
                        Context autoSaveContext = this.context;
                        Intrinsics.checkNotNullParameter(autoSaveContext, "context");
                        Context applicationContext2 = autoSaveContext.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
                        autoSaveSwitch.setChecked(new PreferencesWrapper(applicationContext2).getBoolean("auto_save", false));
                    }
                    break;
                case 1:
                    // Type 1 writes true only for the flags that were set at construction. A false
                    // flag leaves its stored value untouched, so passing false for both saves
                    // nothing before the service start.
                    if (this.notificationEnabled) {
                        Context notificationContext = this.context;
                        Intrinsics.checkNotNullParameter(notificationContext, "context");
                        Context applicationContext3 = notificationContext.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext3, "context.applicationContext");
                        new PreferencesWrapper(applicationContext3).setBoolean("notification", true);
                    }
                    if (this.autoSaveEnabled) {
                        Context savingContext = this.context;
                        Intrinsics.checkNotNullParameter(savingContext, "context");
                        Context applicationContext4 = savingContext.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext4, "context.applicationContext");
                        new PreferencesWrapper(applicationContext4).setBoolean("auto_save", true);
                    }
                    StatusActions.startStatusServiceIfEnabled(this.context);
                    // Global hook that runs only if something has assigned it.
                    Function0<Unit> callback = AppUiUtilsKt.onRatingClosed;
                    if (callback != null) {
                        callback.invoke();
                    }
                    break;
                default:
                    break;
            }
            // Runs for every type, unknown ones included. A showing bottom sheet is closed once
            // the grant has been handled.
            SettingActivity settingActivity = this.activity;
            BottomSheetDialog shownDialog = settingActivity.bottomSheetDialog;
            if (shownDialog != null && shownDialog.isShowing() && (dialog = settingActivity.bottomSheetDialog) != null) {
                dialog.dismiss();
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
