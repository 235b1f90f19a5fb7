/*
 * Wraps the platform's ConsentInformation for an application context and offers a static entry
 * point for reopening the privacy options form. InstanceProvider creates the single shared
 * ConsentManager lazily with double-checked locking. ConsentFormLauncher later reads its
 * consentInformation to decide whether a form is needed.
 */
package app.dialogs;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide holder of the consent information, created through provider.getInstance.
 */
public final class ConsentManager {

    /**
     * Declares no methods; callers cast implementations to SplashConsentHandler to reach the
     * activity.
     */
    public interface ConsentCompleteListener {
    }

    /**
     * Volatile, so a thread that sees a non-null reference outside the lock also sees the fully
     * constructed object.
     */
    public static volatile ConsentManager instance;

    public final ConsentInformation consentInformation;

    public static final InstanceProvider provider = new InstanceProvider();

    public ConsentManager(Context application) {
        super();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(application);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;

    }

    /**
     * Static and independent of the shared instance; it only forwards the activity and callback to
     * the privacy options form.
     */
    public static void requestConsent(FragmentActivity requireActivity, ConsentForm.OnConsentFormDismissedListener consentCallback) {

        Intrinsics.checkNotNullParameter(requireActivity, "activity");
        UserMessagingPlatform.showPrivacyOptionsForm(requireActivity, consentCallback);
    }

    public static final class InstanceProvider {
        public final ConsentManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ConsentManager instance = ConsentManager.instance;
            if (instance == null) {
                // The lock is the provider object and the field is re-read inside it, so two
                // threads racing past the first null check still create only one instance. The
                // context from the first successful call is the one used.
                synchronized (this) {
                    instance = ConsentManager.instance;
                    if (instance == null) {
                        ConsentManager consentManager = new ConsentManager(context);
                        instance = consentManager;
                        ConsentManager.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
