/*
 * Wraps one loaded interstitial ad. show displays it over the given activity. The two setters
 * install the ad's full-screen callback, either as passed or as an adapter that forwards each
 * event to an InterAdListenerSimple.
 */
package com.ads.all.interadmanager

import android.app.Activity
import app.dialogs.InterAdListenerSimple
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A loaded interstitial. Each listener set here replaces the one before, as the ad's own
 * full-screen callback does.
 */
class InterstitialAdManager(val interstitialAd: InterstitialAd) {
    fun show(activity: Activity) {
        interstitialAd.show(activity)
    }

    fun setAdListener(callback: FullScreenContentCallback) {
        interstitialAd.fullScreenContentCallback = callback
    }

    fun setInterAdListener(listener: InterAdListenerSimple) {
        // The adapter reports the shown event with the ad's own unit id and passes failures on
        // with the AdError unchanged.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener.onDiasmiss()
            }

            override fun onAdShowedFullScreenContent() {
                listener.onAdShown(interstitialAd.adUnitId)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.onFailed(adError)
            }

            override fun onAdClicked() {
                listener.onAdClicked()
            }
        }
    }
}
