/*
 * Dispatches clicks from the main screen's controls to one of five behaviours fixed at
 * construction by an integer code: sharing deleted media, clearing the selection, requesting
 * storage permissions, toggling select-all, or switching to another page. The selection actions
 * read the activity's currently active fragment and act only on four known fragment types, each of
 * which keeps a boolean that this listener uses as its select-all flag. For select-all, the
 * adapter changes first, then the toolbar count and icon are refreshed through the host activity,
 * and only then is the flag flipped.
 */
package app.statusui

import android.view.View
import app.dialogs.onShareDeletedMedia
import app.dialogs.requestStoragePermissions
import app.dialogs.storagePermissions
import parcel.Analytics
import permissions.PermissionChecker
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

// Click handler for the main screen; [action] selects which action runs.
class MediaActionClickListener(private val activity: MainActivityB, private val action: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; the branch depends only on the action code, so the same code
     * always runs the same branch whichever view was clicked.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> { // Share deleted media
                // The analytics event is logged even when no share callback is set, while the
                // callback itself is invoked only if it is non-null.
                Analytics.logEvent(activity, "deleted_media_share")
                onShareDeletedMedia?.invoke()
            }
            1 -> { // Clear the current selection
                // Returns with no effect when no fragment is active, and fragments of any other
                // type fall through the when with nothing cleared.
                val currentFragment = activity.currentActiveFragment ?: return
                when (currentFragment) {
                    is SavedStatusesFragment -> {
                        // Each branch first stops the fragment's ongoing work, then empties its
                        // adapter's selection set; a missing adapter skips the clear but not the
                        // stop.
                        currentFragment.pauseAdapter()
                        currentFragment.adapter?.selectedItems?.clear()
                    }
                    is BusinessFragment -> {
                        currentFragment.stopAdLoading()
                        currentFragment.statusAdapter?.selectedItems?.clear()
                    }
                    is LiveStatusFragment2 -> {
                        currentFragment.stopProcessing()
                        currentFragment.adapter?.selectedItems?.clear()
                    }
                    is BusinessMediaFragment -> {
                        currentFragment.stopProcessing()
                        currentFragment.adapter?.selectedItems?.clear()
                    }
                }
            }
            2 -> { // Request storage permissions
                // The prompt appears only when at least one storage permission is missing, and its
                // result goes to a PermissionResultLambda bound to this activity.
                if (!PermissionChecker.hasPermissions(activity, *storagePermissions)) {
                    activity.requestStoragePermissions(storagePermissions) { PermissionResultLambda(activity).invoke(it) }
                }
            }
            3 -> { // Toggle select all; the toolbar gets the state from before the toggle
                val currentFragment = activity.currentActiveFragment ?: return

                when (currentFragment) {
                    is SavedStatusesFragment -> {
                        // isLoading acts as the select-all flag here, with true meaning the click
                        // deselects. Example: with the flag false, selectAll(true) runs, the icon
                        // receives false, and the flag becomes true, so the next click deselects
                        // and sets it back to false.
                        if (currentFragment.isLoading) {
                            currentFragment.adapter?.selectAll(false)
                            (currentFragment.mContext as MainActivityB).apply {
                                setFirstSelectionText(currentFragment.adapter?.getSelectedStatuses()?.size.toString())
                                updateSelectAllIcon(currentFragment.isLoading)
                            }
                        } else {
                            currentFragment.adapter?.selectAll(true)
                            (currentFragment.mContext as? MainActivityB)?.apply {
                                setFirstSelectionText(currentFragment.adapter?.getSelectedStatuses()?.size.toString())
                                updateSelectAllIcon(currentFragment.isLoading)
                            }
                        }
                        // The flip comes after the toolbar update, which is why
                        // updateSelectAllIcon always receives the state from before the click.
                        currentFragment.isLoading = !currentFragment.isLoading
                    }

                    is BusinessFragment -> {
                        // Same toggle as above with isInitialized as the flag; here both branches
                        // cast mContext unchecked, so it must be a MainActivityB either way.
                        if (currentFragment.isInitialized) {
                            currentFragment.statusAdapter?.selectAll(false)
                            (currentFragment.mContext as MainActivityB).apply {
                                setFirstSelectionText(currentFragment.statusAdapter?.getSelectedStatuses()?.size.toString())
                                updateSelectAllIcon(currentFragment.isInitialized)
                            }
                        } else {
                            currentFragment.statusAdapter?.selectAll(true)
                            (currentFragment.mContext as MainActivityB).apply {
                                setFirstSelectionText(currentFragment.statusAdapter?.getSelectedStatuses()?.size.toString())
                                updateSelectAllIcon(currentFragment.isInitialized)
                            }
                        }
                        currentFragment.isInitialized = !currentFragment.isInitialized
                    }

                    is LiveStatusFragment2 -> {
                        val ctx = currentFragment.mContext
                        if (ctx != null) {
                            // newState is always the opposite of hasPendingLoad and is written
                            // only after the toolbar update. If mContext exists but is not a
                            // MainActivityB, the adapter and flag still change while the toolbar
                            // stays as it was.
                            val newState: Boolean
                            if (currentFragment.hasPendingLoad) {
                                currentFragment.adapter?.setSelectAll(false)
                                (ctx as? MainActivityB)?.apply {
                                    setFirstSelectionText(currentFragment.adapter?.selectedItemCount.toString())
                                    updateSelectAllIcon(currentFragment.hasPendingLoad)
                                }
                                newState = false
                            } else {
                                currentFragment.adapter?.setSelectAll(true)
                                (ctx as? MainActivityB)?.apply {
                                    setFirstSelectionText(currentFragment.adapter?.selectedItemCount.toString())
                                    updateSelectAllIcon(currentFragment.hasPendingLoad)
                                }
                                newState = true
                            }
                            currentFragment.hasPendingLoad = newState
                        } else {
                            // fallback: use the host activity
                            if (currentFragment.hasPendingLoad) {
                                // Same toggle, but the toolbar is reached through the fragment's
                                // activity, which may also be absent or of another type, leaving
                                // only the adapter and flag updated.
                                currentFragment.adapter?.setSelectAll(false)
                                (currentFragment.activity as? MainActivityB)?.apply {
                                    setFirstSelectionText(currentFragment.adapter?.selectedItemCount.toString())
                                    updateSelectAllIcon(currentFragment.hasPendingLoad)
                                }
                                currentFragment.hasPendingLoad = false
                            } else {
                                currentFragment.adapter?.setSelectAll(true)
                                (currentFragment.activity as? MainActivityB)?.apply {
                                    setFirstSelectionText(currentFragment.adapter?.selectedItemCount.toString())
                                    updateSelectAllIcon(currentFragment.hasPendingLoad)
                                }
                                currentFragment.hasPendingLoad = true
                            }
                        }
                    }

                    is BusinessMediaFragment -> {
                        // The adapter is switched before a host is chosen, and the count and icon
                        // then go to whichever of mContext or the fragment's context is a
                        // MainActivityB, with mContext tried first.
                        if (currentFragment.pendingSelectAll) {
                            currentFragment.adapter?.setSelectAll(false)
                        } else {
                            currentFragment.adapter?.setSelectAll(true)
                        }

                        // update UI, falling back to the fragment's context
                        val host = currentFragment.mContext as? MainActivityB
                        if (host != null) {
                            host.apply {
                                setFirstSelectionText(currentFragment.adapter?.selectedItemCount.toString())
                                updateSelectAllIcon(currentFragment.pendingSelectAll)
                            }
                        } else {
                            (currentFragment.context as? MainActivityB)?.apply {
                                setFirstSelectionText(currentFragment.adapter?.selectedItemCount.toString())
                                updateSelectAllIcon(currentFragment.pendingSelectAll)
                            }
                        }
                        // The flag flips even when neither context is a MainActivityB, so the
                        // adapter and flag stay in step while the toolbar may lag.
                        currentFragment.pendingSelectAll = !currentFragment.pendingSelectAll
                    }
                }
            }

            else -> {
                // Any action code other than 0 to 3, negative values included, lands here: the
                // event is logged and the activity switches to fragment index 1.
                Analytics.logEvent(activity, "business_tab_clicked")
                activity.setCurrentFragment(1)
            }
        }
    }
}
