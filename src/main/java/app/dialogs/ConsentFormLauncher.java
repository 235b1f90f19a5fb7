/*
 * Runs once consent information has been updated and decides whether the splash screen can
 * continue at once or must first go through the consent form. It reads the current status from the
 * owning ConsentManager's consentInformation. A status of 1 or 3 calls onConsentFinished on the
 * SplashActivity right away. Every other status hands control to the platform's form loader,
 * together with a ConsentDismissListener that makes the same call once the form closes.
 */
package app.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import handlers.SplashConsentHandler;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity;


public final class ConsentFormLauncher implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Activity activity;
    public final ConsentManager.ConsentCompleteListener listener;
    public final ConsentManager owner;

    public ConsentFormLauncher(ConsentManager owner, Activity activity, SplashConsentHandler listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager this$0 = owner;
        Activity $activity = activity;
        ConsentManager.ConsentCompleteListener $consentCompleteListener = listener;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter($consentCompleteListener, "$consentCompleteListener");
        ConsentInformation consentInfo = this$0.consentInformation;

        int status = consentInfo.getConsentStatus();
        boolean isLoaded = status == 1 || status == 3;
        boolean z;

        if (isLoaded) {
            // This uses the same cast chain as ConsentDismissListener: the listener must be a
            // SplashConsentHandler targeting a SplashActivity, or this line throws.
            SplashActivity splashActivity = (SplashActivity) ((SplashConsentHandler) $consentCompleteListener).target;
            Intrinsics.checkNotNullParameter(splashActivity, "this$0");
            splashActivity.onConsentFinished();
        } else {

            ConsentDismissListener consentDismissListener = new ConsentDismissListener($consentCompleteListener);
            // Loads and shows the form only when the consent status still requires it.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired($activity, consentDismissListener);
        }
    }

}
