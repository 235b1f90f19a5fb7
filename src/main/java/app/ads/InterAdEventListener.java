/*
 * Full-screen callback for a loaded interstitial that logs each event to Analytics, keeps
 * AdConfig's interstitial-showing flag in step and runs the caller's optional callbacks. On
 * dismissal it can load the next interstitial with the same unit type, passing onReload as the
 * success callback so the new ad reaches the same consumer.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import ads.AdConfig;

import com.ads.all.adsmanagers.ADUnitType;
import com.ads.all.adsmanagers.InterAdPair;
import com.ads.all.adsmanagers.InterstitialAdsManagerKt;

import parcel.Analytics;

public final class InterAdEventListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final Context context;
    public final Function0<Unit> onDismissed;
    public final boolean reloadAfterDismiss;
    public final ADUnitType adUnitType;
    public final Function1<InterAdPair, Unit> onReload;
    public final Function0<Unit> onShown;
    public final Function0<Unit> onClicked;

    /**
     * Any Function may be null and is then skipped, as the checks in each callback show.
     */
    public InterAdEventListener(
            Context ctx,
            Function0<Unit> onDismissed,
            boolean reloadAfterDismiss,
            ADUnitType adUnitType,
            Function1<InterAdPair, Unit> onReload,
            Function0<Unit> onShown,
            Function0<Unit> onClicked) {
        this.context = ctx;
        this.onDismissed = onDismissed;
        this.reloadAfterDismiss = reloadAfterDismiss;
        this.adUnitType = adUnitType;
        this.onReload = onReload;
        this.onShown = onShown;
        this.onClicked = onClicked;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Analytics.logEvent(context, "inter_ad_dismiss");
        // The flag is cleared before onDismissed runs, so that callback already sees no
        // interstitial on screen.
        AdConfig.setInterAdShowing(context, false);
        if (onDismissed != null) onDismissed.invoke();
        // reloadAfterDismiss is true inside this branch, so the new load is also asked to reload
        // after its own dismissal; onDismissed is passed on too, and null and 240 are forwarded as
        // given.
        if (reloadAfterDismiss) {
            InterstitialAdsManagerKt.loadInterstitialAdWithDefaults(
                    context, adUnitType, reloadAfterDismiss, onReload, onDismissed, null, 240);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // onShown runs before the event is logged and before the showing flag is set true.
        if (onShown != null) onShown.invoke();
        Analytics.logEvent(context, "inter_ad_shown");
        AdConfig.setInterAdShowing(context, true);
    }

    @Override
    public void onAdClicked() {
        if (onClicked != null) onClicked.invoke();
        Analytics.logEvent(context, "inter_ad_clicked");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // Only logs; no callback runs and the showing flag is left as it was.
        Analytics.logEvent(context, "inter_ad_failed");
    }

    @Override public void onAdImpression() { Analytics.logEvent(context, "inter_ad_impression"); }
}
