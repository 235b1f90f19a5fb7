/*
 * Base activity that gives subclasses native-ad loading, a time-based ad throttle and context and
 * configuration handling. loadNativeAd either fills the frame with the ad AppDelegate already
 * preloaded and starts the next preload, or starts a load itself, passing ShimmerHideCallback and
 * AdLoadFailedCallback. lastAdTime and intervalMillis are the state that canShowAd reads and
 * updates.
 */
package app.ads2

import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Guideline
import com.ads.all.adsmanagers.NativeAdPair
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.appcompat.app.AppCompatActivity
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

open class BaseAdActivity : AppCompatActivity() {

    var lastAdTime = 0L
    var intervalMillis = 3000

    /**
     * setTo overwrites the incoming Configuration object itself, so the caller's instance becomes
     * a copy of the base configuration. A null configuration is passed on unchanged.
     */
    override fun applyOverrideConfiguration(configuration: Configuration?) {
        var overrideConfiguration = configuration
        // Keep the requested uiMode, take everything else from the base context's configuration
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Returns true at most once per intervalMillis and sets lastAdTime only when it returns true.
     * With lastAdTime at 10000, a call at 12000 returns false, and a call at 13000 returns true
     * and sets lastAdTime to 13000. The first call always passes because lastAdTime starts at 0.
     */
    fun canShowAd(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastAdTime >= intervalMillis) {
            lastAdTime = currentTime
            true
        } else {
            false
        }
    }

    fun loadNativeAd(
        mainActivity: MainActivityB,
        frameLayout: FrameLayout,
        guideline: Guideline?,
        shimmerLayout: ShimmerFrameLayout?,
    ) {
        // Ad-free users get nothing, not even the shimmer.
        if (Analytics.isAdFree(mainActivity)) return

        try {
            val adManager = AppDelegate.preloadedNativeAd
            if (adManager != null) {
                // Ad already loaded, use immediately
                shimmerLayout?.startShimmer()
                val nativeAdPair = NativeAdPair(adManager)
                nativeAdPair.populate(mainActivity, R.layout.ad_unified_create_top, frameLayout, shimmerLayout)
                if (!Analytics.isAdFree(mainActivity)) {
                    guideline?.setGuidelinePercent(-0.372f)
                }
                if (!(application as AppDelegate).isAdLoading) {
                    (application as AppDelegate).preloadNativeAd()
                }
            } else {
                // When no ad is preloaded and a load is already running, nothing starts and the
                // shimmer stays idle.
                if (!(application as AppDelegate).isAdLoading) {
                    shimmerLayout?.startShimmer()
                    (application as AppDelegate).preloadNativeAd(
                        frameLayout,
                        ShimmerHideCallback(mainActivity, guideline, shimmerLayout, this@BaseAdActivity),
                        AdLoadFailedCallback(frameLayout, guideline, shimmerLayout)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AppDelegate.contextWrapperFactory?.wrap(base))
    }

}
