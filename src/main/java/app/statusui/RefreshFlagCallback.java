/*
 * Turns on the swipe-refresh spinner of a SavedStatusesFragment when it receives true. False is
 * ignored, so this callback never stops the spinner.
 */
package app.statusui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshFlagCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SavedStatusesFragment $viewModel;

    public RefreshFlagCallback(SavedStatusesFragment $receiver) {
    
        super(1);
        this.$viewModel = $receiver;
    
    }

    public final void invoke(boolean it) {
        if (it) {
            SwipeRefreshLayout swipeRefreshLayout = this.$viewModel.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
    }
    
    @Override
    public Unit invoke(Boolean value) {
    
        // Unboxes the Boolean before calling the primitive overload, so a null argument fails
        // here.
        invoke(value.booleanValue());
        return Unit.INSTANCE;
    
    }
}
