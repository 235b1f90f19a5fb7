package app.livestatus

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

/**
 * Refreshes on first load, when the container is empty; afterwards only if the host is
 * MainActivityB and canShowAd() returns true.
 */
suspend fun WARecoveryMainFragment.refreshViewPager(forceReload: Boolean) {
    if (binding.container.childCount == 0) {
        WARecoveryMainFragment.refreshCounts(this, forceReload)
    } else if (((mContext as? MainActivityB)?.canShowAd()) == true) {
        WARecoveryMainFragment.refreshCounts(this, forceReload)
    }
}

/**
 * The coroutine body that RecoverySetupAction launches on the IO dispatcher: runs
 * [refreshViewPager] on the fragment. The continuation argument of the compiled form is not
 * needed.
 */
class ViewPagerRefreshCoroutine(
    private val fragment: WARecoveryMainFragment,
    private val forceReload: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.refreshViewPager(forceReload)
}
