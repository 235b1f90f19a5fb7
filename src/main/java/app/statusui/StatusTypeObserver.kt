/*
 * Keeps the WhatsApp page's statusType in step with the app type picked for it.
 */
package app.statusui

import androidx.lifecycle.Observer
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

/**
 * The WhatsApp status page follows the app type picked for it (WhatsApp or GB WhatsApp); the
 * Business type has its own page and is ignored here.
 */
class StatusTypeObserver(private val fragment: LiveStatusFragment2) : Observer<StatuesAppType?> {
    override fun onChanged(value: StatuesAppType?) {
        // Null and BUSINESS_WA leave the current type unchanged, so this page never switches to
        // Business.
        if (value == null || value == StatuesAppType.BUSINESS_WA) return
        fragment.statusType = value
    }
}
