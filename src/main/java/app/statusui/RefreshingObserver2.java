/*
 * One-argument callback that turns on a StatusViewerFragment's swipe-refresh spinner when given
 * true.
 */
package app.statusui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshingObserver2 extends Lambda implements Function1 {
    public final StatusViewerFragment host;

    @Override
    public final Object invoke(Object refreshing) {
        // Only true acts: false does not stop the spinner here, a null layout is skipped, and a
        // null argument would throw on unboxing.
        if ((Boolean) refreshing) {
            SwipeRefreshLayout swipeRefreshLayout = host.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        return Unit.INSTANCE;
    }

    public RefreshingObserver2(StatusViewerFragment host) {
        super(1);
        this.host = host;
    }
}
