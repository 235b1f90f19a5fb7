/*
 * Action with no arguments that, when the owning SettingsFragment has a billingState, asks
 * ConsentManager to request consent for its activity and attaches a NetworkErrorListener for the
 * dismissal.
 */
package app.livestatus;

import app.dialogs.ConsentManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;

public final class ObserveNetworkAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment owner;

    public ObserveNetworkAction(SettingsFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        SettingsFragment settingsFragment = this.owner;
        // A null billingState makes the action do nothing. requireActivity throws if the fragment
        // is detached.
        if (settingsFragment.billingState != null) {
            FragmentActivity activity = settingsFragment.requireActivity();
            SettingsFragment settingsFragment2 = this.owner;
            ConsentManager.requestConsent(activity, new NetworkErrorListener(settingsFragment2));
        }
        return Unit.INSTANCE;
    }
}
