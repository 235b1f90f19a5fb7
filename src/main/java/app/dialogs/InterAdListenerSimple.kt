/*
 * Callbacks a caller implements to follow one interstitial through its dismissal, display, failure
 * and click.
 */
package app.dialogs

import com.google.android.gms.ads.AdError

/**
 * What a caller hears from a shown interstitial (InterstitialAdManager.setInterAdListener).
 */
interface InterAdListenerSimple {
    fun onDiasmiss()

    fun onAdShown(adName: String?)

    fun onFailed(adError: AdError?)

    fun onAdClicked()
}
