package app.livestatus;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.ui.binding.TabsBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;

public final class HideBindingViewAction extends Lambda<Unit> implements Function0<Unit> {
    public final WARecoveryMainFragment fragment;

    public HideBindingViewAction(WARecoveryMainFragment wARecoveryMainFragment) {
        super(0);
        this.fragment = wARecoveryMainFragment;
    }

    @Override
    public final Unit invoke() {
        // A null binding is never skipped silently; it ends in a throw. GONE, not INVISIBLE, so the
        // container also gives up its layout space.
        TabsBaseBinding tabsBaseBinding = this.fragment.binding;
        if (tabsBaseBinding != null) {
            tabsBaseBinding.container.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
