/*
 * Keeps the old main screen's app-open-ad hooks together: a shared callback slot, a setter that
 * passes straight to AdConfig.showAd, and two extension properties that give other names to the ad
 * manager on AppDelegate and to its showing flag.
 */
package common

import android.content.Context
import ads.AdConfig
import app.ads.AppOpenAdManager
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate

/** App-open-ad state of the old main screen. */
object AppOpenState {

    /** Called when an app-open ad finishes; MainActivityA clears it when it closes. */
    @JvmField
    var listener: AppOpenAdManager.AppOpenAdCallback? = null

    /** Whether the next return to the foreground may show an app-open ad ("showOpenAd", AdConfig.showAd). */
    @JvmStatic
    fun setExternalScreenOpen(context: Context, show: Boolean) = AdConfig.showAd(context, show)
}

/** MainActivityA reads the app-open-ad manager on the application (AppDelegate.adManager). */
var AppDelegate.appOpenTracker: AppOpenAdManager?
    get() = adManager
    set(value) {
        adManager = value
    }

/**
 * Reads and writes isShowingAd on the same manager object, so a write here is seen by any code
 * that checks isShowingAd directly.
 */
var AppOpenAdManager.isShowing: Boolean
    get() = isShowingAd
    set(value) {
        isShowingAd = value
    }
