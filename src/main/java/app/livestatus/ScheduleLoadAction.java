/*
 * Launches RefreshAfterDelayJob on the main dispatcher, in the fragment's lifecycle scope, each
 * time it runs, but only while the fragment is attached.
 */
package app.livestatus;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import parcel.Analytics;

public final class ScheduleLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final MediaListFragment viewModel;

    public ScheduleLoadAction(MediaListFragment mediaListFragment) {
        super(0);
        this.viewModel = mediaListFragment;
    }

    @Override
    public final Unit invoke() {
        // When isAdded() returns false, nothing is scheduled and the refresh job is never created.
        if (this.viewModel.isAdded()) {
            LifecycleCoroutineScopeImpl scope = Analytics.getLifecycleScope(this.viewModel);
            // Each call launches a separate job, so running this twice starts two refresh jobs.
            CoroutineUtils.launch(scope, Dispatchers.getMain(), new RefreshAfterDelayJob(this.viewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}
