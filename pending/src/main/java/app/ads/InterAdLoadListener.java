package app.ads;

import functional.l_2;

import android.content.Context;

import com.ads.all.adsmanagers.ADUnitType;
import com.ads.all.adsmanagers.InterAdPair;

import parcel.Analytics;

/**
 * Load callback for an interstitial. It logs the result, attaches the event listener and hands the
 * ad to onLoaded. Every callback may be null.
 */
public final class InterAdLoadListener extends n7.b_2 {
    public final Context context;
    public final ac.a_2<qb.j_2> onFailed;
    public final l_2<InterAdPair, qb.j_2> onLoaded;
    public final ac.a_2<qb.j_2> onDismissed;
    public final boolean reloadAfterDismiss;
    public final ADUnitType adUnitType;
    public final ac.a_2<qb.j_2> onClicked;
    public final ac.a_2<qb.j_2> onShown;

    public InterAdLoadListener(
            Context ctx,
            ADUnitType adUnitType,
            ac.a_2<qb.j_2> onFailed,
            ac.a_2<qb.j_2> onDismissed,
            ac.a_2<qb.j_2> onClicked,
            ac.a_2<qb.j_2> onShown,
            l_2<InterAdPair, qb.j_2> onLoaded,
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
    public void f(g7.j_2 loadAdError) {
        Analytics.logEvent(context, "inter_ad_load_failed");
        if (onFailed != null) onFailed.a();
    }

    @Override
    public void i(Object ad) {
        // The event listener is attached before onLoaded receives the ad, so its callbacks are in
        // place before any show. onLoaded is passed on too, so ads reloaded after dismissal reach
        // the same consumer.
        n7.a_2 interstitialAd = (n7.a_2) ad;
        // Track ad loaded
        Analytics.logEvent(context, "inter_ad_loaded");

        // Set callbacks on ad
        interstitialAd.b(new InterAdEventListener(
                context, onDismissed, reloadAfterDismiss, adUnitType, onLoaded, onClicked, onShown));

        // Notify success
        if (onLoaded != null) onLoaded.d(new InterAdPair(interstitialAd));
    }
}
