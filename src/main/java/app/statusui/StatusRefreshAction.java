/*
 * Refreshes a SavedStatusesFragment. It asks the fragment's view model to reload statuses for the
 * current status type and shows the swipe-refresh spinner unless the loading layout is already up.
 * It then tells the adapter its whole data set changed. invoke simply runs evaluate and returns
 * Unit.
 */
package app.statusui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.statuses.SharedWaViewModelX;
import app.ui.binding.StatusFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class StatusRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final SavedStatusesFragment $viewModel;

    public StatusRefreshAction(SavedStatusesFragment $receiver) {
    
        super(0);
        this.$viewModel = $receiver;
    
    }

    public final void evaluate() {
        StatuesAppType appType = this.$viewModel.statusType;
        // The reload is skipped when either the status type or the view model is null, but the
        // spinner and adapter steps below still run.
        if (appType != null) {
            SharedWaViewModelX fetchViewModel = this.$viewModel.viewModel;
            if (fetchViewModel != null) {
                fetchViewModel.loadStatuses(appType);
            }
        }
        StatusFragmentBinding statusFragmentBinding = this.$viewModel.mainStatusBinding;
        View clLoadingLayout = statusFragmentBinding.clLoadingLayout;
        // The spinner is shown only when the loading layout is not showing.
        boolean isLoadingVisible = clLoadingLayout.getVisibility() == View.VISIBLE;
        if (!isLoadingVisible) {
            SwipeRefreshLayout swipeRefreshLayout = this.$viewModel.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        // The adapter is refreshed whether or not a reload was requested, so it rebinds whatever
        // data it holds at this moment.
        RecyclerView.Adapter adapter = this.$viewModel.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Unit invoke() {
    
        this.evaluate();
        return Unit.INSTANCE;
    
    }
}
