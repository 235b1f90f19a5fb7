package app.livestatus

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

/**
 * Refreshes on first load, when the container is empty; afterwards only if the host is
 * MainActivityB and canShowAd() returns true.
 */
suspend fun WARecoveryMainFragment.refreshViewPager(forceReload: Boolean) {
    if (binding.container.childCount == 0) {
        refreshPages(forceReload)
    } else if (((mContext as? MainActivityB)?.canShowAd()) == true) {
        refreshPages(forceReload)
    }
}
