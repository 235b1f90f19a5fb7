/*
 * Load callback for an interstitial that logs the result and, on success, attaches an
 * InterAdEventListener to the ad, wraps it in an InterstitialAdManager and InterAdPair and hands
 * it to onLoaded. The held values are passed on to that event listener, with onLoaded reused as
 * its reload callback, so any ad loaded after a dismissal goes to the same onLoaded.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import com.ads.all.adsmanagers.ADUnitType;
import com.ads.all.adsmanagers.InterAdPair;
import com.ads.all.interadmanager.InterstitialAdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import parcel.Analytics;

public final class InterAdLoadListener extends InterstitialAdLoadCallback {
    public final Context context;
    public final Function0<Unit> onFailed;
    public final Function1<InterAdPair, Unit> onLoaded;
    public final Function0<Unit> onDismissed;
    public final boolean reloadAfterDismiss;
    public final ADUnitType adUnitType;
    public final Function0<Unit> onClicked;
    public final Function0<Unit> onShown;

    /**
     * Parameters arrive in a different order from the fields and from InterAdEventListener's
     * constructor; reload sets reloadAfterDismiss, and any Function may be null.
     */
    public InterAdLoadListener(
            Context ctx,
            ADUnitType adUnitType,
            Function0<Unit> onFailed,
            Function0<Unit> onDismissed,
            Function0<Unit> onClicked,
            Function0<Unit> onShown,
            Function1<InterAdPair, Unit> onLoaded,
            boolean reload) {
        this.context = ctx;
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
        this.onDismissed = onDismissed;
        this.reloadAfterDismiss = reload;
        this.adUnitType = adUnitType;
        this.onClicked = onClicked;
        this.onShown = onShown;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // onFailed runs after the failure is logged; the LoadAdError itself is not passed on.
        Analytics.logEvent(context, "inter_ad_load_failed");
        if (onFailed != null) onFailed.invoke();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The event listener is set before onLoaded runs, so it is in place by the time the caller
        // can show the ad; with a null onLoaded the ad is set up but handed nowhere.
        InterstitialAd interstitialAd = ad;
        // Track ad loaded
        Analytics.logEvent(context, "inter_ad_loaded");

        // Set callbacks on ad
        interstitialAd.setFullScreenContentCallback(new InterAdEventListener(
                context, onDismissed, reloadAfterDismiss, adUnitType, onLoaded, onShown, onClicked));

        // Notify success
        if (onLoaded != null) onLoaded.invoke(new InterAdPair(new InterstitialAdManager(interstitialAd)));
    }
}
