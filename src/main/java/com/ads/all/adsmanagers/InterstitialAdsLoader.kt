/*
 * Two shortcuts over the interstitial loader that fill its last three arguments with null. Both
 * make the same loadInterstitialAd call and differ only in whether the context is a parameter or
 * the receiver.
 */
package com.ads.all.adsmanagers

import android.content.Context

/**
 * Kotlin forms of InterstitialAdsManagerKt.loadInterstitialAdWithDefaults: the arguments are the
 * loader's own in its order (ad unit, reload after dismissal, loaded, dismissed, failed), and the
 * ones left out stay unset.
 */
fun loadInterstitialAdWithDefaults(
    activity: Context,
    adUnitId: ADUnitType,
    showAd: Boolean = false,
    onAdLoaded: ((InterAdPair) -> Unit)? = null,
    onAdDismissed: (() -> Unit)? = null,
    onAdFailed: (() -> Unit)? = null
) {
    InterstitialAdsManagerKt.loadInterstitialAd(activity, adUnitId, showAd, onAdLoaded, onAdDismissed, onAdFailed, null, null, null)
}

/**
 * Without this name both functions would compile to the same static method, taking a Context
 * followed by the same five arguments, and their JVM signatures would clash.
 */
@JvmName("loadInterstitialAdWithDefaultsOnContext")
fun Context.loadInterstitialAdWithDefaults(
    adUnit: ADUnitType,
    reloadAfterDismiss: Boolean = false,
    onEachLoaded: ((InterAdPair) -> Unit)? = null,
    onDismissed: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null
) {
    InterstitialAdsManagerKt.loadInterstitialAd(this, adUnit, reloadAfterDismiss, onEachLoaded, onDismissed, onFailed, null, null, null)
}
