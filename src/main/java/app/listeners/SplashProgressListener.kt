/*
 * Drives the splash progress bar from the activity's progress animator on every frame. Once a
 * pending interstitial has loaded, it handles that ad once: it shows the ad when splash
 * interstitials are enabled, and otherwise moves to the next screen.
 */
package app.listeners

import android.animation.ValueAnimator
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity

internal class SplashProgressListener(private val activity: SplashActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progressBar = activity.mainBinding.progressBar
        // The value comes from activity.progressAnimator rather than the animation argument, and
        // that animator must produce Int values.
        val animatedValue = activity.progressAnimator?.animatedValue as Int
        progressBar.progress = animatedValue

        if (activity.progressAnimator != null && AppDelegate.pendingInterAd!=null && AppDelegate.pendingInterAd!!.isLoaded() && !activity.adHandled) {
            // adHandled is set before the ad is shown, so later frames do not show it or move on
            // again.
            activity.adHandled = true
            if (Analytics.splashInterEnabled){
                if (!AppDelegate.pendingInterAd!!.showAd(activity)){
                    // A failed show is only recorded in adShowFailed; this listener does not move
                    // on in that case.
                    activity.adShowFailed = true
                }
            }else{
                activity.moveToNext()
            }

        }
    }
}
