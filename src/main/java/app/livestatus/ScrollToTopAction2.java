/*
 * Action with no arguments that scrolls the owning SettingsFragment's NestedScrollView back to the
 * top.
 */
package app.livestatus;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScrollToTopAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment owner;

    public ScrollToTopAction2(SettingsFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        boolean z = false;
        View view = this.owner.scrollView;
        // z is true only for a non-null view already at scrollY 0. A null view leaves z false, and
        // the null check below then skips the scroll. Example: scrollY 250 leads to scrollTo(0,
        // 0).
        if (view != null && view.getScrollY() == 0) {
            z = true;
        }
        if (!z) {
            NestedScrollView nestedScrollView = this.owner.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.scrollTo(0, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
