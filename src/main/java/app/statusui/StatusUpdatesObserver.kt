/*
 * Clears a status's downloaded mark in the live page's adapter when its saved copy goes away.
 */
package app.statusui

import androidx.lifecycle.Observer
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

/** A saved copy of a status went away: its row shows the download icon again. */
class StatusUpdatesObserver(private val fragment: LiveStatusFragment) : Observer<WhatsappStatusModel?> {
    override fun onChanged(value: WhatsappStatusModel?) {
        // Null emissions are ignored, and so is any emission while the page has no adapter.
        if (value != null) fragment.adapter?.markNotDownloaded(value)
    }
}
