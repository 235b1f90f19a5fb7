/*
 * Hides the premium group and the consent-update view by setting both to GONE. A still-null field
 * makes the runtime throw an uninitialized-property exception. The premium group is checked first,
 * so the consent view is not touched when the group is missing. Each throw null is unreachable
 * because the call before it always throws.
 */
package settings;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class HidePremiumAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public HidePremiumAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        Group group = this.activity.premiumGroup;
        if (group != null) {
            group.setVisibility(View.GONE);
            View view = this.activity.updateConsentLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("clUpdateConsent");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("groupPremium");
        throw null;
    }
}
