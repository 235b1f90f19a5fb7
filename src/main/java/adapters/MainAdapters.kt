/*
 * Names the kind-switched dialog listeners and the saved-status adapter of app.adapters as the
 * main screen uses them. It adds a selection-mode reading of that adapter and defines the one
 * listener with logic of its own, the exit button.
 */
package adapters

import android.app.Dialog
import android.view.View
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA

// MainActivityA's dialog buttons: kind-switched listeners in app/adapters, under their names in MainActivityA.kt.

/** Kind 1 (MainActivityA, filter sheet): shows WhatsApp Business statuses. */
typealias BusinessFilterClickListener = app.adapters.ClickAction

/** Kind 7 (MainActivityA, delete sheet): deletes the saved / saves the live selection. */
typealias DeleteConfirmClickListener = app.adapters.ChatActionClickListener

/** Kind 5 (MainActivityA, filter sheet): shows GB WhatsApp statuses. */
typealias GbFilterClickListener = app.adapters.ClickHandler

/** Kind 3 (MainActivityA, filter sheet): shows WhatsApp statuses. */
typealias WhatsAppFilterClickListener = app.adapters.ActionClickListener

/** The saved statuses' adapter. */
typealias SavedStatusRVAdapter = app.adapters.StatusAdapter

/** The saved statuses' adapter selects while selectAll is set. */
val app.adapters.StatusAdapter.isSelectionMode: Boolean get() = selectAll

/** The exit dialog's "Exit" button (kind 6): closes the dialog and the app. */
class ExitCancelClickListener(
    private val dialog: Dialog,
    private val kind: Int,
    private val activity: MainActivityA
) : View.OnClickListener {
    /**
     * The dialog's window is taken down while its activity is still running. Then the app-wide
     * interAdPair is cleared so it does not live on in the process, and finishAffinity closes this
     * activity together with the ones beneath it in its task.
     */
    override fun onClick(view: View?) {
        dialog.dismiss()
        AppDelegate.interAdPair = null
        activity.finishAffinity()
    }
}
