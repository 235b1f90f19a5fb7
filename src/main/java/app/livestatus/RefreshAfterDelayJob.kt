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

/**
 * The coroutine body that ScheduleLoadAction launches on the main dispatcher: runs
 * [refreshAfterDelay] for the fragment. The continuation argument of the compiled form is not
 * needed.
 */
class RefreshAfterDelayJob(
    private val fragment: MediaListFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshAfterDelay(fragment as RecoverMediaFragment)
}
