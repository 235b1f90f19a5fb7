/*
 * Reacts to a pull-to-refresh gesture by reloading one status list. The recover-media screen shows
 * its loading layout, posts a delayed reload of its current status type to the main thread and
 * resets its adapter's player; the other three screens clear the shared AppTypeHolder.initialized
 * flag and reload their statuses at once.
 */
package app.sync;

import app.ui.binding.RecoverMediaFragmentBinding;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import app.livestatus.RecoverMediaFragment;
import app.livestatus.SavedStatusesFragment;
import app.statusui.LiveStatusFragment2;
import app.statusui.StatusViewerFragment;
import app.dialogs.AppTypeHolder;
import app.adapters.MediaRecoveryAdapter;

/**
 * Pull-to-refresh of the lists; the kind field selects the screen (7, 8, 9, other), and target
 * must be of that screen's type.
 */
public final class CallbackAdapter implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 7:
                RecoverMediaFragment recoverMediaFragment = (RecoverMediaFragment) this.target;
                int i = RecoverMediaFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(recoverMediaFragment, "this$0");
                RecoverMediaFragmentBinding recoverMediaFragmentBinding = recoverMediaFragment.binding;
                if (recoverMediaFragmentBinding != null) {
                    // The loading layout is shown before the delayed runnable
                    // is posted.
                    recoverMediaFragmentBinding.loadingLayout.setVisibility(View.VISIBLE);
                    // The lambda reads statusType when it runs, 500 ms later, so a change made in
                    // between is the one reloaded.
                    Runnable actionRunnable = () -> recoverMediaFragment.observeStatusType(recoverMediaFragment.statusType);
                    // A new Handler is created for each refresh, so nothing here cancels a reload
                    // still pending from an earlier refresh.
                    new Handler(Looper.getMainLooper()).postDelayed(actionRunnable, (long) 500);
                    MediaRecoveryAdapter mediaRecoveryAdapter = recoverMediaFragment.adapter;
                    // With no adapter yet, the reload is still scheduled and only the player reset
                    // is skipped.
                    if (mediaRecoveryAdapter != null) {
                        mediaRecoveryAdapter.releasePlayer();
                        // The release and the flag reset happen right away, before the delayed
                        // reload runs.
                        mediaRecoveryAdapter.userInteracted = false;
                        return;
                    }
                    return;
                }
                // Reached only when binding is null; the Kotlin helper throws
                // UninitializedPropertyAccessException naming binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 8:
                SavedStatusesFragment savedStatusesFragment = (SavedStatusesFragment) this.target;
                int i2 = SavedStatusesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(savedStatusesFragment, "this$0");
                // Cases 8, 9 and the default clear this shared flag before loading; case 7 leaves
                // it unchanged.
                AppTypeHolder.initialized = false;
                savedStatusesFragment.loadStatuses();
                return;
            case 9:
                LiveStatusFragment2 liveStatusFragment2 = (LiveStatusFragment2) this.target;
                int i3 = LiveStatusFragment2.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(liveStatusFragment2, "this$0");
                AppTypeHolder.initialized = false;
                liveStatusFragment2.loadStatuses();
                return;
            default:
                // Any kind outside 7 to 9 lands here, so a wrong kind casts target to
                // StatusViewerFragment and can throw ClassCastException.
                StatusViewerFragment statusViewerFragment = (StatusViewerFragment) this.target;
                int i4 = StatusViewerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(statusViewerFragment, "this$0");
                AppTypeHolder.initialized = false;
                statusViewerFragment.loadStatuses();
                return;
        }
    }

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
