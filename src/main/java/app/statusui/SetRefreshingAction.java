/*
 * A one-argument callback that turns the fragment's swipe-refresh spinner on when given true.
 * false is ignored, so this callback never stops the spinner, and a missing SwipeRefreshLayout is
 * skipped.
 */
package app.statusui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SetRefreshingAction extends Lambda implements Function1 {
    public final LiveStatusFragment fragment;

    public SetRefreshingAction(LiveStatusFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing means a null value throws NullPointerException, and a non-Boolean value throws
        // ClassCastException.
        if ((Boolean) value) {
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        return Unit.INSTANCE;
    }
}
