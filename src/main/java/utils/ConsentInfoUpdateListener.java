/*
 * Passes the consent library's success callback on to one ConsentFormLauncher. The constructor
 * builds that launcher from the manager, the activity and the splash handler. Every successful
 * consent info update reaches the same instance.
 */
package utils;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import app.dialogs.ConsentFormLauncher;
import app.dialogs.ConsentManager;
import handlers.SplashConsentHandler;

/**
 * The splash screen's consent step once the consent information is up to date: ConsentFormLauncher
 * goes on at once when consent is settled, else shows the consent form first.
 */
public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentFormLauncher launcher;

    public ConsentInfoUpdateListener(ConsentManager consentManager, Activity activity, SplashConsentHandler onConsentGathered) {
        // Built once, when the listener is built, so repeated success callbacks act on one
        // launcher.
        this.launcher = new ConsentFormLauncher(consentManager, activity, onConsentGathered);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        this.launcher.onConsentInfoUpdateSuccess();
    }
}
