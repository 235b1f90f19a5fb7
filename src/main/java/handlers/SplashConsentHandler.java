/*
 * Stores the splash screen's target object for the consent flow; apart from that, it only declares
 * the listener interface.
 */
package handlers;

import app.dialogs.ConsentManager;

/**
 * The splash screen's consent-complete listener: target is the SplashActivity waiting for consent
 * (see ConsentFormLauncher and ConsentDismissListener).
 */
public class SplashConsentHandler implements ConsentManager.ConsentCompleteListener {
    public final Object target;

    public SplashConsentHandler(Object target) {
        this.target = target;
    }
}
