/*
 * Action with no arguments that moves the WARecoveryMainFragment's view pager to index 1, the
 * second page, without animation. It then notifies the global pageChangeCallback if one is set.
 */
package app.livestatus;

import app.ui.binding.TabsBaseBinding;
import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;

public final class ShowPagerPageAction extends Lambda<Unit> implements Function0<Unit> {
    public final WARecoveryMainFragment fragment;

    public ShowPagerPageAction(WARecoveryMainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // binding must be set, or this throws. The global pageChangeCallback, when registered,
        // always runs after viewPager.setCurrentItem, never before it.
        TabsBaseBinding tabsBaseBinding = this.fragment.binding;
        if (tabsBaseBinding != null) {
            // false turns off smooth scrolling, so the page change is immediate and the callback
            // runs with the pager already on index 1.
            tabsBaseBinding.viewPager.setCurrentItem(1, false);
            Function0<Unit> function0 = AppUiUtilsKt.pageChangeCallback;
            // A null pageChangeCallback is skipped without error.
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
