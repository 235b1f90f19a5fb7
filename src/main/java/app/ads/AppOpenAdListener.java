/*
 * Full-screen callback for an app-open ad that keeps AppOpenAdManager's showing flag and stored ad
 * in step with what is on screen and requests the next load. A shown ad is dropped at once so
 * loadAd() fetches a replacement while it is displayed, and isShowingAd stays true until dismissal
 * or a failure to show.
 */
package app.ads;

import android.util.Log;

/**
 * Listener that forwards fullscreen callbacks to AppOpenAdManager and to a provided AppOpenAdCallback.
 */
public final class AppOpenAdListener extends com.google.android.gms.ads.FullScreenContentCallback {

    public final AppOpenAdManager manager;
    public final AppOpenAdManager.AppOpenAdCallback callback;

    /**
     * Only NoOpAdCallback is accepted, and its onFinished() has an empty body.
     */
    public AppOpenAdListener(AppOpenAdManager manager, AppOpenAdManager.NoOpAdCallback cb) {
        this.manager = manager;
        this.callback = cb;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.isShowingAd = false;
        // notify completion
        callback.onFinished();
        Log.e("TAG1", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // Clearing appOpenAd first makes isAdAvailable() false, so the loadAd() below is not
        // skipped by its availability guard.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.e("-->", adError.getMessage());
        callback.onFinished();
        manager.loadAd();
        Log.e("TAG1", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.appOpenAd = null;
        manager.loadAd();
        Log.e("TAG1", "onAdShowedFullScreenContent");
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }
}
