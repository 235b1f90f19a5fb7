/*
 * Drives selection on the WhatsApp status page from row events. A long press turns selection mode
 * on, sets the view model's selectionState and toggles the row; a tap toggles only while selection
 * mode is on. After every toggle updateToolbar reads the count back from the adapter and updates
 * the activity's selection bar and the fragment's hasPendingLoad, so it must run after
 * toggleSelection.
 */
package app.statusui

import app.livestatus.StatusItemListener
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

/**
 * Selection on the WhatsApp status page: a long press starts selection mode, taps toggle rows
 * while it is on, and the activity's selection bar shows the count and the select-all state.
 */
class SelectionCountListener(private val fragment: LiveStatusFragment2) : StatusItemListener<WhatsappStatusModel> {

    /**
     * Does nothing unless the host is MainActivityB and the page already has an adapter.
     */
    private fun updateToolbar() {
        val activity = fragment.context as? MainActivityB ?: return
        val adapter = fragment.adapter ?: return
        val selected = adapter.getSelectedItems().size
        activity.setFirstSelectionText(selected.toString())
        // Zero selected resets the activity's views; otherwise select-all shows as on only when
        // the count equals the item count without ads, e.g. 5 of 5 statuses. The same comparison
        // sets hasPendingLoad.
        if (selected == 0) {
            activity.resetFragmentViews()
        } else {
            activity.updateSelectAllIcon(selected == adapter.getDataWithoutAd().size)
        }
        fragment.hasPendingLoad = selected == adapter.getDataWithoutAd().size
    }

    override fun onStatusClicked(index: Int, statusModel: WhatsappStatusModel) {
        val adapter = fragment.adapter ?: return
        // Outside selection mode a tap changes nothing here.
        if (adapter.selectionMode) {
            adapter.toggleSelection(index)
            updateToolbar()
        }
    }

    override fun onItemAction(i: Int) {
        val adapter = fragment.adapter ?: return
        if (!adapter.selectionMode) {
            // selectionState is set before the adapter enters selection mode, and only on the
            // first long press of a selection.
            fragment.statusViewModel.selectionState.value = true
            adapter.setSelectionMode(true)
        }
        adapter.toggleSelection(i)
        updateToolbar()
    }

    override fun onSelectionChanged(selected: Boolean) {
        val activity = fragment.context as? MainActivityB ?: return
        // Selection on shows the action icon for the page's typeName; selection off resets the
        // activity's views.
        if (selected) activity.updateActionIcon(fragment.typeName) else activity.resetFragmentViews()
    }
}
