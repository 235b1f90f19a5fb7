/*
 * Zero-argument callback for MainActivityB that cancels selection in whichever list fragment is
 * active. It fetches the current fragment from the host and matches it against four fragment types
 * in order. The first match has its adapter's deselect or clear method called. A null fragment or
 * an unknown type is left unchanged, and so is a fragment whose adapter is null.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class StopAnimatorAction extends Lambda implements Function0 {
    public final MainActivityB host;

    @Override
    public final Object invoke() {
        int defaultIndex = MainActivityB.DEFAULT_INDEX;
        Object currentFragment = host.getCurrentActiveFragment();
        if (currentFragment != null) {
            if (currentFragment instanceof SavedStatusesFragment) {
                StatusAdapter adapter = ((SavedStatusesFragment) currentFragment).adapter;
                // Deselects only when allSelected is true. A partial selection in a StatusAdapter
                // is left as it is, so after five of ten items are picked this call changes
                // nothing.
                if (adapter != null && adapter.allSelected) {
                    adapter.deselectAll();
                }
            } else if (currentFragment instanceof StatusViewerFragment) {
                StatusAdapter statusAdapter = ((StatusViewerFragment) currentFragment).statusAdapter;
                if (statusAdapter != null && statusAdapter.allSelected) {
                    statusAdapter.deselectAll();
                }
            } else if (currentFragment instanceof LiveStatusFragment2) {
                StatusListAdapter adapter = ((LiveStatusFragment2) currentFragment).adapter;
                // StatusListAdapter is gated on selectionMode instead, so any active selection,
                // partial or full, is cleared.
                if (adapter != null && adapter.selectionMode) {
                    adapter.clearSelection();
                }
            } else if (currentFragment instanceof LiveStatusFragment) {
                StatusListAdapter adapter = ((LiveStatusFragment) currentFragment).adapter;
                if (adapter != null && adapter.selectionMode) {
                    adapter.clearSelection();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public StopAnimatorAction(MainActivityB host) {
        super(0);
        this.host = host;
    }
}
