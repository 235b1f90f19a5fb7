/*
 * Builds a two-tab screen, chats then media, in a ViewPager2 tied to a TabLayout, and connects
 * this fragment to app-wide callback slots. onViewCreated creates the pager and sets
 * onPriceUpdatedListener and onRefresh. After a 100 ms delay, the first completed onResume of the
 * instance sets onAdLoadedChanged, onShareFinished and onPrivacyClicked. onDestroyView cancels
 * that pending work and clears all five slots. The view model comes from the host activity's
 * store, so other fragments in that activity get the same instance.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient

import ads.AdConfig
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.FragmentListAdapter
import app.dialogs.onRefresh
import app.dialogs.onAdLoadedChanged
import app.dialogs.onPriceUpdatedListener
import app.dialogs.onPrivacyClicked
import app.dialogs.onShareFinished
import app.statusui.ClearContentAction
import app.statusui.LoadingFinishedObserver
import app.statusui.PageSwitchAction
import app.statusui.RecoverChatFragment
import app.statusui.RecoverMediaFragment
import app.statusui.RecoveryToggleAction
import app.statusui.TabChangeCallback
import app.statusui.UpdateRecoverButtonTextAction
import app.statuses.WaChatViewModel
import app.ui.binding.TabsBaseBinding
import com.ads.all.adsmanagers.NativeAdPair
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R

class WARecoveryMainFragmentX : Fragment() {

    /**
     * Scoped to requireActivity(), so it outlives this fragment's view and lives as long as the
     * activity.
     */
    val viewModel by viewModel<WaChatViewModel>(ownerProducer = { requireActivity() })

    lateinit var binding: TabsBaseBinding

    /**
     * Order must match the pager's fragments: index 0 titles the chat page and index 1 the media
     * page. It is first read inside the tab mediator callback, while the fragment is attached.
     */
    private val tabTitles: Array<String> by lazy(LazyThreadSafetyMode.NONE) {
        arrayOf(getString(R.string.chats), getString(R.string.media))
    }

    private var pagerAdapter: FragmentListAdapter? = null
    /**
     * Holds the delayed callback setup so onDestroyView can cancel it.
     */
    private var resumeJob: Job? = null
    /**
     * Set only at the end of the delayed job, so later onResume calls on this instance skip the
     * setup.
     */
    private var adsLoaded: Boolean = false

    lateinit var mContext: Context
    /** The host, read as a field by this screen's Java helpers (UpdateRecoverButtonTextAction); set in onAttach. */
    @JvmField var context: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabsBaseBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        pagerAdapter = FragmentListAdapter(requireActivity()).apply {
            fragments.add(RecoverChatFragment())
        }
        pagerAdapter?.fragments?.add(RecoverMediaFragment())
        // With two pages, a limit of 3 keeps both pages alive across tab switches.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(TabChangeCallback(this))
        onPriceUpdatedListener = { RecoveryToggleAction(this).invoke(it) }

        // Reads tabTitles by position, so a page added without a matching title would index past
        // the array.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        onRefresh = { ClearContentAction(this).invoke() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling first stops a pending job from setting callbacks after the view is gone.
        // Clearing the slots drops their references to this fragment.
        resumeJob?.cancel()
        onPriceUpdatedListener = null
        onAdLoadedChanged = null
        onRefresh = null
        onPrivacyClicked = null
        onShareFinished = null
    }

    // One-time subscription management
    override fun onResume() {
        super.onResume()
        if (!adsLoaded) {
            // This scope is not tied to the lifecycle, so the job stops only through resumeJob in
            // onDestroyView.
            resumeJob = CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                onAdLoadedChanged = { LoadingFinishedObserver(this@WARecoveryMainFragmentX).invoke(it) }
                onShareFinished = { PageSwitchAction(this@WARecoveryMainFragmentX).invoke() }
                onPrivacyClicked = { UpdateRecoverButtonTextAction(this@WARecoveryMainFragmentX).invoke() }
                adsLoaded = true
            }
        }
    }


    // Shows the cached native ad if one is ready, otherwise lets the app load one into the container.
    fun showNativeAd() {
        try {
            val activity = mContext
            // With a cached ad, it is shown at once and the app is asked to load another.
            // Otherwise the app loads one straight into binding.container, which works only if the
            // host is MainActivityB with an AppDelegate application.
            if (AppDelegate.nativeAd != null) {
                AdConfig.nativePlacement = "chats"
                NativeAdPair(AppDelegate.nativeAd!!).populate(
                    activity, R.layout.native_banner_new, binding.container
                )
                (activity as? MainActivityB)?.application?.let {
                    if (it is AppDelegate) {
                        it.loadNativeAd()
                    }
                }
            } else {
                AdConfig.nativePlacement = "chats"
                (activity as? MainActivityB)?.application?.let { app ->
                    if (app is AppDelegate) {
                        app.loadNativeAd(binding.container, R.layout.native_banner_new)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as binding or mContext not yet being set, is only logged.
            e.printStackTrace()
        }
    }
}
