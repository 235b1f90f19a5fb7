/*
 * Keeps the settings switches in step with the stored preferences. When the "auto_save" or
 * "notification" key changes, it re-reads that boolean from the "status_saver" file and sets the
 * matching switch. Any other key is ignored, and a switch that is still null is skipped.
 */
package app.livestatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Switch;

import kotlin.jvm.internal.Intrinsics;

public final class PrefSwitchSyncListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsFragment owner;

    public PrefSwitchSyncListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SettingsFragment settingsFragment = this.owner;
        int i = SettingsFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // Keys are compared with areEqual, so a null key matches neither branch and nothing
        // changes.
        if (Intrinsics.areEqual(str, "auto_save")) {
            Switch autoSaveSwitch = settingsFragment.autoSaveSwitch;
            if (autoSaveSwitch != null) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the change arrives.
                Context applicationContext = settingsFragment.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                // The value is read from the "status_saver" file, not from the SharedPreferences
                // argument, and a missing key reads as false.
                SharedPreferences sharedPreferences2 = applicationContext.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                autoSaveSwitch.setChecked(sharedPreferences2.getBoolean("auto_save", false));
            }
        } else if (Intrinsics.areEqual(str, "notification")) {
            Switch notifySwitch = settingsFragment.notifySwitch;
            if (notifySwitch != null) {
                Context applicationContext2 = settingsFragment.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
                SharedPreferences sharedPreferences3 = applicationContext2.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                notifySwitch.setChecked(sharedPreferences3.getBoolean("notification", false));
            }
        }
    }
}
