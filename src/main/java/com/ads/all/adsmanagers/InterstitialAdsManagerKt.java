/*
 * Starts loading an AdMob interstitial for an ad unit unless the user is premium. Callbacks and
 * the reload flag are handed to an InterAdLoadListener, which receives the load result. The
 * defaults variant fills skipped arguments from a bit mask, in the same way as the enum
 * constructor in ADUnitPlacements.
 */
package com.ads.all.adsmanagers;

import app.ads.InterAdLoadListener;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import parcel.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterstitialAdsManagerKt {
    @Keep
    public static final void loadInterstitialAd(Context $this$loadInterstitialAd, ADUnitType ADUnit, boolean reloadAfterDismiss, Function1<? super InterAdPair, Unit> onLoaded, Function0<Unit> onDismissed, Function0<Unit> onFailed, Function0<Unit> onShown, Function0<Unit> onClicked, String str) {
        Log.d("TAG", "loadInterstitialAd: ");
        if (Analytics.isPremium($this$loadInterstitialAd)) {
            return;
        }
        // Only ADMOB and ADMOB_FACEBOOK start a load. FACEBOOK and FACEBOOK_ADMOB fall to default
        // and return without loading or calling any callback.
        switch (ADUnit.getPriority()) {
            case ADMOB:
            case ADMOB_FACEBOOK: {
                // getAdUnitIDAM holds a string resource id, so the ad unit string is read from
                // resources here.
                String string = $this$loadInterstitialAd.getString(ADUnit.getAdUnitIDAM());
                if (string != null) {
                    InterstitialAd.load($this$loadInterstitialAd, string, new AdRequest.Builder().build(), new InterAdLoadListener($this$loadInterstitialAd, ADUnit, onFailed, onDismissed, onClicked, onShown, (Function1) onLoaded, reloadAfterDismiss));
                }
                break;
            }
            default:
                break;
        }
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public static void loadInterstitialAdWithDefaults(Context context, ADUnitType ADUnit, boolean reloadAfterDismiss, Function1 onLoaded, Function0 onDismissed, Function0 onFailed, int mask) {
        // Example: mask 0x1C sets bits 4, 8 and 16, so onLoaded, onDismissed and onFailed become
        // null while reloadAfterDismiss is kept. onShown, onClicked and the final string are
        // always passed as null.
        loadInterstitialAd(context, ADUnit, (mask & 2) != 0 ? false : reloadAfterDismiss, (mask & 4) != 0 ? null : onLoaded, (mask & 8) != 0 ? null : onDismissed,
                (mask & 0x10) != 0 ? null : onFailed, null, null, null);
    }

}
