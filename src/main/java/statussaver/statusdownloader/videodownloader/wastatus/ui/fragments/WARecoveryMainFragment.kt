/*
 * Hosts a two-tab pager for recovered chats and media above a native-ad container, and wires the
 * screen to app-wide hook variables. onCreateView inflates the binding, and onViewCreated builds
 * the pager, attaches the tab mediator and sets onPriceUpdatedListener and onRefresh. The first
 * onResume sets the remaining hooks after a short delay on a coroutine that is not tied to the
 * lifecycle. onDestroyView cancels that coroutine and nulls several hooks. The companion functions
 * read unread and message counts from the shared view model, apply them on Main, and show, fill or
 * empty the native-ad container.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments

import app.adapters.FragmentListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ads.all.adsmanagers.ADUnitPlacements
import com.ads.all.adsmanagers.NativeAdPair
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabsBaseBinding
import handlers.ResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.livestatus.ClearAdContainerAction
import app.livestatus.HideBindingViewAction
import app.livestatus.NativeAdVisibilityJob
import app.livestatus.NativeAdVisibilityJobSecondary
import app.livestatus.RecoverChatFragment
import app.livestatus.RecoverMediaFragment
import app.livestatus.RecoverTabPageListener
import app.livestatus.RecoverTextLambda
import app.livestatus.RecoverySetupAction
import app.livestatus.SetAppDelegateCallback
import app.livestatus.ShowBindingOnResultAction
import app.livestatus.ShowPagerPageAction
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import nativeads.NativeAdLoader as AdLoader
import app.dialogs.onRefresh
import app.dialogs.appType
import app.dialogs.onAdLoadedChanged
import app.dialogs.onPriceUpdatedListener
import app.dialogs.onPrivacyClicked
import app.dialogs.onShareStarted
import app.statuses.WaChatViewModel

class WARecoveryMainFragment : Fragment() {
    /**
     * Set in onAttach; loadNativeAdBanner reads it, and any read before attach throws.
     */
    lateinit var mContext: Context
    lateinit var binding: TabsBaseBinding
    var pagerAdapter: FragmentListAdapter? = null
    /**
     * Becomes true only inside the delayed job, so once that job has run, later resumes install no
     * new hooks.
     */
    var hasStarted = false
    var chatJob: Job? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so it outlives this fragment's
     * view.
     */
    val viewModel: WaChatViewModel by sharedViewModel()
    /**
     * Built lazily because getString needs an attached context; the order must match the pages,
     * chats first and media second.
     */
    val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.chats),
            getString(R.string.media)
        )
    }

    override fun onResume() {
        super.onResume()
        if (!hasStarted) {
            // This scope is not tied to the fragment's lifecycle. The job is cancelled in onDestroyView().
            chatJob = CoroutineScope(Dispatchers.Main).launch {
                // The hooks are assigned only after this delay, so the hook assignments wait until
                // the screen has been resumed for a moment.
                delay(100)
                onAdLoadedChanged = ShowBindingOnResultAction(this@WARecoveryMainFragment)
                onShareStarted = ShowPagerPageAction(this@WARecoveryMainFragment)
                onPrivacyClicked = RecoverTextLambda(this@WARecoveryMainFragment)
                hasStarted = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The chat tab is added before the media tab, so page 0 is chats and page 1 is media,
        // matching tabTitles and TAB_INDEX.
        pagerAdapter = FragmentListAdapter(requireActivity()).apply {
            fragments.add(RecoverChatFragment())
        }
        pagerAdapter?.run { fragments.add(RecoverMediaFragment()) }
        binding.viewPager.run {
            // A limit of 3 exceeds the two pages, so both tab fragments stay alive while the user
            // switches between them.
            offscreenPageLimit = 3
            adapter = pagerAdapter
            registerOnPageChangeCallback(RecoverTabPageListener(this@WARecoveryMainFragment))
        }
        onPriceUpdatedListener = RecoverySetupAction(this)
        // attach() requires the pager's adapter to be set, which is why it comes after the adapter
        // is assigned.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            ResultHandler(
                10,
                this@WARecoveryMainFragment
            )
        ).attach()
        // This static hook and onPriceUpdatedListener are cleared again in onDestroyView().
        onRefresh = ClearAdContainerAction(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wa_recovery_main,
            container,
            false,
            null
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatJob?.cancel(null)
        // Nulling these app-wide hooks stops them from holding this fragment after its view is
        // gone.
        onPriceUpdatedListener = null
        onAdLoadedChanged = null
        onRefresh = null
        onPrivacyClicked = null
    }

    companion object {
        const val TAB_INDEX: Int = 0

        @JvmStatic
        @JvmName("setupNativeAd") // the name its compiled continuation calls it by
        suspend fun refreshCounts(s: WARecoveryMainFragment, t: Boolean) {
            // The unread count is looked up by the app type's packageName and the message count by
            // its name. Both counts and t are handed to the job that runs on Main.
            appType?.run {
                val e1 = s.viewModel.getUnreadCount(packageName)
                val f = s.viewModel.getMessageCount(name)
                // The view-model calls run in the caller's context; only the visibility job is
                // switched to Main.
                withContext(Dispatchers.Main) { (NativeAdVisibilityJob(e1, f, t, s, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
            } ?: run {
                // Without a selected app type the counts fall back to WhatsApp
                val y = StatuesAppType.WHATSAPP
                val e1 = s.viewModel.getUnreadCount(y.packageName)
                val f = s.viewModel.getMessageCount(y.name)
                withContext(Dispatchers.Main) { (NativeAdVisibilityJobSecondary(e1, f, t, s, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
            }
        }

        /**
         * Called when the native-ad container's visibility disagrees with whether an ad may show:
         * a hidden container is shown and filled, a shown one is emptied and hidden.
         */
        @JvmStatic
        fun updateAdState(fragment: WARecoveryMainFragment) {
            val container = fragment.binding.container
            if (container.visibility == View.GONE) {
                container.visibility = View.VISIBLE
                // The container is made visible first so the ad shows as soon as it is filled.
                loadNativeAdBanner(fragment)
            } else {
                container.removeAllViews()
                container.visibility = View.GONE
            }
        }

        @JvmStatic
        fun loadNativeAdBanner(fragment: WARecoveryMainFragment) {
            try {
                val context = fragment.mContext
                val nativeAd = AppDelegate.preloadedNativeAd
                // A preloaded ad is used up here, and a new one is preloaded only when mContext is
                // a MainActivityB whose application is an AppDelegate.
                if (nativeAd != null) {
                    NativeAdPair(nativeAd).populate(
                        context,
                        R.layout.native_banner_new,
                        fragment.binding.container
                    )
                    val activity = fragment.mContext as? MainActivityB
                    (activity?.application as? AppDelegate)?.preloadNativeAd()
                } else {
                    // With no preloaded ad, the NATIVE_AD_MAIN unit is loaded straight into the
                    // container, and HideBindingViewAction is given this fragment.
                    AdLoader.loadNativeAd(
                        context,
                        fragment.binding.container,
                        R.layout.native_banner_new,
                        ADUnitPlacements.NATIVE_AD_MAIN,
                        HideBindingViewAction(fragment),
                        SetAppDelegateCallback.INSTANCE
                    )
                }
            } catch (e: Exception) {
                // Any exception, for example from an uninitialized binding or mContext, is only
                // printed, and the container stays as it was.
                e.printStackTrace()
            }
        }
    }
}
