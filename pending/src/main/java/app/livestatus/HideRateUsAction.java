package app.livestatus;

import android.view.View;

public final class HideRateUsAction extends bc.k_2 implements ac.a_2 {

    public final SettingsFragment owner;

    public HideRateUsAction(SettingsFragment settingsFragment) {
        super(0);
        this.owner = settingsFragment;
    }

    @Override
    public final Object a() {
        View rateUsLayout = this.owner.rateUsLayout;
        if (rateUsLayout != null) {
            rateUsLayout.setVisibility(View.GONE);
            return qb.j_2.a;
        }
        // Reached only when rateUsLayout is still null; this path never returns normally.
        bc.j_2.j("rateUsSetting");
        throw null;
    }
}
