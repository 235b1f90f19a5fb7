/*
 * Callable action that runs AppDelegate.initApp with the activity's application cast to
 * AppDelegate and fixed remaining arguments.
 */
package app.listeners

import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity

class InitAppAction(private val activity: DirectMessageActivity) :
    () -> Unit {
    override fun invoke() {
        AppDelegate.initApp(activity.application as AppDelegate, null, null, null, null, 15)
    }

}
