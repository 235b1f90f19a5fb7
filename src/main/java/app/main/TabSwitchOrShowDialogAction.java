/*
 * Deferred UI action on the main activity whose kind is fixed at construction. Kind 0 moves the
 * view pager to tabIndex, and kind 1 builds and shows a new filter bottom sheet. Any other kind
 * does nothing, and tabIndex is read only for kind 0.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class TabSwitchOrShowDialogAction extends Lambda implements Function0 {
    public final int kind;
    public final MainActivityA activity;
    public final int tabIndex;

    public TabSwitchOrShowDialogAction(int kind, MainActivityA mainActivityA, int tabIndex) {
        super(0);
        this.kind = kind;
        this.activity = mainActivityA;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                activity.createFilterBottomSheet().show();
            }
        } else {
            // Passing false turns off the smooth-scroll animation, so the pager jumps straight to
            // the page.
            activity.getBinding().viewPager.setCurrentItem(tabIndex, false);
        }
        return Unit.INSTANCE;
    }
}
