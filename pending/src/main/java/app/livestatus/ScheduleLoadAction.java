package app.livestatus;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public final class ScheduleLoadAction extends bc.k_2 implements ac.a_2 {
    public final MediaListFragment viewModel;

    public ScheduleLoadAction(MediaListFragment mediaListFragment) {
        super(0);
        this.viewModel = mediaListFragment;
    }

    @Override
    public final Object a() {
        // When r() returns false, nothing is scheduled and the refresh job is never created.
        if (this.viewModel.r()) {
            LifecycleCoroutineScopeImpl scope = a8.b_2.t(this.viewModel);
            mc.c_2 dispatcher = ic.m0_2.a;
            y9.b_2.P(scope, lc.n_2.a, new RefreshAfterDelayJob(this.viewModel, null), 2);
        }
        return qb.j_2.a;
    }
}
