/*
 * Runs when a splash interstitial ad finishes loading. It sets the ad flag, stores the ad in
 * AppDelegate.pendingInterAd and asks the application to show an interstitial. The stored ad is
 * the one SplashProgressListener checks for on each animation frame.
 */
package app.listeners

import android.content.Context
import android.util.Log
import ads.AdConfig
import com.ads.all.adsmanagers.InterAdPair
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity

internal class InterAdLoadedCallback(private val context: Context,private val activity: SplashActivity) :
    Function1<InterAdPair, Unit> {
    override fun invoke(ad: InterAdPair) {
        AdConfig.setAdFlag(context, false)
        Log.d("StatusViewerActivity", "onResume: splash \n first splash inter")

        AppDelegate.pendingInterAd = ad

        (activity.application as AppDelegate).showInterAd()
    }
}
