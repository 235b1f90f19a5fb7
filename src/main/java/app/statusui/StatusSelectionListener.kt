/*
 * Handles taps and item actions in the saved-statuses list and keeps the activity's selection
 * count and select-all icon in step. A tap toggles an item only while selection mode is on. An
 * item action turns selection mode on first, then toggles. After either, the fragment's isLoading
 * flag records whether every non-header item is selected. When the selection changes, the activity
 * switches between the saved-items action icon and its reset views.
 */
package app.statusui

import androidx.core.content.ContextCompat
import app.livestatus.StatusItemListener
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class StatusSelectionListener(
    private val fragment: SavedStatusesFragment
) : StatusItemListener<WhatsappStatusModel> {

    override fun onStatusClicked(position: Int, status: WhatsappStatusModel) {
        val adapter = fragment.adapter
        if (adapter != null) {
            // allSelected acts as the selection-mode flag: when it is false, a tap only recomputes
            // isLoading.
            if (adapter.allSelected) {
                adapter.toggleItem(position)
                val mainActivity = fragment.mContext as MainActivityB

                mainActivity.setFirstSelectionText(adapter.selectedItems.size.toString())
                // Deselecting the last item resets the activity views instead of updating the
                // select-all icon.
                if (adapter.selectedItems.size == 0) {
                    mainActivity.resetFragmentViews()
                } else {
                    val selected = adapter.selectedItems.size
                    val total = adapter.itemsWithoutHeaders?.size
                    // The icon is filled only when the counts match, for example 5 of 5; a null
                    // total never matches.
                    if (selected == total) {
                        mainActivity.binding.selectionToolbar.selectAllIcon.setImageDrawable(
                            ContextCompat.getDrawable(mainActivity, R.drawable.ic_select_all_filled_icon)
                        )
                    } else {
                        mainActivity.binding.selectionToolbar.selectAllIcon.setImageDrawable(
                            ContextCompat.getDrawable(mainActivity, R.drawable.ic_select_all_empty_icon)
                        )
                    }
                }
            }
            val selected = adapter.selectedItems.size
            val total = adapter.itemsWithoutHeaders?.size
            // This is true when all non-header items are selected; if itemsWithoutHeaders is null,
            // it is false.
            fragment.isLoading = selected == total
        }
    }

    override fun onSelectionChanged(hasSelection: Boolean) {
        val mainActivity = fragment.mContext as MainActivityB
        if (hasSelection) {
            mainActivity.updateActionIcon(fragment.getString(R.string.saved))
        } else {
            mainActivity.resetFragmentViews()
        }
    }

    override fun onItemAction(position: Int) {
        val adapter = fragment.adapter
        if (adapter != null) {
            // The first action switches on selection mode in both the view model and the adapter,
            // so the pressed item becomes the first selected.
            if (!adapter.allSelected) {
                fragment.viewModel?.selectionMode?.setValue(true)
                adapter.setAllSelected(true)
            }
            adapter.toggleItem(position)
            val mainActivity = fragment.mContext as MainActivityB

            mainActivity.setFirstSelectionText(adapter.selectedItems.size.toString())
            mainActivity.updateSelectAllIcon(true)
            val selected = adapter.selectedItems.size
            val total = adapter.itemsWithoutHeaders?.size
            if (selected == total) {
                mainActivity.binding.selectionToolbar.selectAllIcon.setImageDrawable(
                    ContextCompat.getDrawable(mainActivity, R.drawable.ic_select_all_filled_icon)
                )
            } else {
                mainActivity.binding.selectionToolbar.selectAllIcon.setImageDrawable(
                    ContextCompat.getDrawable(mainActivity, R.drawable.ic_select_all_empty_icon)
                )
            }
        }
        // Here both reads go through a nullable adapter, so with no adapter both are null and
        // isLoading becomes true.
        val selected = fragment.adapter?.selectedItems?.size
        val total = fragment.adapter?.itemsWithoutHeaders?.size
        fragment.isLoading = selected == total
    }
}
