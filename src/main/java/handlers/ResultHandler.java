/*
 * Serves either as a consent-update failure listener or as a tab-title strategy, depending on how
 * the caller registers it.
 */
package handlers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * One callback class for two uses; kind says which: 10 the recovery screen's tab titles
 * ("Chats", "Media"), 12 a failed consent update, which lets the waiting screen go on as if the
 * consent form had been dismissed.
 */
public final class ResultHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    /**
     * onConsentInfoUpdateFailure casts target, so when this is registered for consent, target must
     * be a consent-form-dismissed listener.
     */
    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 12: target is the consent-gathered callback. */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) this.target).onConsentFormDismissed(formError);
    }

    /** Kind 10. */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 gets the chats title and every other position gets the media title, so a
        // third tab would also read media.
        tab.setText(position == 0 ? R.string.chats : R.string.media);
    }
}
