/*
 * Wraps an optional interstitial ad manager that is shown only while Analytics allows ads.
 */
package com.ads.all.adsmanagers

import android.app.Activity

import androidx.annotation.Keep

import com.ads.all.interadmanager.InterstitialAdManager

import parcel.Analytics

@Keep
data class InterAdPair(
    var interAM: InterstitialAdManager? = null
) {
    /**
     * Returns true only after handing the activity to show; hidden ads or a null manager give
     * false.
     */
    fun showAd(context: Activity, force: Boolean = false): Boolean {
        if (Analytics.shouldHideAds(context)) return false
        if (interAM != null) {
            interAM?.show(context)
            return true
        }
        return false
    }

    fun isLoaded(): Boolean {
        return interAM != null
    }
}
