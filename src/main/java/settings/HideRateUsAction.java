/*
 * Removes the rate-us row from the settings screen. If the row field is null, the runtime's
 * uninitialized-property exception is thrown instead of returning Unit. The throw null after that
 * call is never reached, because the call always throws.
 */
package settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class HideRateUsAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public HideRateUsAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        SettingActivity settingActivity = this.activity;
        View rateUsLayout = settingActivity.rateUsLayout;
        if (rateUsLayout != null) {
            // GONE, not INVISIBLE, so the row also gives up its layout space.
            rateUsLayout.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rateUsSetting");
        throw null;
    }
}
