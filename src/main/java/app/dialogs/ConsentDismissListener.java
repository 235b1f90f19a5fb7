/*
 * Bridges the dismissal of a consent form to the splash screen. Whatever the outcome, including a
 * non-null formError, it ends the consent step by calling onConsentFinished on the activity.
 */
package app.dialogs;

import handlers.SplashConsentHandler;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.ConsentCompleteListener listener;

    public ConsentDismissListener(ConsentManager.ConsentCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager.ConsentCompleteListener $consentCompleteListener = this.listener;
        Intrinsics.checkNotNullParameter($consentCompleteListener, "$consentCompleteListener");
        // The listener must be a SplashConsentHandler whose target is a SplashActivity; any other
        // implementation makes these casts throw ClassCastException.
        SplashActivity splashActivity = (SplashActivity) ((SplashConsentHandler) $consentCompleteListener).target;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.onConsentFinished();
    }
}
