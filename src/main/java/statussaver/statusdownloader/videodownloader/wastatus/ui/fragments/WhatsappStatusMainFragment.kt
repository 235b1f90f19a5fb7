/*
 * Hosts a five-page swipeable tab screen (settings, images, videos, audios, saved) for one status
 * app type, and shows a native ad in a frame above the tabs. onAttach stores the context,
 * onCreateView inflates the layout into the shared companion binding, and onViewCreated builds the
 * pager, tabs and tab widths from that binding. onViewCreated also registers callback objects that
 * receive this fragment, and subscribes to the app type held by an activity-scoped view model.
 * onDestroyView releases the callbacks and the binding, so the binding is only usable between
 * onCreateView and onDestroyView.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments

import app.adapters.FragmentListPagerAdapter
import nativeads.NativeAdLoader
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ads.all.adsmanagers.ADUnitPlacements
import com.ads.all.adsmanagers.NativeAdPair
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabsContainer
import app.dialogs.onSettingsOpen
import app.dialogs.onStatusSelected
import app.dialogs.onErrorShown
import app.dialogs.onInterAdDismissed
import app.dialogs.onTermsClicked
import app.dialogs.themeChanged
import app.livestatus.ClearStatusViewsAction
import app.livestatus.DispatchStatusLambda
import app.livestatus.LiveStatusFragment
import app.livestatus.RefreshStatusesAction
import app.livestatus.SavedStatusesFragment
import app.livestatus.SetStatusTypeCallback
import app.livestatus.SettingsFragment
import app.livestatus.ShowFirstTabAction
import app.livestatus.StatusTypeScroller
import app.livestatus.TabPageChangeListener
import com.google.android.gms.ads.nativead.NativeAd as AdManager
import app.statuses.SharedWaViewModel
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

class WhatsappStatusMainFragment : Fragment() {

    /**
     * Titles are indexed by pager position and must line up with fragments; the settings page at
     * index 0 gets an empty title. Being lazy with getString, it must first be read only once the
     * fragment is attached.
     */
    private val tabTitles: Array<String> by lazy {
        arrayOf(
            "",
            getString(R.string.images),
            getString(R.string.videos),
            getString(R.string.audios),
            getString(R.string.saved)
        )
    }

    /**
     * Built once per fragment instance on first use, so the pages survive view recreation; order
     * matches tabTitles.
     */
    private val fragments: Array<Fragment> by lazy {

        val otherMediaType =
            LiveStatusFragment.defaultValue

        arrayOf(
            SettingsFragment(),
            LiveStatusFragment.newInstance(getString(R.string.images)),
            LiveStatusFragment.newInstance(getString(R.string.videos)),
            LiveStatusFragment.newInstance(getString(R.string.audios)),
            SavedStatusesFragment()
        )
    }
    /**
     * Stays null until onViewCreated runs with a FragmentActivity context.
     */
    var viewPagerAdapter: FragmentListPagerAdapter? = null

    /**
     * Read by refreshStatuses on every reload; starts as WhatsApp until something else sets it.
     */
    @JvmField
    var appType = StatuesAppType.WHATSAPP

    /**
     * Set in onAttach; nothing in this class resets it.
     */
    private var context: Context? = null

    /** The context this fragment was attached with, as the tab helpers read it. */
    val mContext: Context?
        get() = context

    companion object {
        /**
         * Static, so one binding is shared by every instance: set in onCreateView and set to null
         * in onDestroyView.
         */
        @JvmField
        var binding: TabsContainer? = null
    }

    /**
     * Scoped to the activity, so sibling fragments of the same activity see the same instance and
     * data.
     */
    val viewModel: SharedWaViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {

        context?.run {
            // If the context is not a FragmentActivity, the adapter stays null and the pager gets
            // no pages.
            viewPagerAdapter =
                (this as? FragmentActivity)?.let { FragmentListPagerAdapter(it, fragments) }
            Log.d("StatusViewerActivity", "initViewPager2: ${viewPagerAdapter?.fragments?.size}")

            binding?.viewPager?.run {
                // With five pages, a limit of 5 keeps every page created once it has been built.
                offscreenPageLimit = 5
                adapter = viewPagerAdapter

                registerOnPageChangeCallback(TabPageChangeListener(this@WhatsappStatusMainFragment))
                // ViewPager2 holds its pages in an inner RecyclerView; nested scrolling is turned
                // off on it.
                children.filterIsInstance<RecyclerView>().firstOrNull()?.isNestedScrollingEnabled =
                    false
            }
        }
        onTermsClicked = RefreshStatusesAction(this@WhatsappStatusMainFragment)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, not
        // when the fragment is.
        viewModel.appTypeHolder.observe(
            viewLifecycleOwner,
            Observer(SetStatusTypeCallback(this@WhatsappStatusMainFragment))
        )

        binding?.run {
            // attach() needs the pager's adapter already set, so this must come after the block
            // above, and it creates one tab per page.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }

        // The tab strip inside the TabLayout: a narrower first tab, equal widths for the rest
        val tabs = binding?.tabLayout?.getChildAt(0) as LinearLayout
        (tabs.getChildAt(0) as LinearLayout).apply {
            // When the strip shares its width by weight, the total is 0.25 + 4 × 0.4 = 1.85, so
            // the first tab gets about 14% and each other tab about 22%.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0.25f
            }
        }
        (tabs.getChildAt(1) as LinearLayout).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0.4f
            }
        }
        (tabs.getChildAt(2) as LinearLayout).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0.4f
            }
        }
        (tabs.getChildAt(3) as LinearLayout).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0.4f
            }
        }
        (tabs.getChildAt(4) as LinearLayout).apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0.4f
            }
        }

        // Opens on the images page (index 1) without animation, unless themeChanged is set, in
        // which case the pager keeps its current page.
        if (!themeChanged) {
            binding?.viewPager?.setCurrentItem(1, false)
        }
        loadNativeAd()
        // These shared callbacks point at this fragment, and onDestroyView() clears them.
        onSettingsOpen = ClearStatusViewsAction(this@WhatsappStatusMainFragment)
        onStatusSelected = DispatchStatusLambda(this@WhatsappStatusMainFragment)

        // A shared single instance, not tied to this fragment.
        onInterAdDismissed = ShowFirstTabAction.INSTANCE
        onErrorShown = StatusTypeScroller(this@WhatsappStatusMainFragment)
    }


    /**
     * Reloads the statuses of the app type shown, as the live tabs load them: from the picked
     * folder tree (WA_BASE_DOC_URI) from Android 11, from the old folders below it.
     */
    fun refreshStatuses() {
        // Loading needs a context, so nothing happens before onAttach.
        val ctx = context ?: return
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // An empty stored URI means no folder has been picked yet, and then nothing is loaded.
            val waBaseUri = ctx.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                .getString("WA_BASE_DOC_URI", "")
            if (!waBaseUri.isNullOrEmpty()) {
                viewModel.loadStatuses(ctx, android.net.Uri.parse(waBaseUri), appType)
            }
        } else {
            // Before Android 11 only the app type is passed and no folder URI is needed.
            viewModel.loadStatusesBelowAndroid10(appType)
        }
    }

    /**
     * Uses an ad already cached on AppDelegate if there is one; otherwise it asks NativeAdLoader
     * for a new one. The first lambda hides the ad frame and sets loadingState to false, while the
     * second receives an ad and shows it. loadingState becomes true whenever an ad is put in the
     * frame.
     */
    fun loadNativeAd() {
        try {
            context?.let {
                val nativeAd = AppDelegate.nativeAd
                if (nativeAd != null) {
                    NativeAdPair(nativeAd).populate(
                        it,
                        R.layout.ad_unified_create_top,
                        binding?.frameLayout
                    )
                    viewModel.loadingState.value = true

                    // Cleared so a cached ad is shown only once, and later calls load a fresh one.
                    AppDelegate.nativeAd = null
                } else {
                    NativeAdLoader.load(
                        it,
                        null,
                        R.layout.ad_unified_create_top,
                        ADUnitPlacements.NATIVE_AD_MAIN,
                        {
                            binding?.frameLayout?.visibility = View.GONE
                            viewModel.loadingState.value = false
                        },
                        { adManager: AdManager ->
                            binding?.frameLayout?.removeAllViews()
                            NativeAdPair(
                                adManager
                            ).populate(
                                it,
                                R.layout.ad_unified_create_top,
                                binding?.frameLayout
                            )
                            viewModel.loadingState.value = true
                        }
                    )

                }
            }
        } catch (e: Exception) {
            // Failures are only logged; the frame is left as it was.
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored before any view callback runs, since onViewCreated and refreshStatuses read it.
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_wa_status_main, container, false)

        // The result is not kept; the lookup only checks that the view exists, and missingId
        // throws if it does not.
        rootView.findViewById<AppBarLayout?>(R.id.appBarLayout)
            ?: missingId(rootView, R.id.appBarLayout)
        val fl =
            rootView.findViewById<FrameLayout?>(R.id.nativeAdContainerMain) ?: missingId(
                rootView,
                R.id.nativeAdContainerMain
            )

        val tabLayout =
            rootView.findViewById<TabLayout?>(R.id.tl_main_tabs)
                ?: missingId(rootView, R.id.tl_main_tabs)



        val viewPager =
            rootView.findViewById<ViewPager2?>(R.id.vp_view_pager_main) ?: missingId(
                rootView,
                R.id.vp_view_pager_main
            )

        // The layout root must be a CoordinatorLayout, or this cast throws.
        binding = TabsContainer(
            rootView as CoordinatorLayout,
            fl,
            tabLayout,
            viewPager
        )


        return rootView
    }

    /**
     * Returning Nothing lets the call sit on the right of ?: so each lookup above yields a
     * non-null view.
     */
    private fun missingId(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        // Marks the superclass callback as called
        super.onDestroyView()
        // Set to null so the shared callbacks no longer reach this fragment once its view is gone.
        onErrorShown = null
        onInterAdDismissed = null
        onStatusSelected = null

        onTermsClicked = null
        onSettingsOpen = null
        // After this, the binding?. calls in refreshStatuses' callers and the ad callbacks do
        // nothing.
        binding = null
    }
}
