/*
 * Callback that hides the settings fragment's premium group and its update-consent layout, both
 * with GONE so they take no layout space.
 */
package app.livestatus;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HidePremiumGroupAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment owner;

    public HidePremiumGroupAction(SettingsFragment settingsFragment) {
        super(0);
        this.owner = settingsFragment;
    }

    @Override
    public final Unit invoke() {
        Group group = this.owner.groupPremium;
        View consentLayout = null;
        // The group is required first; if it is null the throw for groupPremium happens before the
        // consent layout is read.
        if (group != null) {
            group.setVisibility(View.GONE);
            View updateConsentLayout = this.owner.clUpdateConsent;
            if (updateConsentLayout != null) {
                consentLayout = updateConsentLayout;
            } else {
                // This helper always throws, so setVisibility below never runs on a null layout.
                Intrinsics.throwUninitializedPropertyAccessException("clUpdateConsent");
            }
            consentLayout.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("groupPremium");
        throw null;
    }
}
