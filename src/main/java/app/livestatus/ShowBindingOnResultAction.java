/*
 * Callback on the WARecoveryMainFragment that, when given false, shows the tab layout and
 * re-enables swiping on the view pager. true leaves both as they are.
 */
package app.livestatus;

import android.view.View;
import kotlin.jvm.functions.Function1;

import app.ui.binding.TabsBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import functional.UnaryFunction;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;

public final class ShowBindingOnResultAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final WARecoveryMainFragment fragment;

    public ShowBindingOnResultAction(WARecoveryMainFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws. Each binding
        // read is checked separately and throws if binding is unset. The tab layout is made
        // visible before paging input is re-enabled.
        if (!((Boolean) obj).booleanValue()) {
            TabsBaseBinding tabsBaseBinding = this.fragment.binding;
            if (tabsBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            tabsBaseBinding.tabLayout.setVisibility(View.VISIBLE);
            TabsBaseBinding tabsBaseBinding2 = this.fragment.binding;
            if (tabsBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            tabsBaseBinding2.viewPager.setUserInputEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
