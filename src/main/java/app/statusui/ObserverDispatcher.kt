/*
 * Reacts to LiveData changes for one of several screens, with kind choosing both how target is
 * cast and what happens. Kinds 0 and 1 ignore the value and clear, hide and collapse an ad area.
 * Kind 2 publishes the current pager page's fragment as the view model's active fragment, but only
 * when the value is 1 and the business app is installed. Any other kind logs the activity's old
 * binding2 and then stores the value in it. If target does not match its kind, the cast throws
 * ClassCastException.
 */
package app.statusui

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WhatsappBusinessStatusMainFragmentX
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA

// One observer type for several screens; kind selects what target is and what is done on change.
internal class ObserverDispatcher(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as LiveBusinessStatusFragmentX).run {
                mainStatusBinding.run {
                    adFrame.removeAllViews()
                    adFrame.visibility = View.GONE
                    // Moving the guideline to 0 percent puts it at the parent's start edge, so it
                    // no longer marks out room for the hidden ad.
                    guideline.setGuidelinePercent(0.0f)
                }
            }
            1 -> (target as SavedBusinessStatusesFragmentX).run {
                mainStatusBinding.run {
                    adContainer.removeAllViews()
                    adContainer.visibility = View.GONE
                    noMediaGuideline.setGuidelinePercent(0.0f)
                }
            }
            2 -> (target as WhatsappBusinessStatusMainFragmentX).run {
                // Only while the business page (page 1 when that app is installed) is the one shown.
                if (value != 1 || (activity as? MainActivityB)?.isBusinessInstalled != true) return
                // With no binding or view pager the page is taken as 0.
                invoke(binding?.viewPager?.currentItem ?: 0)
            }
            else -> (target as MainActivityA).run {
                Log.d("StatusViewerActivity", "getCurrentActiveFragment: " + binding2)
                binding2 = value
            }
        }
    }

    /**
     * Works out whether position is the saved tab, then sets activeFragment to the pager's
     * fragment at that position, or to null when pagerAdapter is null.
     */
    private operator fun WhatsappBusinessStatusMainFragmentX.invoke(position: Int) =
        when {
            // The saved tab is page 2 when the audio tab is hidden and page 3 otherwise; for
            // example, page 3 with the audio tab hidden is not counted as saved.
            Analytics.isAudioTabHidden -> position == 2
            else -> position == 3
        }.let { isSavedTab ->
            if (isSavedTab) {
                viewModel.activeFragment.setValue(
                    pagerAdapter?.getFragmentAt(position)
                )
            } else {
                viewModel.activeFragment.setValue(
                    pagerAdapter?.getFragmentAt(position)
                )
            }
        }

}
