/*
 * No-argument callback that ends multi-select in the activity's currently active status fragment,
 * using the same checks MainPageChangeListener applies when pages 1 and 2 are selected.
 */
package app.main;

import app.adapters.StatusAdapter;
import app.livestatus.LiveStatusFragment;
import app.livestatus.SavedStatusesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class StatusPauseCallback extends Lambda implements Function0 {
    public final MainActivityA activity;

    public StatusPauseCallback(MainActivityA mainActivityA) {
        super(0);
        this.activity = mainActivityA;
    }

    @Override
    public final Object invoke() {
        // A null fragment, or a fragment of any other type, is left unchanged.
        Object activeFragment = this.activity.getCurrentActiveFragment();
        if (activeFragment != null) {
            if (activeFragment instanceof SavedStatusesFragment) {
                // The saved-statuses adapter is cleared only when its selectAll flag is set, and
                // the live-status adapter only when isSelectionMode is set; a null adapter is
                // skipped.
                StatusAdapter statusAdapter = ((SavedStatusesFragment) activeFragment).statusAdapter;
                if (statusAdapter != null && statusAdapter.selectAll) {
                    statusAdapter.clearSelection();
                }
            } else if (activeFragment instanceof LiveStatusFragment) {
                app.livestatus.StatusAdapter statusAdapter2 = ((LiveStatusFragment) activeFragment).statusAdapter;
                if (statusAdapter2 != null && statusAdapter2.isSelectionMode) {
                    statusAdapter2.clearSelection();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
