/*
 * Callback taking a Boolean that turns on the saved statuses fragment's swipe refresh indicator
 * when the value is true.
 */
package app.livestatus;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetRefreshingLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SavedStatusesFragment fragment;

    @Override
    public final Unit invoke(Object obj) {
        // False is ignored, so this callback never turns the indicator off; a null argument throws
        // when it is unboxed.
        if (((Boolean) obj).booleanValue()) {
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
            // Nothing happens if the fragment's swipeRefreshLayout has not been set.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        return Unit.INSTANCE;
    }

    public SetRefreshingLambda(SavedStatusesFragment savedStatusesFragment) {
        super(1);
        this.fragment = savedStatusesFragment;
    }
}
