/*
 * BaseAdActivity.loadNativeAd hands this no-argument function to AppDelegate.preloadNativeAd. When
 * invoked, it moves the guideline unless the user is ad-free, stops and hides the shimmer, and
 * then requests another native ad preload.
 */
package app.ads2

import android.view.View
import androidx.constraintlayout.widget.Guideline
import com.facebook.shimmer.ShimmerFrameLayout
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

class ShimmerHideCallback(
    private val context: MainActivityB,
    private val guideline: Guideline?,
    private val shimmerLayout: ShimmerFrameLayout?,
    private val activity: BaseAdActivity,
) : () -> Unit {
    override fun invoke() {
        if (!Analytics.isAdFree(context)) {
            guideline?.setGuidelinePercent(-0.372f)
        }

        shimmerLayout?.stopShimmer()
        shimmerLayout?.visibility = View.GONE

        val appDelegate = activity.application as AppDelegate
        appDelegate.preloadNativeAd()
    }


}
