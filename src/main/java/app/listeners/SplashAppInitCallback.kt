/*
 * Asks the splash activity's application, which must be an AppDelegate, to show its interstitial
 * ad when invoked.
 */
package app.listeners

import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity

internal class SplashAppInitCallback(private val activity: SplashActivity) :
    Function0<Unit> {
    override fun invoke() {
        ((activity.application) as AppDelegate).showInterAd()
    }
}
