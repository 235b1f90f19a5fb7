/*
 * Runs on each swipe-down of a live-status list: the refresh clears a shared static flag and asks
 * the fragment to load its statuses again.
 */
package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialogs.AppTypeHolder;
import app.livestatus.LiveStatusFragment;

/**
 * Pull-to-refresh of a live-status tab: clears the AppTypeHolder flag and reloads the statuses,
 * as the saved-statuses tab's refresh does. The kind is the merged lambda's selector of the
 * minified build; kind 10 is the live-status refresh.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final LiveStatusFragment target;

    public RefreshListener(int kind, LiveStatusFragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // The flag is cleared before the reload starts.
        AppTypeHolder.initialized = false;
        this.target.loadStatuses();
    }
}
