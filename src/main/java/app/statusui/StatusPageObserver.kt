/*
 * Keeps the shared view model's currentFragment in step with the visible status tab. When the
 * observed value equals MainActivityB.DEFAULT_INDEX, it reads the ViewPager position and publishes
 * either the saved-statuses fragment or a live-status fragment from the pager adapter.
 */
package app.statusui

import parcel.Analytics
import app.statuses.SharedWaViewModelX
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappStatusMainFragmentX

class StatusPageObserver( val fragment:WhatsappStatusMainFragmentX):
    androidx.lifecycle.Observer<Any?>{
    override fun onChanged(value: Any?) {
        // Only while the WhatsApp page is the one shown.
        if (value != MainActivityB.DEFAULT_INDEX) return
        // With no binding or pager yet, position 0 is used.
        var pageNo = WhatsappStatusMainFragmentX.binding?.viewPager?.currentItem?:0
        // The saved tab's position moves when the audio tab is hidden: it is 2 in that case,
        // otherwise 3. For example, with audio shown, position 3 selects SavedStatusesFragment and
        // position 1 selects LiveStatusFragment2.
        if(if (Analytics.isAudioTabHidden)  pageNo == 2  else pageNo == 3)
            (fragment.viewModel.value as SharedWaViewModelX).currentFragment.setValue(indexedFragment<SavedStatusesFragment>(pageNo))
        else
            (fragment.viewModel.value as SharedWaViewModelX).currentFragment.setValue(indexedFragment<LiveStatusFragment2>(pageNo))
    }


    /**
     * Casts whatever the adapter holds at that position to the requested type.
     */
    private inline fun <reified T> indexedFragment(index:Int):T{
      return fragment.adapter?.getFragmentAt(index) as T


    }
}
