package app.livestatus

import kotlinx.coroutines.delay

internal suspend fun refreshAfterDelay(fragment: RecoverMediaFragment) {
    // Suspends 500 ms before touching the adapter.
    delay(500)
    val adapter = fragment.adapter
    // Without an adapter, nothing is released or re-observed.
    if (adapter != null) {
        adapter.releasePlayer()
        adapter.userInteracted = false
        fragment.observeStatusType(fragment.statusType)
    }
}
