/*
 * Holds an optional Google native ad and, unless Analytics hides ads, inflates an ad view from a
 * layout resource, binds the ad to it and swaps it into a container. A shimmer placeholder is
 * stopped and hidden once the ad view is in place.
 */
package com.ads.all.adsmanagers

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep

import app.ads.AdHelper

import com.google.android.gms.ads.nativead.NativeAd as AdManager

import com.facebook.shimmer.ShimmerFrameLayout

import parcel.Analytics

@Keep
data class NativeAdPair(
    var nativeAM: AdManager? = null
) {
    fun populate(
        context: Context,
        layoutSrc: Int,
        layout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout? = null
    ) {
        if (Analytics.shouldHideAds(context)) return

        // Nothing to show without a loaded ad
        if (nativeAM == null) {
            return
        }

        val adView = AdHelper.createAdView(context, layoutSrc)
        // If no view is created or the container is null, nothing is posted and any shimmer keeps
        // running.
        if (adView != null && layout != null) {
            // Swap the placeholder for the bound ad view on the UI thread
            layout.post {
                layout.removeAllViews()
                // nativeAM is read again when the posted block runs, after the earlier null check.
                nativeAM?.let {
                    AdHelper.bindAd(it, adView)
                }
                layout.addView(adView)
                layout.visibility = View.VISIBLE
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
            }
        }
    }

    fun isLoaded(): Boolean {
        return nativeAM != null
    }
}
