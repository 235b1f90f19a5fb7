/*
 * When invoked, passes the activity's binding to scheduleDelayedSplash, wrapping that call as a
 * no-argument function.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import app.dialogs.scheduleDelayedSplash

class AdInitializer(private val activity: MainActivityA) : () -> Unit {
    override fun invoke() {
        activity.scheduleDelayedSplash(activity.getBinding())
    }
}
