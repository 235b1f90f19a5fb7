// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform, not served on Maven Central).
// The stand-in never needs a form, so UserMessagingPlatform never hands one out.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
