/*
 * Hides DirectMessageActivity's toolbar premium button when invoked.
 */
package app.listeners

import android.view.View
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity

/**
 * Runs once the premium dialog opened from the direct message screen ends in a purchase or a
 * restore: the toolbar's premium button is no longer needed, so it is hidden.
 */
class PremiumDialogAction(private val activity: DirectMessageActivity) : () -> Unit {
    override fun invoke() {
        // fragmentBinding is read directly, so it must already be set when this runs.
        activity.fragmentBinding.ivToolbarPremium.visibility = View.GONE
    }
}
