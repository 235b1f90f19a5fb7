/*
 * Callback taking a Boolean that turns on the live-status fragment's swipe-refresh indicator when
 * the value is true.
 */
package app.livestatus;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowRefreshingCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LiveStatusFragment owner;

    public ShowRefreshingCallback(LiveStatusFragment liveStatusFragment) {
        super(1);
        this.owner = liveStatusFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        // False does nothing; this callback never turns refreshing off. A null argument throws
        // when unboxed.
        if (((Boolean) obj).booleanValue()) {
            SwipeRefreshLayout swipeRefreshLayout = this.owner.swipeRefreshLayout;
            // A null refresh layout is skipped without error.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
