/*
 * One object implements three listener interfaces. The creator picks the kind and registers the
 * object for one of them, and only that interface's method is meant to run. Each method casts the
 * shared target to its own class, so pairing a kind with the wrong target throws
 * ClassCastException when the callback fires.
 */
package app.sync;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.statusui.SavedStatusesFragment;
import handlers.SplashConsentHandler;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity;

/**
 * One callback class for several screens; kind says which target it holds and what it does:
 * 8 consent gathered on the splash screen (SplashActivity), 9 the fonts tabs' titles
 * (StylishFontsActivity), 11 pull-to-refresh of the saved statuses (app.statusui.SavedStatusesFragment).
 */
public final class ConsentFormDismissCallback extends SplashConsentHandler implements ConsentForm.OnConsentFormDismissedListener,
        TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;

    public ConsentFormDismissCallback(int kind, Object target) {
        // The target is stored by SplashConsentHandler and read back here as this.target.
        super(target);
        this.kind = kind;
    }

    /** Kind 8: consent is settled (gathered, not needed, or failed); the splash screen goes on. */
    @Override
    public void onConsentFormDismissed(FormError formError) {
        ((SplashActivity) this.target).onConsentFinished();
    }

    /** Kind 9: "All Fonts" then "Favourite". */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 reads All Fonts and any other position reads Favourite, so a third tab would
        // also read Favourite.
        tab.setText(position == 0 ? R.string.all_fonts : R.string.favourite);
    }

    /** Kind 11: reloads the saved statuses and ends the refresh spinner. */
    @Override
    public void onRefresh() {
        // The reload runs before the spinner is stopped; without a swipeRefresh view the spinner
        // is left as it is.
        SavedStatusesFragment fragment = (SavedStatusesFragment) this.target;
        fragment.loadSavedStatuses();
        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
