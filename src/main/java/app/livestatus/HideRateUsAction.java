/*
 * Hides the settings screen's rate-us row when run, as a callback bound to a SettingsFragment.
 */
package app.livestatus;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HideRateUsAction extends Lambda<Unit> implements Function0<Unit> {

    public final SettingsFragment owner;

    public HideRateUsAction(SettingsFragment settingsFragment) {
        super(0);
        this.owner = settingsFragment;
    }

    @Override
    public final Unit invoke() {
        View rateUsLayout = this.owner.rateUsSetting;
        // rateUsSetting is late-initialised, so running this before it is set throws
        // UninitializedPropertyAccessException instead of hiding anything.
        if (rateUsLayout != null) {
            rateUsLayout.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rateUsSetting");
        throw null;
    }
}
