package app.livestatus;

import functional.Function0;
import app.ui.binding.TabsBaseBinding;
import bc.Intrinsics;
import bc.Lambda;
import qb.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;

public final class HideBindingViewAction extends Lambda implements Function0 {
    public final WARecoveryMainFragment fragment;

    public HideBindingViewAction(WARecoveryMainFragment wARecoveryMainFragment) {
        super(0);
        this.fragment = wARecoveryMainFragment;
    }

    @Override
    public final Object invoke() {
        // A null binding is never skipped silently; it ends in a throw. 8 is View.GONE, so the
        // container also gives up its layout space.
        TabsBaseBinding tabsBaseBinding = this.fragment.binding;
        if (tabsBaseBinding != null) {
            tabsBaseBinding.container.setVisibility(8);
            return Unit.INSTANCE;
        }
        Intrinsics.j("binding");
        throw null;
    }
}
