/*
 * Google Mobile Ads full-screen callback with caller-supplied onDismissed and onShown actions.
 * Events are logged to Analytics. A show sets AdConfig flag B, clears flag A, resets
 * AppDelegate.adLoadFailures and increments adDisplayMode, while a close reverses the flags. Both
 * a close and a failed show clear AppDelegate.loadedInterAd, run onDismissed and then request a
 * new interstitial through hostContext.
 */
package app.dialogs;

import android.content.Context;

import com.ads.all.adsmanagers.InterAdPair;

import ads.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;

public final class InterstitialAdListenerTwo extends FullScreenContentCallback {
    public final Context context;
    public final Function0 onDismissed;
    public final Context hostContext;
    public final Function0 onShown;

    @Override
	public final void onAdClicked() {
        Analytics.logEvent(this.context, "inter_ad_clicked");
    }

    @Override
	public final void onAdDismissedFullScreenContent() {
        Analytics.logEvent(this.context, "inter_ad_dismiss");
        AdConfig.setAdFlagA(this.context, true);
        AdConfig.setAdFlagB(this.context, false);
        InterAdPair ad = AppDelegate.pendingInterAd;
        // Clearing first means onDismissed and the reload request both start with no loaded
        // interstitial.
        AppDelegate.loadedInterAd = null;
        Function0<Unit> fail = this.onDismissed;
        if (fail != null) {
            fail.invoke();
        }
        AppUiUtilsKt.loadInterstitialAd(this.hostContext);
    }

    @Override
	public final void onAdFailedToShowFullScreenContent(AdError error) {
        Analytics.logEvent(this.context, "inter_ad_failed");
        // The flags stay as they were because the ad never appeared, but onDismissed still runs so
        // the caller's flow continues.
        AppDelegate.loadedInterAd = null;
        Function0<Unit> fail = this.onDismissed;
        if (fail != null) {
            fail.invoke();
        }
        AppUiUtilsKt.loadInterstitialAd(this.hostContext);
    }

    @Override
	public final void onAdImpression() {
        Analytics.logEvent(this.context, "inter_ad_impression");
    }

    @Override
	public final void onAdShowedFullScreenContent() {
        Analytics.logEvent(this.context, "inter_ad_shown");
        AdConfig.setAdFlagB(this.context, true);
        AdConfig.setAdFlagA(this.context, false);
        InterAdPair ad = AppDelegate.pendingInterAd;
        // This is the only counter this listener resets; adDisplayMode grows by one per shown ad,
        // for example from 2 to 3.
        AppDelegate.adLoadFailures = 0;
        AppDelegate.adDisplayMode++;
        Function0<Unit> onShown = this.onShown;
        if (onShown != null) {
            onShown.invoke();
        }
    }

    public InterstitialAdListenerTwo(Context context, Function0 onDismissed, Context hostContext, Function0 onShown) {
        this.context = context;
        this.onDismissed = onDismissed;
        this.hostContext = hostContext;
        this.onShown = onShown;
    }
}
