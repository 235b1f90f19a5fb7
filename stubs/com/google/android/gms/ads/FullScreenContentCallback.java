// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not served on Maven
// Central). The stand-in full-screen ads call onAdShowedFullScreenContent, onAdImpression, then
// onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
