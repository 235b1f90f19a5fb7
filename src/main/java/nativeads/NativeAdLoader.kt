/*
 * Builds one Google Mobile Ads AdLoader for each call to load and starts its request. The two
 * loadNativeAd forms are Java entry points that forward to load. The native-ad callback binds the
 * ad into a freshly inflated view in the container before handing it to onShown. The listener
 * forwards failure, impression and click to their callbacks, and onAdLoaded receives the loader
 * before the request is sent.
 */
package nativeads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ads.AdHelper
import com.ads.all.adsmanagers.ADUnitType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import parcel.Analytics

/**
 * Loads one native ad for a placement. With a container, the ad is shown in it in the given
 * layout; either way onShown receives the ad. Nothing is loaded for a user without ads.
 */
object NativeAdLoader {
    /**
     * JvmOverloads gives Java callers forms that stop after onShown, onAdLoaded or onImpression;
     * the callbacks left out are null.
     */
    @JvmStatic
    @JvmOverloads
    fun load(
        context: Context,
        frameLayout: FrameLayout?,
        layoutRes: Int,
        adUnit: ADUnitType,
        onFailed: Function0<*>?,
        onShown: Function1<NativeAd, *>?,
        onAdLoaded: Function1<AdLoader, *>? = null,
        onImpression: Function0<*>? = null,
        onClicked: Function0<*>? = null
    ) {
        // For a premium user no callback runs at all, not even onFailed, so a caller waiting on
        // one of them gets no answer.
        if (Analytics.shouldHideAds(context)) {
            return
        }
        // The unit id is a string resource looked up from adUnit.adUnitIDAM.
        val adLoader = AdLoader.Builder(context, context.getString(adUnit.adUnitIDAM))
            .forNativeAd { nativeAd ->
                if (frameLayout != null) {
                    val adView = AdHelper.createAdView(context, layoutRes)
                    // If no view could be made, the container keeps its old content and
                    // visibility, yet onShown still receives the ad.
                    if (adView != null) {
                        AdHelper.bindAd(nativeAd, adView)
                        // Clearing first makes a repeated load replace the previous ad instead of
                        // stacking a second one beside it.
                        frameLayout.removeAllViews()
                        frameLayout.addView(adView)
                        frameLayout.visibility = View.VISIBLE
                    }
                }
                onShown?.invoke(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onFailed?.invoke()
                }

                override fun onAdImpression() {
                    onImpression?.invoke()
                }

                override fun onAdClicked() {
                    onClicked?.invoke()
                }
            })
            .build()
        // This runs before loadAd, so the caller already holds the loader while its request is in
        // flight.
        onAdLoaded?.invoke(adLoader)
        adLoader.loadAd(AdRequest.Builder().build())
    }

    @JvmStatic
    fun loadNativeAd(
        context: Context,
        frameLayout: FrameLayout?,
        layoutRes: Int,
        adUnit: ADUnitType,
        onFailed: Function0<*>?,
        onShown: Function1<NativeAd, *>?
    ) = load(context, frameLayout, layoutRes, adUnit, onFailed, onShown)

    /** The Java form with every argument; mask is the Kotlin default-argument mask, and none is left to default here. */
    @JvmStatic
    fun loadNativeAd(
        context: Context,
        frameLayout: FrameLayout?,
        layoutRes: Int,
        adUnit: ADUnitType,
        onFailed: Function0<*>?,
        onShown: Function1<NativeAd, *>?,
        onAdLoaded: Function1<AdLoader, *>?,
        onImpression: Function0<*>?,
        onClicked: Function0<*>?,
        mask: Int
    ) = load(context, frameLayout, layoutRes, adUnit, onFailed, onShown, onAdLoaded, onImpression, onClicked)
}
