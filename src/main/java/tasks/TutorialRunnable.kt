/*
 * Shows the tutorial overlay from MainActivityA's binding and starts its animation. The "got it"
 * text is wired to SafHelper.hideOverlay first, so the overlay can already be closed once it
 * appears. The binding is read when the runnable runs, not when it is built.
 */
package tasks

import android.view.View
import helpers.SafHelper
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA

/**
 * The how-to tutorial step of the old main screen: shows the tutorial overlay and plays its animation
 * ("got it" closes it for good). Posted by MainActivityA when it starts and by MainDismissListener when the
 * permission sheet closes, while "is_how_to_tutorial_shown" is false.
 */
class TutorialRunnable(private val activity: MainActivityA) : Runnable {
    override fun run() {
        // Nothing is shown over a screen that is already closing.
        if (activity.isFinishing) return
        val binding = activity.mBinding
        // The listener is set before the overlay turns visible, so the first tap on it already
        // closes it.
        binding.gotItText.setOnClickListener { SafHelper.hideOverlay(activity, binding) }
        binding.filterTutorialLayout.visibility = View.VISIBLE
        binding.filterAnimation.playAnimation()
    }
}
