/*
 * Shows the statuses of one media type in a three-column grid, loads them through the view model
 * shared with the host activity, saves one tapped item or the whole selection into the status
 * type's save folder, and keeps a native ad above the grid. newInstance stores the media type and
 * status app type as arguments, and onViewCreated reads them back after building the grid. init
 * then registers the view-model observers, and swipe-to-refresh calls loadStatuses.
 * copySelectedStatuses copies files on an IO coroutine and switches to the main thread to update
 * the adapter, the copying state and the snackbar. onDestroyView cancels that coroutine through
 * copyJob and clears the copying state.
 */
package app.statusui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.AdConfig
import app.dialogs.*
import app.listeners.ActionClickListener
import app.livestatus.NavClickListener
import app.statuses.SharedWaViewModelX
import app.ui.binding.HomeBindingBase
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

/**
 * Shows the live statuses of one media type (images, videos or audios) in a grid
 * and saves the selected ones.
 */
class LiveStatusFragment : Fragment() {

    /**
     * Assigned in onCreateView, so showNativeAd, onResume and loadStatuses must run only after the
     * view exists, or the lateinit access throws.
     */
    lateinit var mainStatusBinding: HomeBindingBase

    /**
     * Built in initRecyclerView only when the context field is set, so every use goes through a
     * safe call.
     */
    @JvmField var adapter: StatusListAdapter? = null

    /** The same adapter, as the business observers read it. */
    val liveAdapter: StatusListAdapter? get() = adapter
    /**
     * Filled from the "type" argument and compared with the localized images, videos and audios
     * strings to choose the ad placement and the analytics event.
     */
    @JvmField var mediaType: String? = null
    /**
     * Replaced by the "status_type" argument in onViewCreated, which can make it null;
     * loadStatuses then starts no load.
     */
    @JvmField var statusAppType: StatuesAppType? = StatuesAppType.WHATSAPP
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Only the most recent copy job is kept, so a second copySelectedStatuses call leaves the
     * earlier job out of reach of the cancel in onDestroyView.
     */
    private var copyJob: Job? = null
    /**
     * onResume attempts an ad load only while this is true.
     */
    @JvmField var needsRefresh = false

    /** The page's binding under the name its Java helpers read (the same object as mainStatusBinding). */
    @JvmField
    var binding: HomeBindingBase? = null
    @JvmField var hasInitialized = false

    /**
     * Assigned in onAttach; inside this class the bare name means this field, and
     * copySelectedStatuses calls getContext() explicitly when it wants the fragment's own lookup.
     */
    @JvmField var context: Context? = null

    /** The attached context under the name the toolbar actions read. */
    val mContext: Context? get() = context

    /**
     * Scoped to the host activity, so every instance of this fragment in the same activity shares
     * one view model and its LiveData.
     */
    val viewModel: SharedWaViewModelX by activityViewModels()

    companion object Factory {
        /** The adapter's initial selection mode: none. */
        const val INITIAL_MODE = 0

        /** Shows the page's native ad when it may (the load callback's form of showNativeAd). */
        @JvmStatic
        fun showAdIfAllowed(fragment: LiveStatusFragment) = fragment.showNativeAd()


        // The keys "type" and "status_type" must match the ones onViewCreated reads, because the
        // arguments bundle is what survives when the fragment is recreated.
        fun newInstance(type: String?, statusType: StatuesAppType): LiveStatusFragment {
            val fragment = LiveStatusFragment()
            val args = Bundle().apply {
                putString("type", type)
                putParcelable("status_type", statusType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Requires the fragment to be attached to a MainActivityB, since the cast is not checked. It
     * loads only with network, an empty ad container and a user who is not ad-free.
     */
    fun showNativeAd() {
        val mainActivity = this.context as MainActivityB
        if (checkNetworkConnectivity(mainActivity)) {
            if (mainStatusBinding.nativeAdContainerMain.childCount == 0 && !Analytics.isAdFree(mainActivity)) {
                (mainStatusBinding.includedShimmer.shimmerLayout as ShimmerFrameLayout).setVisibility(View.VISIBLE)
                mainStatusBinding.guideline.setGuidelinePercent(-0.372f)
                (mainStatusBinding.includedShimmer.shimmerLayout as ShimmerFrameLayout).startShimmer()

                // The first matching media-type string wins. For example, when mediaType equals
                // the audios string, the images step yields null and the audios step yields
                // "wb_audios". A null or unmatched mediaType falls through to "wb_images".
                val unitId =
                    mainActivity.getString(R.string.images).let { if (mediaType == it) "wb_images" else null }
                        ?: mainActivity.getString(R.string.audios).let {
                            if (mediaType == it) "wb_audios" else null
                        }
                        ?: mainActivity.getString(R.string.videos).let {
                            if (mediaType == it) "wb_videos" else null
                        }
                        ?: "wb_images"

                // nativePlacement lives on a shared object, so the page that called last decides
                // its value.
                AdConfig.nativePlacement = unitId

                mainActivity.loadNativeAd(
                    mainActivity,
                    mainStatusBinding.nativeAdContainerMain,
                    mainStatusBinding.guideline,
                    mainStatusBinding.includedShimmer.shimmerLayout as ShimmerFrameLayout
                )
            }
        }
    }

    /**
     * This path uses a safe cast, unlike showNativeAd, and reloads even when an ad is already
     * present if canShowAd allows it. In that case the shimmer is not restarted.
     */
    override fun onResume() {
        super.onResume()
        if (this.needsRefresh) {
            val mainActivity = this.context as? MainActivityB
            if (mainActivity != null && checkNetworkConnectivity(mainActivity)) {
                // Example: when the container already holds an ad and canShowAd returns false,
                // nothing happens. When it holds an ad and canShowAd returns true, a new load runs
                // without the shimmer.
                if (mainStatusBinding.nativeAdContainerMain.childCount == 0 || mainActivity.canShowAd()) {
                    if (mainStatusBinding.nativeAdContainerMain.childCount == 0 && !Analytics.isAdFree(mainActivity)) {
                        (mainStatusBinding.includedShimmer.shimmerLayout as ShimmerFrameLayout).setVisibility(View.VISIBLE)
                        mainStatusBinding.guideline.setGuidelinePercent(-0.372f)
                        (mainStatusBinding.includedShimmer.shimmerLayout as ShimmerFrameLayout).startShimmer()
                    }

                    val unitId =
                        mainActivity.getString(R.string.images).let { if (mediaType == it) "wb_images" else null }
                            ?: mainActivity.getString(R.string.audios).let {
                                if (mediaType == it) "wb_audios" else null
                            }
                            ?: mainActivity.getString(R.string.videos).let {
                                if (mediaType == it) "wb_videos" else null
                            }
                            ?: "wb_images"

                    AdConfig.nativePlacement = unitId

                    mainActivity.loadNativeAd(
                        mainActivity,
                        mainStatusBinding.nativeAdContainerMain,
                        mainStatusBinding.guideline,
                        mainStatusBinding.includedShimmer.shimmerLayout as ShimmerFrameLayout
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * The layout is inflated without attaching it to the container, and the same binding object is
     * kept under both property names.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainStatusBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_status_beta, container, false, null)
        binding = mainStatusBinding
        return mainStatusBinding.root
    }

    /**
     * initRecyclerView runs before the arguments are read, so mediaType and statusAppType still
     * hold their defaults while the adapter is built. The listeners installed there read them only
     * later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.issueState.observe(viewLifecycleOwner, IssueStateObserver(this))

        initRecyclerView()

        arguments?.let {
            mediaType = it.getString("type")
            statusAppType = it.getParcelable("status_type")
        }

        mainStatusBinding.clLoadingLayout.setOnClickListener(NavClickListener(1))
        mainStatusBinding.actionButton.text = getString(R.string.open_whatsapp_business)
        mainStatusBinding.actionButton.setOnClickListener(ActionClickListener(6, this))

        swipeRefreshLayout = mainStatusBinding.swipeRefresh

        swipeRefreshLayout?.setOnRefreshListener {
            loadStatuses()
        }

        // Assigns a callback that stops the refresh spinner.
        onStoragePermissionChanged = {
            swipeRefreshLayout?.setRefreshing(false)
        }
        // Reset to null in onDestroyView so it does not outlive this view.
        onFilesDeleted = FilesDeletedListener(this)

        init()
    }

    /**
     * The adapter is emptied before the observers are registered. LiveData delivers its latest
     * value once the view lifecycle is active, so a list that is already loaded replaces the empty
     * one.
     */
    private fun init() {
        mainStatusBinding.howToLayout.setVisibility(View.VISIBLE)
        mainStatusBinding.actionButton.setVisibility(View.VISIBLE)
        adapter?.setData(ArrayList())
        viewModel.statusList.observe(viewLifecycleOwner, StatusListObserver2(this))
        viewModel.copyingState().observe(viewLifecycleOwner, CopyStateObserver(this))
        viewModel.statusUpdates().observe(viewLifecycleOwner, StatusUpdatesObserver(this))
    }

    /** Whether the next select-all tap selects everything (the toolbar toggles it). */
    var pendingSelectAll = false

    /** Ends the selection when leaving the page, as stopAdapter does. */
    fun stopProcessing() = stopAdapter()

    /**
     * Clears only while the adapter is in selection mode, so calling it with nothing selected does
     * nothing.
     */
    fun stopAdapter() {
        if (adapter?.isInSelectionMode == true) {
            adapter?.clearSelection()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here makes the withContext call at the end of the copy job throw, so its
        // main-thread block, which touches the adapter, view model and snackbar, is skipped. The
        // copying state that block would clear is cleared here.
        if (this.copyJob?.isActive == true) {
            viewModel.copyingState().setValue(false)
        }
        this.copyJob?.cancel(null)
        // Drops the deletion callback so it cannot reach this destroyed view.
        onFilesDeleted = null
    }

    /**
     * Builds the adapter, puts it in a three-column grid with SingleSpanSizeLookup, and routes
     * touches through a GestureDetector driven by StatusSwipeGestureListener.
     */
    private fun initRecyclerView() {
        context?.let { this.adapter = StatusListAdapter(it) }
        Log.d("StatusViewerActivity", "initRecyclerView: ${adapter == null}")
        val gridLayoutManager = GridLayoutManager(activity, 3)
        gridLayoutManager.spanSizeLookup = SingleSpanSizeLookup()
        mainStatusBinding.recyclerView.setLayoutManager(gridLayoutManager)
        mainStatusBinding.recyclerView.setAdapter(adapter)
        val gestureListener = StatusSwipeGestureListener(this)
        val gestureDetector = GestureDetector(requireActivity(), gestureListener)
        mainStatusBinding.recyclerView.addOnItemTouchListener(GestureTouchListener(gestureDetector))

        // Handles saving a single item. An already-downloaded status only shows a toast. Otherwise
        // the path comes from status.path or, failing that, from resolving status.uri, and an
        // empty result skips the save without any message.
        adapter?.setOnBindActionListener { view, status ->
            if (status.isDownloaded) {
                Toast.makeText(context, "Status Already saved", Toast.LENGTH_SHORT)
                    .show()
                return@setOnBindActionListener
            }

            if (!status.isDownloaded) {
                var pathToSend = ""

                if (status.path != null) {
                    pathToSend = status.path!!
                } else if (status.uri != null) {
                    // Convert URI to Absolute Path
                    val uri: Uri? = status.uri
                    if (uri != null) {
                        val c = FileUtils.getFileFromUri(requireContext(), uri)
                        pathToSend = c?.absolutePath ?: ""
                    } else {
                        pathToSend = ""
                    }
                }

                // Only fire if we have a valid path
                if (pathToSend.isNotEmpty()) {
                    val destinationPath = status.statusType.savePath

                    val sourceFile = File(pathToSend)
                    val destinationDir = File(destinationPath)
                    // A source that no longer exists is skipped with no feedback. On success, the
                    // callback marks the status and redraws the whole list.
                    if (sourceFile.exists()) {
                        // The !! throws if the fragment has been detached by the time a bind
                        // action fires; a copy made marks the status downloaded.
                        copyFile(context!!, sourceFile, destinationDir, { success ->
                            if (success) { status.isDownloaded = true; adapter?.notifyDataSetChanged() }
                        })
                    }
                }
            }
        }
        // Adapter Listener
        adapter?.setOnStatusSelectionListener(object : StatusListAdapter.ItemListener {
            // Tapping an item does nothing here, and a long press only shows a toast, so selection
            // is not started from this listener.
            override fun onItemClicked(
                status: WhatsappStatusModel?,
                position: Int,
                sharedView: View?
            ) {
            }

            override fun onItemLongClicked(
                status: WhatsappStatusModel?,
                position: Int
            ) {
                Toast.makeText(
                    context,
                    "Long press disabled in preview mode",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Logs an analytics event only when mediaType matches one of the three strings. It sets the
     * copying state to true before the coroutine starts, and the main-thread block at the end sets
     * it back to false.
     */
    fun copySelectedStatuses() {
        val ctx = getContext() ?: return

        val res = resources ?: return
        val mediaTy = mediaType
        if (mediaTy == res.getString(R.string.images)) {
            Analytics.logEvent(ctx, "business_images_status_saved")
        } else if (mediaTy == res.getString(R.string.videos)) {
            Analytics.logEvent(ctx, "business_videos_status_saved")
        } else if (mediaTy == res.getString(R.string.audios)) {
            Analytics.logEvent(ctx, "business_audios_status_saved")
        }

        var localStatuses = ArrayList<WhatsappStatusModel>()
        val notSaved = ArrayList<WhatsappStatusModel>()
        viewModel.copyingState().setValue(true)
        val mainActivity = context as? MainActivityB
        mainActivity?.let {
            it.resetFragmentViews()
        }
        // This scope is not tied to the fragment's lifecycle, so copyJob is what lets
        // onDestroyView cancel it.
        copyJob = CoroutineScope(Dispatchers.IO).launch {
            val selectedItems = adapter?.getSelectedStatuses()
            selectedItems?.let {
                localStatuses.clear()
                localStatuses.addAll(it)
            }

            // Already-downloaded statuses are skipped and never added to notSaved. A
            // SecurityException while resolving a URI is logged and leaves sourcePath null.
            for (status in localStatuses) {
                if (!status.isDownloaded) {
                    var sourcePath: String? = null
                    if (status.path != null) {
                        sourcePath = status.path
                    } else if (status.uri != null) {
                        // Convert URI to Absolute Path
                        val uri = status.uri
                        val attached = context
                        if (uri != null && attached != null) {
                            try {
                                sourcePath = FileUtils.getFileFromUri(attached, uri)?.absolutePath
                            } catch (e: SecurityException) {
                                Log.d("StatusViewerActivity", "initRecyclerView: ${e.message}")
                            }
                        }
                    }

                    // The copy result passed to the callback is ignored here. Success is judged
                    // afterwards by whether the file exists in the save folder.
                    if (sourcePath != null) {
                        context?.let {
                            copyFile(
                                it,
                                File(sourcePath),
                                File(status.statusType.savePath)
                            ) { }
                        }
                    }
                    // Example: for a status at /a/b/x.jpg whose savePath is S, this checks
                    // S/x.jpg. If that file is missing, or no source path was found, the status
                    // goes into notSaved.
                    if (sourcePath == null || !File(status.statusType.savePath, File(sourcePath).name).exists()) notSaved.add(status)
                }
            }
            // Runs after every selected file has been attempted; only the statuses whose copy is
            // in the save folder are marked downloaded.
            withContext(Dispatchers.Main) {
                adapter?.selectedItems?.removeAll(notSaved)
                adapter?.markAllDownloaded()
                adapter?.selectedItems?.clear()
                adapter?.clearSelection()
                onPermissionRequest?.invoke()
                viewModel.copyingState().setValue(false)
                // The snackbar appears only when the context is a MainActivityB whose binding has
                // a root layout.
                val activity = context as? MainActivityB
                if (activity != null) {
                    val rootLayout = activity.getBinding().rootLayout
                    if (rootLayout != null) {
                        showSnackbar(0, rootLayout, getString(R.string.media_saved))
                    }
                }
            }
        }
    }

    /**
     * Clears the selection before reloading. On Android 11 and above, loading needs a stored
     * document URI. When that URI is missing or empty, no load starts, but the spinner below can
     * still be turned on.
     */
    fun loadStatuses() {
        adapter?.selectedItems?.clear()

        // Select the load method based on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // ANDROID 11+ (SAF)
            context?.let { ctx ->
                val prefs = ctx.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                // A missing key reads as an empty string, which the next check treats as "no
                // access granted yet".
                val uriString = prefs.getString("WA_BASE_DOC_URI", "")

                if (!uriString.isNullOrEmpty()) {
                    statusAppType?.let { v ->
                        // Call SAF-specific load
                        viewModel.loadSafStatuses(ctx, Uri.parse(uriString), v, true)
                    }
                }
            }
        } else {
            // ANDROID 10 AND LOWER (Legacy)
            statusAppType?.let { v ->
                // Call Legacy load
                viewModel.loadStatuses(v, null)
            }
        }

        // Shows the swipe spinner only when the full-screen loading layout is hidden, so the two
        // indicators never appear together.
        if (mainStatusBinding.clLoadingLayout.visibility != View.VISIBLE) {
            swipeRefreshLayout?.isRefreshing = true
        }
    }
}
