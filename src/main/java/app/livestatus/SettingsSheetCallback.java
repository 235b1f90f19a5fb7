/*
 * Permission callback for the settings bottom sheet, built with a request code, the
 * SettingsFragment and two requested settings. On a grant, onGranted saves the settings, starts
 * the status service check and dismisses the sheet. On a refusal, onBlocked and onDenied clear the
 * fragment's toggleSwitch and reset the notification and auto-save switches. onBlocked also
 * reopens the sheet when either setting was requested and the fragment is visible.
 */
package app.livestatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;

import com.nabinbhandari.android.permissions.PermissionHandler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import app.ads.PreferencesWrapper;

import app.dialogs.StatusActions;

import java.util.ArrayList;

public final class SettingsSheetCallback extends PermissionHandler {
    /**
     * Chooses the grant branch: 0 applies first-grant defaults and resyncs the switches, 1 saves
     * the two flags below, and any other value only dismisses the sheet.
     */
    public final int requestCode;
    public final Context context;
    public final SettingsFragment fragment;
    /**
     * The requested settings: request code 1 writes them, and onBlocked uses them to decide
     * whether to reopen the sheet.
     */
    public final boolean notificationEnabled;
    public final boolean autoSaveEnabled;

    public SettingsSheetCallback(int requestCode, Context context, SettingsFragment fragment, boolean notificationEnabled, boolean autoSaveEnabled) {
        super();
        this.requestCode = requestCode;
        this.context = context;
        this.fragment = fragment;
        this.notificationEnabled = notificationEnabled;
        this.autoSaveEnabled = autoSaveEnabled;
    }

    @Override
    public final void onGranted() {
        try {
            switch(this.requestCode) {
                case 0:
                    PreferencesWrapper prefs = PreferencesWrapper.Companion.getInstance(this.context);
                    // Only on the first grant: notification is turned on and isFirst recorded, so
                    // later grants leave the stored notification choice alone.
                    if (!prefs.preferences.getBoolean("isFirst", false)) {
                        prefs = PreferencesWrapper.Companion.getInstance(this.context);
                        prefs.putBoolean("notification", true);
                        prefs = PreferencesWrapper.Companion.getInstance(this.context);
                        prefs.putBoolean("isFirst", true);
                    }
                    // Placed after the first-grant writes, so those values are already stored when
                    // the service check runs.
                    StatusActions.startStatusServiceIfEnabled(this.context);
                    Switch toggle = this.fragment.notifySwitch;
                    if (toggle != null) {
                        // Each switch is set from its stored value, defaulting to false, so the UI
                        // shows what is saved rather than the tap that started the request.
                        SharedPreferences preferences = (PreferencesWrapper.Companion.getInstance(this.context)).preferences;
                        toggle.setChecked(preferences.getBoolean("notification", false));
                    }

                    toggle = this.fragment.autoSaveSwitch;
                    if (toggle != null) {
                        SharedPreferences preferences = (PreferencesWrapper.Companion.getInstance(this.context)).preferences;
                        toggle.setChecked(preferences.getBoolean("auto_save", false));
                    }
                    break;
                case 1:
                    if (this.notificationEnabled) {
                        Context context = this.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Context appContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
                        SharedPreferences preferences = appContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(preferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                        // Written straight to the status_saver preferences; apply saves
                        // asynchronously, so this returns before the disk write finishes.
                        preferences.edit().putBoolean("notification", true).apply();
                    }

                    if (this.autoSaveEnabled) {
                        Context context = this.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Context appContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
                        SharedPreferences preferences = appContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(preferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                        preferences.edit().putBoolean("auto_save", true).apply();
                    }

                    StatusActions.startStatusServiceIfEnabled(this.context);
            }

            // Reached after either branch; the isShowing check avoids dismissing a sheet that is
            // already closed.
            BottomSheetDialog bottomSheet = this.fragment.bottomSheet;
            if (bottomSheet != null && bottomSheet.isShowing()) {
                bottomSheet.dismiss();
            }
        } catch (WindowManager.BadTokenException e) {
            // The window is no longer valid; nothing to dismiss.
        }

    }

    @Override
    public final void onJustBlocked(Context context, ArrayList<String> requested, ArrayList<String> granted) {
        // Clears the fragment's pending toggle before deferring to the base class.
        this.fragment.toggleSwitch = null;
        super.onJustBlocked(context, requested, granted);
    }

    @Override
    public final boolean onBlocked(Context context, ArrayList<String> granted) {
        Intrinsics.checkNotNullParameter(context, "context");
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.toggleSwitch = null;
        // Restores both switches from saved preferences, defaulting to false, so a blocked request
        // leaves them showing the stored state.
        Switch toggle = this.fragment.autoSaveSwitch;
        if (toggle != null) {
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            PreferencesWrapper prefs = new PreferencesWrapper(appContext);
            toggle.setChecked(prefs.getBoolean("auto_save", false));
        }

        toggle = this.fragment.notifySwitch;
        if (toggle != null) {
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            PreferencesWrapper prefs = new PreferencesWrapper(appContext);
            toggle.setChecked(prefs.getBoolean("notification", false));
        }

        // Reopens only if at least one setting was requested; for example autoSaveEnabled true
        // with notificationEnabled false still qualifies.
        if (this.autoSaveEnabled || this.notificationEnabled) {
            SettingsFragment owner = this.fragment;
            boolean visible = false;
            // Only reopen the sheet while the fragment is actually on screen.
            if (owner.isAdded() && !owner.isHidden()) {
                View view = owner.getView();
                // A window token means the view is attached to a window.
                if (view != null && view.getWindowToken() != null) {
                    view = owner.getView();
                    if (view.getVisibility() == View.VISIBLE) {
                        visible = true;
                    }
                }
            }

            if (visible) {
                BottomSheetDialog bottomSheet = this.fragment.bottomSheet;
                // show is skipped when the sheet is already open, so it is never shown twice.
                if (bottomSheet != null && !bottomSheet.isShowing()) {
                    try {
                        bottomSheet.show();
                    } catch (WindowManager.BadTokenException e) {
                        // The window is no longer valid; the sheet cannot be shown.
                    }
                }
            }
        }

        return true;
    }

    @Override
    public final void onDenied(Context context, ArrayList<String> denied) {
        Intrinsics.checkNotNullParameter(context, "context");
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.toggleSwitch = null;
        Switch toggle = this.fragment.autoSaveSwitch;
        if (toggle != null) {
            // Unlike onBlocked, denial unchecks both switches outright instead of reading
            // preferences, and never reopens the sheet.
            toggle.setChecked(false);
        }

        toggle = this.fragment.notifySwitch;
        if (toggle != null) {
            toggle.setChecked(false);
        }

        // The base class receives the denial only after the switches are reset.
        super.onDenied(context, denied);
    }
}
