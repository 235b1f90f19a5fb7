// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served on Maven Central).
// The stand-in's loads always succeed, so nothing here creates one; callbacks still declare it.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
