/*
 * Mirrors the copy-in-progress flag onto the live page's loading layout and its Lottie animation.
 */
package app.statusui

import android.view.View
import androidx.lifecycle.Observer

/** Shows the page's loading view while the selected statuses are being copied. */
class CopyStateObserver(private val fragment: LiveStatusFragment) : Observer<Boolean?> {
    /**
     * Only true counts as copying; false and null both hide the layout and cancel the animation,
     * so a null emission never leaves the animation running.
     */
    override fun onChanged(value: Boolean?) {
        val binding = fragment.mainStatusBinding
        if (value == true) {
            binding.loadingLayout.visibility = View.VISIBLE
            binding.lottieView.playAnimation()
        } else {
            binding.loadingLayout.visibility = View.GONE
            binding.lottieView.cancelAnimation()
        }
    }
}
