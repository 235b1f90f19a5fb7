/*
 * Shows the rating dialog from the settings fragment's activity; requireActivity throws if the
 * fragment is detached.
 */
package app.livestatus

import app.dialogs.showRatingDialog

/**
 * Tap on the settings tab's rate-us row: shows the rating dialog over the host activity.
 */
class RateUsAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().showRatingDialog()
    }
}
