/*
 * Turns a layout resource into a NativeAdView whose headline, body, call-to-action and icon views
 * are registered on it, then fills those views from a loaded NativeAd and attaches the ad.
 * createAdView must come first, because bindAd reads the views it registered. Any of these views
 * that the layout lacks is simply skipped.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import statussaver.statusdownloader.videodownloader.wastatus.R

/**
 * Builds native ad views from the app's ad layouts (ad_headline, ad_body, ad_call_to_action,
 * ad_app_icon) and fills them from a loaded ad.
 */
object AdHelper {
    /** A NativeAdView holding the inflated layout, or null if the layout cannot be inflated. */
    @JvmStatic
    fun createAdView(context: Context, layoutRes: Int): NativeAdView? {
        // Any failure while building or inflating becomes null, so callers must check the result
        // before binding.
        return try {
            val adView = NativeAdView(context)
            LayoutInflater.from(context).inflate(layoutRes, adView, true)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Puts the ad's texts into the registered views; an asset the ad lacks hides its view. */
    @JvmStatic
    fun bindAd(nativeAd: NativeAd, adView: NativeAdView) {
        setText(adView.headlineView, nativeAd.headline)
        setText(adView.bodyView, nativeAd.body)
        setText(adView.callToActionView, nativeAd.callToAction)
        val icon = nativeAd.icon
        if (icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as? android.widget.ImageView)?.setImageDrawable(icon.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        // setNativeAd comes last, once the asset views hold the ad's content.
        adView.setNativeAd(nativeAd)
    }

    private fun setText(view: View?, text: String?) {
        if (view == null) return
        if (text == null) {
            // A missing text keeps its space (INVISIBLE), while a missing icon collapses (GONE).
            view.visibility = View.INVISIBLE
        } else {
            // Button is itself a TextView, so both branches set text the same way. Any other view
            // type gets no text but is still made visible.
            when (view) {
                is Button -> view.text = text
                is TextView -> view.text = text
            }
            view.visibility = View.VISIBLE
        }
    }
}
