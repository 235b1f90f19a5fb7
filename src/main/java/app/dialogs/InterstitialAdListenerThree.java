/*
 * Google Mobile Ads full-screen callback whose three actions are fixed at construction to
 * DismissNoOpAction, ShareNoOpAction and AdReadyResetAction. Events are logged to Analytics. A
 * show sets AdConfig flag B, clears flag A, resets AppDelegate.adClickCount and increments
 * adDisplayMode before onShown runs. A close reverses the flags, runs onDismissed, clears the
 * loaded interstitial, runs onFailed and requests a new ad through hostContext; a failed show
 * skips the flags and onDismissed.
 */
package app.dialogs;

import android.content.Context;

import com.ads.all.adsmanagers.InterAdPair;

import ads.AdConfig;
import app.statusviewer.AdReadyResetAction;
import app.statusviewer.DismissNoOpAction;
import app.statusviewer.ShareNoOpAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;

public final class InterstitialAdListenerThree extends FullScreenContentCallback {
    public final Context context;
    public final Function0 onDismissed;
    public final Function0 onFailed;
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
        // Order matters: onDismissed runs while AppDelegate.loadedInterAd still holds its value,
        // and onFailed runs after it has been cleared.
        Function0<Unit> fail = this.onDismissed;
        if (fail != null) {
            fail.invoke();
        }
        InterAdPair ad = AppDelegate.pendingInterAd;
        AppDelegate.loadedInterAd = null;
        Function0<Unit> onFailed = this.onFailed;
        if (onFailed != null) {
            onFailed.invoke();
        }
        AppUiUtilsKt.loadInterstitialAd(this.hostContext);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Analytics.logEvent(this.context, "inter_ad_failed");
        AppDelegate.loadedInterAd = null;
        // Only onFailed runs here, so onDismissed fires on a real close and never on a failed
        // show.
        Function0<Unit> onFailed = this.onFailed;
        if (onFailed != null) {
            onFailed.invoke();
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
        AppDelegate.adClickCount = 0;
        AppDelegate.adDisplayMode++;
        Function0<Unit> onShown = this.onShown;
        if (onShown != null) {
            onShown.invoke();
        }
    }

    /**
     * Callers supply only the two contexts: context drives logging and flags, and hostContext is
     * what the reload after a close or failure uses.
     */
    public InterstitialAdListenerThree(Context context, Context hostContext) {
        this.context = context;
        this.onDismissed = DismissNoOpAction.INSTANCE;
        this.onFailed = ShareNoOpAction.INSTANCE;
        this.hostContext = hostContext;
        this.onShown = AdReadyResetAction.INSTANCE;
    }
}
