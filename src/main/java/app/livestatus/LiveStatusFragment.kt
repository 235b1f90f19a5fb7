/*
 * Shows statuses from the activity-scoped SharedWaViewModel in a list and copies the user's
 * selection into each item's save folder. onAttach stores the context and onCreateView inflates
 * the binding; onViewCreated then wires the adapter, gestures, buttons, pull-to-refresh and
 * observers of the view model's tab, app type, loading flag and status list. loadStatuses asks the
 * view model for statuses by a route chosen by SDK level. copyStatusFiles copies on an IO
 * coroutine and then marks the saved rows on the main thread. resetDownloadedStatus undoes that
 * mark when the view model reports a deletion, and onDestroyView cancels an unfinished copy.
 */
package app.livestatus

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialogs.FileUtils
import app.dialogs.GridSpacingItemDecoration
import app.dialogs.copyFiles
import app.dialogs.onFilesSaved
import app.dialogs.onStop
import app.dialogs.onStoragePermissionChanged
import app.dialogs.showSnackbar
import app.listeners.ActionClickListener
import app.statuses.SharedWaViewModel
import app.ui.binding.ListScreenBindingBase
import callbacks.RefreshListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import parcel.Analytics
import java.io.File
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class LiveStatusFragment : Fragment() {
    companion object Factory {
        /** Read (and unused) by ListTypeCallback, as the other fragments' companion constants are. */
        const val defaultValue = 0

        /**
         * Stores the type under the "type" key; onViewCreated reads it back into statusType, which
         * the selectedTab observer later replaces with a label.
         */
        fun newInstance(type: String): LiveStatusFragment {
            val fragment = LiveStatusFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: SharedWaViewModel by activityViewModels()
    @JvmField var statusType: String? = null
    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainStatusBinding: ListScreenBindingBase
    @JvmField var appType: StatuesAppType = StatuesAppType.WHATSAPP
    /**
     * Set in onAttach. copyStatusFiles casts it to MainActivityA, so hosting this fragment in any
     * other activity makes that cast throw ClassCastException.
     */
    lateinit var mContext: Context
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField var isLoaded: Boolean = false

    /**
     * status adapter
     */
    @JvmField var statusAdapter: StatusAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        /**
         * observe for status updates
         */
        viewModel.deletedStatus.observe(viewLifecycleOwner) {
            resetDownloadedStatus(it)
        }

        /**
         * initialize [statusAdapter]
         */
        statusAdapter = StatusAdapter(mContext)
        Log.d("StatusViewerActivity", "initRecyclerView: ${statusAdapter == null}")
        /**
         * initialize adapter for [mainStatusBinding]
         */
        val layoutManager = GridLayoutManager(activity, 1)
        // A span count of 1 gives a single column.
        layoutManager.apply {
            spanSizeLookup = SingleSpanLookup()
        }
        mainStatusBinding.itemsList.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(GridSpacingItemDecoration())
            adapter = statusAdapter
        }

        /**
         * detect swipes
         */
        val gestureDetector = GestureDetector(requireActivity(), SwipeGestureListener(this))
        mainStatusBinding.itemsList.apply {
            addOnItemTouchListener(GestureTouchListener(gestureDetector))
        }

        statusAdapter?.apply {
            onImageClick = SaveStatusAction2(this@LiveStatusFragment)
            selectionListener = SelectionChangeListener(this@LiveStatusFragment)
        }

        arguments?.apply {
            statusType = getString("type")
        }

        // A click listener makes the loading overlay consume taps, so they do not reach the list
        // beneath it.
        mainStatusBinding.clLoadingLayout.setOnClickListener {}

        // Tab 0 maps to images, 1 to videos, and any other value, such as 2 or 5, maps to audios.
        // copyStatusFiles compares statusType against these same strings to choose its analytics
        // event.
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            mainStatusBinding.toolbar.apply {
                if (it == 0)
                    statusType = getString(R.string.images)
                else if (it == 1) {
                    statusType = getString(R.string.videos)
                } else {
                    statusType = getString(R.string.audios)
                }
                title = statusType
            }
        }



        mainStatusBinding.actionButton.setOnClickListener(ActionClickListener(3, this@LiveStatusFragment))


        swipeRefreshLayout = mainStatusBinding.refreshLayout
        swipeRefreshLayout?.setOnRefreshListener(RefreshListener(10, this))
        // These are top-level callbacks shared through app.dialogs. onFilesSaved is set back to
        // null in onDestroyView so it stops holding this fragment.
        onStoragePermissionChanged = ShowRefreshingCallback(this@LiveStatusFragment)
        onFilesSaved = ListTypeCallback(this@LiveStatusFragment)
        mainStatusBinding.rootLayout.visibility = View.VISIBLE
        mainStatusBinding.actionButton.visibility = View.VISIBLE
        // The list starts empty until statusesHolder emits through ListResultHandler.
        statusAdapter?.setData(ArrayList())
        viewModel.appTypeHolder.observe(viewLifecycleOwner, OnAppTypeSelected(this@LiveStatusFragment))
        viewModel.flagHolder.observe(viewLifecycleOwner, ShowLoadingVisibility(this@LiveStatusFragment))
        viewModel.statusesHolder.observe(viewLifecycleOwner, ListResultHandler(this@LiveStatusFragment))
    }

    var copyJob: Job? = null

    fun copyStatusFiles() {
        // The when has no else branch, so a statusType that matches none of the three labels logs
        // no event.
        when (statusType) {
            getString(R.string.images) -> Analytics.logEvent(mContext, "images_status_saved")
            getString(R.string.videos) -> Analytics.logEvent(mContext, "videos_status_saved")
            getString(R.string.audios) -> Analytics.logEvent(mContext, "audios_status_saved")
        }
        val selectedItems = ArrayList<WhatsappStatusModel>()
        val notSaved = ArrayList<WhatsappStatusModel>()
        // Sets the loading flag that ShowLoadingVisibility observes. postValue applies it
        // asynchronously on the main thread.
        viewModel.flagHolder.postValue(true)
        (mContext as MainActivityA).restoreViewPager()
        // This scope is not tied to the fragment's lifecycle, so the job is kept for onDestroyView
        // to cancel.
        copyJob = CoroutineScope(Dispatchers.IO).launch {
            // Snapshots the adapter's selection into a local list before any files are copied.
            statusAdapter?.getSelectedItems()?.let { list ->
                selectedItems.clear()
                selectedItems.addAll(list)
            }
            selectedItems.forEach { item ->
                if (!item.isDownloaded) {
                    // Uses the model's file path first. Otherwise it resolves the URI through
                    // FileUtils, and a SecurityException yields null, which leaves the item
                    // counted as not saved.
                    val path = when {
                        item.path != null -> item.path
                        item.uri != null -> {
                            item.uri?.let { uri ->
                                try {
                                    FileUtils.getFileFromUri(mContext, uri)?.absolutePath
                                } catch (e: SecurityException) {
                                    Log.d("StatusViewerActivity", "initRecyclerView: ${e.message}")
                                    null
                                }
                            }
                        }

                        else -> null
                    }
                    path?.let { filePath ->

                        mContext.copyFiles(File(filePath), File(item.statusType.savePath)) {}
                    }
                    // The result is checked by name. For example, a source /x/a.jpg counts as
                    // saved only if savePath/a.jpg exists afterwards. Items already marked
                    // downloaded are skipped and never added to notSaved.
                    if (path == null || !File(item.statusType.savePath, File(path).name).exists()) notSaved.add(item)
                }
            }


            // Adapter and view changes must run on the main thread.
            withContext(Dispatchers.Main) {
                statusAdapter?.let { adapter ->
                    adapter.selectedStatuses?.removeAll(notSaved)
                    adapter.selectedStatuses?.forEachIndexed { _, x ->
                        adapter.statuses.forEachIndexed { index, y ->
                            if (x.fileName == y.fileName)
                                adapter.statuses[index].isDownloaded = true
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                // Clears the selection in both places once marking is done, so the next copy
                // starts empty.
                statusAdapter?.selectedStatuses?.clear()
                statusAdapter?.clearSelection()
                onStop?.invoke()
                // Ends the loading state set at the start of the copy.
                viewModel.flagHolder.postValue(false)
                (mContext as MainActivityA).binding.mainLayout?.let { layout ->
                    showSnackbar(0, layout, getString(R.string.media_saved))
                }
            }
        }
    }

    /**
     * Every row whose fileName equals the deleted status is unmarked and redrawn on its own, with
     * no full-list refresh.
     */
    fun resetDownloadedStatus(waStatusModel: WhatsappStatusModel) {
        statusAdapter?.let { adapter ->
            adapter.statuses.forEachIndexed { index, x ->
                if (waStatusModel.fileName == x.fileName) {
                    adapter.statuses[index].isDownloaded = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If cancelled before the Main-thread block, that block does not touch the destroyed view,
        // so the loading flag it would clear is cleared here.
        if (copyJob?.isActive == true) {
            viewModel.flagHolder.value = false
        }
        // cancel does nothing when the job is null or already finished.
        copyJob?.cancel()
        onFilesSaved = null
    }

    fun loadStatuses() {
        // Clears the previous selection so stale items are not copied after a reload.
        statusAdapter?.selectedStatuses?.clear()
        // On API 30 and above, loads from the document-tree URI saved under WA_BASE_DOC_URI in the
        // "status_saver" preferences. Older versions load by appType only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val sharedPreferences = mContext.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
            val waBaseUri = sharedPreferences.getString("WA_BASE_DOC_URI", "")
            if (waBaseUri.isNullOrEmpty()) {
            } else {
                viewModel.loadStatuses(mContext, waBaseUri.toUri(), appType)
            }
        } else viewModel.loadStatusesBelowAndroid10(
            appType
        )
        // Shows the pull-to-refresh spinner only while the loading overlay is hidden, so the two
        // indicators never appear together.
        if (!(mainStatusBinding.clLoadingLayout.visibility == View.VISIBLE)) {
            swipeRefreshLayout?.isRefreshing = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured here so that mContext is set before onCreateView and onViewCreated run.
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mainStatusBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_status, container, false)
        return mainStatusBinding.root
    }
}

// The layout's toolbar (fragment_live_status @id/toolbar), which the binding holds no field for.
private val ListScreenBindingBase.toolbar: androidx.appcompat.widget.Toolbar
    get() = root.findViewById(R.id.toolbar)
