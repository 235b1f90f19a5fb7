/*
 * Runs one of two actions on the main activity, chosen by an action code. Code 0 moves the view
 * pager to the stored position without a scroll animation. Code 1 builds and shows the filter
 * bottom sheet. Any other code does nothing.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class PageOrDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final int $action;
    public final MainActivityB this$0;
    public final int $position;

    public PageOrDialogAction(int action, MainActivityB mainActivityB, int position) {
    
        super(0);
        this.$action = action;
        this.this$0 = mainActivityB;
        this.$position = position;
    
    }

    @Override
    public final Unit invoke() {
        if (this.$action == 0) {
            // For example, action 0 with position 2 switches the pager straight to page 2.
            this.this$0.getBinding().viewPager.setCurrentItem(this.$position, false);
        } else if (this.$action == 1) {
            this.this$0.createFilterBottomSheet().show();
        }
        return Unit.INSTANCE;
    }
}
