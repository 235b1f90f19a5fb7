package app.ads;

import functional.l_2;

import android.content.Context;

import config.AdConfig;

import com.ads.all.adsmanagers.ADUnitType;
import com.ads.all.adsmanagers.InterAdPair;
import com.ads.all.adsmanagers.InterstitialAdsManagerKt;

import parcel.Analytics;

/**
 * Event listener for an interstitial loaded through InterAdLoadListener. It keeps the
 * inter-ad-showing flag in AdConfig and can reload after dismissal.
 */
public final class InterAdEventListener extends android.support.v4.media.a_2 {
    public final Context context;
    public final ac.a_2<qb.j_2> onDismissed;
    public final boolean reloadAfterDismiss;
    public final ADUnitType adUnitType;
    public final l_2<InterAdPair, qb.j_2> onReload;
    public final ac.a_2<qb.j_2> onShown;
    public final ac.a_2<qb.j_2> onClicked;

    public InterAdEventListener(
            Context ctx,
            ac.a_2<qb.j_2> onDismissed,
            boolean reloadAfterDismiss,
            ADUnitType adUnitType,
            l_2<InterAdPair, qb.j_2> onReload,
            ac.a_2<qb.j_2> onShown,
            ac.a_2<qb.j_2> onClicked) {
        this.context = ctx;
        this.onDismissed = onDismissed;
        this.reloadAfterDismiss = reloadAfterDismiss;
        this.adUnitType = adUnitType;
        this.onReload = onReload;
        this.onShown = onShown;
        this.onClicked = onClicked;
    }

    @Override
    public void e() {
        Analytics.logEvent(context, "inter_ad_dismiss");
        // The flag is cleared before onDismissed runs, so that callback already sees no
        // interstitial showing.
        AdConfig.setInterAdShowing(context, false);
        if (onDismissed != null) onDismissed.a();
        // The reload passes the same flag and callbacks, so with true every reloaded ad reloads
        // again after its own dismissal.
        if (reloadAfterDismiss) {
            InterstitialAdsManagerKt.loadInterstitialAdWithDefaults(
                    context, adUnitType, reloadAfterDismiss, onReload, onDismissed, null, 240);
        }
    }

    @Override
    public void j() {
        if (onShown != null) onShown.a();
        Analytics.logEvent(context, "inter_ad_shown");
        // The showing flag is set only here, after onShown has run.
        AdConfig.setInterAdShowing(context, true);
    }

    @Override
    public void d() {
        if (onClicked != null) onClicked.a();
        Analytics.logEvent(context, "inter_ad_clicked");
    }

    @Override
    public void g(g7.a_2 adError) {
        // A show failure is only logged; the showing flag is left as it was and no callback runs.
        Analytics.logEvent(context, "inter_ad_failed");
    }

    @Override public void h() { Analytics.logEvent(context, "inter_ad_impression"); }
}
