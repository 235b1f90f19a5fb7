/*
 * No-argument callback that unchecks the settings fragment's auto-save and notify switches and
 * skips any switch that is null.
 */
package app.livestatus;

import android.widget.Switch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearSwitchesAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment owner;

    public ClearSwitchesAction(SettingsFragment settingsFragment) {
        super(0);
        this.owner = settingsFragment;
    }

    @Override
    public final Unit invoke() {
        // Each switch is checked separately, so a null auto-save switch doesn't stop the notify
        // switch from being cleared.
        Switch autoSaveSwitch = this.owner.autoSaveSwitch;
        if (autoSaveSwitch != null) {
            autoSaveSwitch.setChecked(false);
        }
        Switch notifySwitch = this.owner.notifySwitch;
        if (notifySwitch != null) {
            notifySwitch.setChecked(false);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
