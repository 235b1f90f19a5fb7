/*
 * After 500 ms, if an adapter exists, releases its player and re-runs observer setup.
 */
package app.statusui

import kotlinx.coroutines.delay

suspend fun RefreshAfterDelayCoroutine(fragment: RecoverMediaFragment) {
    delay(500)
    fragment.adapter?.apply {
        releasePlayer()
        userInteracted = false
        fragment.setupObserver(fragment.statusType)
    }
}
