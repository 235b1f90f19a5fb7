/*
 * Reads the unread count and the message count from the fragment's viewModel for the current
 * appType, falling back to WHATSAPP when appType is null. The counts are read on the caller's
 * dispatcher. It then switches to Main to update the ad container. If either count is above zero,
 * the native ad may be shown; otherwise the container is emptied and hidden.
 */
package app.statusui

import android.view.View
import app.dialogs.appType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

suspend fun WaRecoveryViewPagerCoroutine(fragment:WARecoveryMainFragmentX, addMode:Boolean){
    // appType is copied into a local once, so the null check and the later uses all see the same
    // value.
    val appType = appType
    if (appType!=null) {
        val getUnReadMessages = fragment.viewModel.getUnreadCount(appType.packageName)
        val getMessages = fragment.viewModel.getMessageCount(appType.name)
        withContext(Dispatchers.Main) {
            if (getUnReadMessages > 0 || getMessages > 0) {
                // With addMode true, the ad is shown only if the container is GONE; with addMode
                // false, only if it is VISIBLE. If the visibility does not match, nothing changes.
                if (addMode && fragment.binding.container.visibility == View.GONE) {
                    fragment.showNativeAd()
                } else if (!addMode && fragment.binding.container.visibility == View.VISIBLE) {
                    fragment.showNativeAd()
                }
            } else {
                fragment.binding.container.removeAllViews()
                fragment.binding.container.visibility = View.GONE

            }

        }
    }else{
        val getUnReadMessages = fragment.viewModel.getUnreadCount(StatuesAppType.WHATSAPP.packageName)
        val getMessages = fragment.viewModel.getMessageCount(StatuesAppType.WHATSAPP.name)
        withContext(Dispatchers.Main) {
            if (getUnReadMessages > 0 || getMessages > 0) {
                if (addMode && fragment.binding.container.visibility == View.GONE) {
                    fragment.showNativeAd()
                } else if (!addMode && fragment.binding.container.visibility == View.VISIBLE) {
                    fragment.showNativeAd()
                }
            } else {
                fragment.binding.container.removeAllViews()
                fragment.binding.container.visibility = View.GONE

            }

        }
    }
}
