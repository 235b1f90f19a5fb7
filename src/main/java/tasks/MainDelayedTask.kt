/*
 * Runs the how-to tutorial from a posted task, but only if the preference flag says it was never
 * shown and no tutorial is showing now.
 */
package tasks

import android.content.Context
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA

/**
 * MainActivityA's delayed step once the main screen is ready (Utils.onMainReady; kind 15): the how-to
 * tutorial, while it has not been shown.
 */
class MainDelayedTask(private val kind: Int, private val activity: MainActivityA) : Runnable {
    override fun run() {
        // Same "status_saver" preferences file that MainActivityB uses.
        val prefs = activity.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
        if (!prefs.getBoolean("is_how_to_tutorial_shown", false) && !activity.tutorialShowing) {
            TutorialRunnable(activity).run()
        }
    }
}
