package app.livestatus;

import app.dialogs.ConsentManager;
import bc.Lambda;
import functional.Function0;
import qb.Unit;

public final class ObserveNetworkAction extends Lambda implements Function0 {
    public final SettingsFragment owner;

    public ObserveNetworkAction(SettingsFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object a() {
        SettingsFragment settingsFragment = this.owner;
        // The consent form is shown only after consentInformation is set. Before that, this action
        // does nothing.
        if (settingsFragment.consentInformation != null) {
            androidx.fragment.app.v_2 activity = settingsFragment.Q();
            SettingsFragment settingsFragment2 = this.owner;
            ConsentManager.showConsentForm(activity, new NetworkErrorListener(settingsFragment2));
        }
        return Unit.INSTANCE;
    }
}
