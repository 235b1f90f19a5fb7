/*
 * Empties the recovery fragment's ad container and hides it. Reading the fragment's binding before
 * it is set throws Kotlin's uninitialized-property exception instead of quietly doing nothing.
 */
package app.livestatus;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.TabsBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;

public final class ClearAdContainerAction extends Lambda<Unit> implements Function0<Unit> {
    public final WARecoveryMainFragment fragment;

    public ClearAdContainerAction(WARecoveryMainFragment wARecoveryMainFragment) {
        super(0);
        this.fragment = wARecoveryMainFragment;
    }

    @Override
    public final Unit invoke() {
        // The binding is read twice, once to clear the container and once to hide it, and both
        // reads must find it set or the call throws.
        TabsBaseBinding tabsBaseBinding = this.fragment.binding;
        if (tabsBaseBinding != null) {
            ViewGroup group = tabsBaseBinding.container;
            // If the binding has no container, this step is skipped without error and the hide
            // step still runs.
            if (group != null) {
                group.removeAllViews();
            }
            TabsBaseBinding tabsBaseBinding2 = this.fragment.binding;
            if (tabsBaseBinding2 != null) {
                View view = tabsBaseBinding2.container;
                // The hide step also tolerates a null container.
                if (view != null) {
                    // GONE, not INVISIBLE, so the empty container takes no layout space.
                    view.setVisibility(View.GONE);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
