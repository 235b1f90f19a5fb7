/*
 * Shows one category of saved statuses in a three-column grid and copies the user's selection into
 * each item's save folder. Data comes from an activity-scoped shared view model, whose
 * loading-state, status-list and binding LiveData drive the grid and the loading views. The
 * adapter owns the selection state, which the copy routine reads and then clears. The category
 * name from the arguments picks both the native ad placement and the analytics event. onAttach
 * stores the context and onCreateView creates the binding; onViewCreated needs both, since it
 * builds the adapter from that context and wires listeners onto that binding.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.ClickHandler2
import ads.AdConfig
import app.dialogs.FileUtils
import app.dialogs.onFilesSaved
import app.dialogs.onStop
import app.dialogs.isNetworkConnected
import app.dialogs.onStoragePermissionChanged
import app.dialogs.showSnackbar
import app.livestatus.ClickDispatcher
import app.statuses.SharedWaViewModelX
import app.sync.CallbackAdapter
import app.ui.binding.HomeBindingBase
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class LiveStatusFragment2 : Fragment() {

    companion object Factory {

        /**
         * Callers choose only the category string; status_type is set to the same app type on
         * every call.
         */
        fun newInstance(
            type: String?
        ) = LiveStatusFragment2().apply {
            val args = Bundle()
            args.putString("type", type)
            args.putParcelable("status_type", StatuesAppType.WHATSAPP)
            arguments = args
        }


        @JvmStatic
        fun showNativeAd(fragment: LiveStatusFragment2) {
            val activity = fragment.context as? MainActivityB
            if (activity != null && activity.isNetworkConnected()) {
                if (fragment.mainStatusBinding.nativeAdContainerMain.childCount == 0 && !Analytics.isPremiumUser(activity)) {
                    (fragment.mainStatusBinding.includedShimmer.root as ShimmerFrameLayout).visibility = View.VISIBLE
                    fragment.mainStatusBinding.guideline.setGuidelinePercent(-0.372F)
                    (fragment.mainStatusBinding.includedShimmer.root as ShimmerFrameLayout).startShimmer()

                    // The category decides the placement, for example the videos string gives
                    // "wa_videos"; a null or unknown typeName falls back to "wa_images".
                    val placementId = when (fragment.typeName) {
                        activity.getString(R.string.images) -> "wa_images"
                        activity.getString(R.string.audios) -> "wa_audios"
                        activity.getString(R.string.videos) -> "wa_videos"
                        else -> "wa_images"
                    }
                    // The placement is written to the shared AdConfig field before the load call
                    // is made.
                    AdConfig.nativePlacement = placementId

                    activity.loadNativeAd(activity, fragment.mainStatusBinding.nativeAdContainerMain, fragment.mainStatusBinding.guideline, fragment.mainStatusBinding.includedShimmer.root as ShimmerFrameLayout)
                }
            }
        }

        const val DEFAULT_ID = 0
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var mainStatusBinding: HomeBindingBase
    @JvmField
    var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Scoped to the activity, so every fragment of that activity shares this view model and its
     * LiveData.
     */
    val statusViewModel: SharedWaViewModelX by viewModels({ requireActivity() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    @JvmField
    var adapter: StatusListAdapter? = null
    @JvmField
    var typeName: String? = null
    @JvmField
    var statusType: StatuesAppType? = StatuesAppType.WHATSAPP
    /**
     * Set in onAttach; onViewCreated falls back to the activity when it is still null.
     */
    @JvmField var context: Context? = null

    /** The attached context under the name the toolbar actions read. */
    val mContext: Context? get() = context
    /**
     * Kept so onDestroyView can tell whether a copy is still running and cancel it.
     */
    var copyJob: Job? = null
    var hasPendingLoad = false
    /**
     * onResume requests an ad only while this is true.
     */
    @JvmField
    var isVisibleToUser = false

    /** The page's binding under the name its Java helpers read (the same object as mainStatusBinding). */
    @JvmField
    var binding: HomeBindingBase? = null
    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            val activity = context as? MainActivityB
            if (activity != null && activity.isNetworkConnected()) {
                // A load is attempted when the container is empty or the activity allows another
                // ad, so a filled container can still be refreshed.
                if (mainStatusBinding.nativeAdContainerMain.childCount == 0 || activity.canShowAd()) {
                    // Here the premium check only gates the shimmer; the load call below runs
                    // whenever the outer conditions hold.
                    if (mainStatusBinding.nativeAdContainerMain.childCount == 0 && !Analytics.isPremiumUser(activity)) {
                        (mainStatusBinding.includedShimmer.root as ShimmerFrameLayout).visibility = View.VISIBLE
                        mainStatusBinding.guideline.setGuidelinePercent(-0.372F)
                        (mainStatusBinding.includedShimmer.root as ShimmerFrameLayout).startShimmer()
                    }

                    val placementId = when (typeName) {
                        activity.getString(R.string.images) -> "wa_images"
                        activity.getString(R.string.audios) -> "wa_audios"
                        activity.getString(R.string.videos) -> "wa_videos"
                        else -> "wa_images"
                    }
                    AdConfig.nativePlacement = placementId

                    activity.loadNativeAd(activity, mainStatusBinding.nativeAdContainerMain, mainStatusBinding.guideline, mainStatusBinding.includedShimmer.root as ShimmerFrameLayout)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built only when context is already set; otherwise adapter stays null and
        // the later calls on it do nothing.
        context?.let { adapter = StatusListAdapter(it) }
        val gridLayoutManager = GridLayoutManager(activity, 3)
        gridLayoutManager.spanSizeLookup = SingleSpanSizeLookup2()
        mainStatusBinding.recyclerView.setLayoutManager(gridLayoutManager)
        mainStatusBinding.recyclerView.setAdapter(adapter)
        val listener =
            StatusScrollGestureListener(this)
        val gestureDetector = GestureDetector(requireActivity(), listener)
        // Item touches go through the gesture detector, so the scroll listener sees events on the
        // grid.
        mainStatusBinding.recyclerView.addOnItemTouchListener(GestureTouchListener3(gestureDetector))
        val statusAdapter = adapter
        statusAdapter?.bindAction = StatusBindAction(this)
        statusAdapter?.selectionListener = SelectionCountListener(this)

        // This fallback runs after the adapter was built, so it only affects later readers of
        // context.
        if (context == null) {
            context = activity
        }
        // With no arguments, typeName stays null and statusType keeps its default.
        arguments?.let {
            typeName = it.getString("type")
            statusType = it.getParcelable("status_type")
        }

        mainStatusBinding.clLoadingLayout.setOnClickListener(ClickDispatcher(1))
        mainStatusBinding.actionButton.setText(getString(R.string.open_whatsapp))
        mainStatusBinding.actionButton.setOnClickListener(
            ClickHandler2(
                6,
                this
            )
        )
        swipeRefresh = mainStatusBinding.swipeRefresh
        swipeRefresh?.setOnRefreshListener(
            CallbackAdapter(
                9,
                this
            )
        )
        // Global callbacks are pointed at this fragment; onDestroyView clears onFilesSaved.
        onStoragePermissionChanged = { RefreshingObserver(this).invoke(it) }

        onFilesSaved = { list, type -> ListLoadedHandler(this).invoke(list, type) }

        mainStatusBinding.howToLayout.visibility = View.VISIBLE
        mainStatusBinding.actionButton.visibility = View.VISIBLE
        // The page starts with an empty list, showing the help layout and the action button until
        // data arrives.
        adapter?.setData(arrayListOf())

        // All three observers use viewLifecycleOwner, so they stop once the view is destroyed.
        statusViewModel.statusBinding.observe(viewLifecycleOwner, StatusTypeObserver(this))

        statusViewModel.getLoadingState().observe(viewLifecycleOwner, FunctionObserver(LoadingVisibilityObserver(this)))

        statusViewModel.getStatusList().observe(viewLifecycleOwner, FunctionObserver(StatusListObserver(this)))


    }
    /**
     * Clears only while the adapter is in selection mode.
     */
    fun clearSelection() {
        if (adapter?.selectionMode == true) {
            adapter?.clearSelection()
        }
    }

    /** Ends the selection when leaving the page. */
    fun stopProcessing() = clearSelection()

    // Copies the selected statuses that are not saved yet into their save folders
    fun copyImagesFiles() {
        // Returns without work when the fragment is detached.
        val localContext = this.getContext() ?: return
        val localResources = this.getResources() ?: return

        // The category maps to an analytics event; for example the images string logs
        // "whatsapp_images_status_saved", and an unknown category logs nothing.
        val typeString = when (typeName) {
            localResources.getString(R.string.images) -> "whatsapp_images_status_saved"
            localResources.getString(R.string.videos) -> "whatsapp_videos_status_saved"
            localResources.getString(R.string.audios) -> "whatsapp_audios_status_saved"
            else -> null
        }
        if (typeString != null) {
            Analytics.logEvent(localContext, typeString)
        }

        val mediaList = ArrayList<WhatsappStatusModel>()
        val notSaved = ArrayList<WhatsappStatusModel>()
        // Loading is turned on before the background job starts; the Main block at the end turns
        // it off.
        statusViewModel.getLoadingState().setValue(true)
        val parent = context
        if (parent is MainActivityB) {
            parent.resetFragmentViews()
        }
        // The job runs on an IO scope that is not tied to the view, which is why onDestroyView
        // cancels it.
        copyJob = CoroutineScope(Dispatchers.IO).launch {
            // The selection is copied into mediaList on the IO thread before anything is copied.
            val selectedItems = adapter?.getSelectedItems()
            if (selectedItems != null) {
                mediaList.clear()
                mediaList.addAll(selectedItems)
            }
            mediaList.forEach { item ->
                if (!item.isDownloaded) {
                    // A direct path is preferred; otherwise the URI is resolved to a file, and a
                    // SecurityException is logged and leaves the path null.
                    val filePath = if (item.path != null) {
                        item.path
                    } else if (item.uri != null) {
                        val uri = item.uri
                        if (uri != null) {
                            context?.let { context ->
                                try {
                                    val file = FileUtils.getFileFromUri(context, uri)
                                    file?.absolutePath
                                } catch (e: SecurityException) {
                                    val message = e.message
                                    Log.d("StatusViewerActivity", "initRecyclerView: " + message)
                                    null
                                }
                            }
                        } else null
                    } else null

                    if (filePath != null) {
                        context?.let { context ->
                            val payload = File(item.statusType.savePath)
                            copyFile(context, File(filePath), payload) {}
                        }
                    }
                    // Success is checked by name: an item at /x/a.jpg counts as saved only if
                    // a.jpg now exists in its save folder, and an item with no path is always not
                    // saved.
                    if (filePath == null || !File(item.statusType.savePath, File(filePath).name).exists()) notSaved.add(item)
                }
            }
            // UI cleanup happens after every copy attempt, even failed ones. Loading ends and the
            // selection is cleared either way; only the copies in the save folder are marked.
            withContext(Dispatchers.Main) {
                // Removing the failures first means markAllDownloaded is applied to the saved
                // items only.
                adapter?.selectedItems?.removeAll(notSaved)
                adapter?.markAllDownloaded()
                val list = adapter?.selectedList
                if (list != null) {
                    list.clear()
                }

                adapter?.clearSelection()


                // Invoked only if some other screen has set the global stop callback.
                onStop?.invoke()
                statusViewModel.getLoadingState().setValue(false)


                // The snackbar appears only when the host is MainActivityB and its root layout
                // exists.
                val activity = context
                if (activity is MainActivityB) {
                    val binding = activity.getBinding()
                    val root = binding.rootLayout
                    if (root != null) {
                        showSnackbar(0, root, this@LiveStatusFragment2.getString(R.string.media_saved))
                    }
                }
            }
        }
    }

    /**
     * Clears the selection list, then reloads through the view model.
     */
    fun loadStatuses() {
        context?.let {
            adapter?.selectedList?.clear()
            // On API 30 and above, loading uses the document-tree URI stored in the "status_saver"
            // preferences; when none is stored, no load starts.
            if (Build.VERSION.SDK_INT >= 30) {
                val pref = it.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                val uriStr = pref.getString("WA_BASE_DOC_URI", "")
                if (uriStr?.isNotEmpty() == true) {
                    statusType?.let { statusType ->
                        statusViewModel.loadFromUri(it, Uri.parse(uriStr), statusType, true)
                    }
                }
            } else {
                // Below API 30 the folder for statusType is read directly.
                statusType?.let { wstatusType -> statusViewModel.loadFolder(wstatusType, null) }
            }
        }

        // The swipe spinner turns on whether or not a load was started above, unless the full
        // loading layout is already showing.
        if (mainStatusBinding.clLoadingLayout.visibility != View.VISIBLE) {
            swipeRefresh?.setRefreshing(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both binding fields point to this one inflated binding.
        val fragmentLiveStatusBetaBinding = androidx.databinding.DataBindingUtil.inflate<HomeBindingBase>(inflater, R.layout.fragment_live_status_beta, container, false)
        this.mainStatusBinding = fragmentLiveStatusBetaBinding
        this.binding = fragmentLiveStatusBetaBinding
        return fragmentLiveStatusBetaBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A cancelled job never reaches its Main block, so loading is turned off here while it is
        // still active.
        if (copyJob?.isActive == true) {
            statusViewModel.getLoadingState().setValue(false)
        }
        copyJob?.cancel()
        // Clearing the global callback stops it from reaching this fragment after the view is
        // gone.
        onFilesSaved = null
    }
}
