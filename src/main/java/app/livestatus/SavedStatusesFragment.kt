/*
 * Shows saved statuses in a three-column grid, grouped by day under header rows, and deletes
 * whichever of them the user selects. onCreateView inflates the binding, and onViewCreated then
 * wires the adapter, the touch handling, the refresh control and several shared callback slots
 * before calling setupObservers. Data flows one way: loadStatuses asks the activity-scoped view
 * model to load, and the savedStatusesHolder observer sorts the result, inserts date headers and
 * hands it to the adapter. flagHolder drives the loading overlay, and deleteSavedStatuses raises
 * it while files are removed on an IO coroutine.
 */
package app.livestatus

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.ClickHandler2
import app.adapters.StatusAdapter
import app.dialogs.GridSpacingItemDecoration
import app.dialogs.onAllowClick
import app.dialogs.onStop
import app.dialogs.onBillingRetry
import app.dialogs.onStoragePermissionChanged
import app.statuses.SharedWaViewModel
import app.sync.CallbackAdapter
import fragments.StatusListFragment
import app.ui.binding.StatusListBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import parcel.Analytics
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class SavedStatusesFragment : StatusListFragment() {
    /**
     * activityViewModels shares this instance with the hosting activity and with any other
     * fragment that requests it the same way, so values set on its holders are visible outside
     * this fragment.
     */
    private val viewModel by activityViewModels<SharedWaViewModel>()
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainStatusBinding: StatusListBaseBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingState.observe(viewLifecycleOwner, GuidelineAdjuster(this))
        statusAdapter = StatusAdapter()
        Log.d("StatusViewerActivity", "initRecyclerView: " + (statusAdapter == null))
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = GridSpanSizeLookup(this)
        mainStatusBinding.statusesRecycler.layoutManager = layoutManager
        mainStatusBinding.statusesRecycler.addItemDecoration(GridSpacingItemDecoration())
        mainStatusBinding.statusesRecycler.adapter = statusAdapter
        val gestureDetector = GestureDetector(requireActivity(), ScrollGestureListener(this))
        mainStatusBinding.statusesRecycler.addOnItemTouchListener(GestureTouchListener(gestureDetector))
        statusAdapter?.onImageClick = SaveStatusAction(this)
        statusAdapter?.selectionListener = StatusSelectionListener(this)

        mainStatusBinding.loadingLayout.setOnClickListener(ClickDispatcher(0))
        mainStatusBinding.howToButton.text = getString(R.string.how_to_use)
        mainStatusBinding.howToButton.setOnClickListener(ClickHandler2(4, this))
        swipeRefreshLayout = mainStatusBinding.refreshLayout
        swipeRefreshLayout?.setOnRefreshListener(CallbackAdapter(8, this))
        // These top-level slots keep a reference to this fragment; onDestroyView resets onStop,
        // onAllowClick and onBillingRetry to null.
        onAllowClick = RunOnUiAction(this)
        onStop = ReloadOnUiAction(this)
        onStoragePermissionChanged = SetRefreshingLambda(this)
        // Must run after the adapter above exists, because it starts by giving the adapter an
        // empty list.
        setupObservers()
        onBillingRetry = ReloadLambda(this)
    }

    /**
     * Deletes the selected files from disk, removes each deleted one from the adapter, then
     * reloads; flagHolder stays true for the whole run, so the overlay is shown until the final
     * Main block.
     */
    fun deleteSavedStatuses() {
        val selectedPosList: ArrayList<WhatsappStatusModel> = ArrayList()
        viewModel.flagHolder.value = true
        (mContext as MainActivityA).restoreViewPager()
        // File deletion runs on Dispatchers.IO, and every adapter change is switched back to Main
        // with withContext.
        CoroutineScope(Dispatchers.IO).launch {
            statusAdapter?.let { adapter ->
                selectedPosList.clear()
                // Selected items are copied into a separate list first, so removing entries from
                // the adapter does not change the list being looped over.
                selectedPosList.addAll(adapter.getSelectedItems())
            }

            Log.d("StatusViewerActivity", "getItemCount:${selectedPosList.size}  ${statusAdapter?.selectedItems?.size} ")
            for (adpter_statuse_clips_images in selectedPosList) {
                if (statusAdapter != null && adpter_statuse_clips_images.path != null) {
                    // An entry leaves the adapter only when File.delete returns true; a file that
                    // fails to delete keeps its entry.
                    if (File(adpter_statuse_clips_images.path!!).delete()) {
                        // No notify call follows this removal, so the grid shows the change only
                        // when a later notifyDataSetChanged runs.
                        withContext(Dispatchers.Main) { statusAdapter?.items?.remove(adpter_statuse_clips_images) }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                statusAdapter?.clearSelection()
                loadStatuses()
                viewModel.flagHolder.value = false
                statusAdapter?.selectedItems?.clear()
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setupObservers() {
        mainStatusBinding.howToUseLayout.visibility = View.VISIBLE
        mainStatusBinding.howToButton.visibility = View.VISIBLE
        if (statusAdapter != null) {
            statusAdapter!!.items = ArrayList()
            statusAdapter!!.notifyDataSetChanged()
        }

        viewModel.appTypeHolder.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            Log.d("StatusViewerActivity", "setupObservers-type: $it")
            // The app type is stored for loadStatuses to use, and the overlay stays up until a
            // saved list arrives.
            statusAppType = it
            mainStatusBinding.loadingLayout.visibility = View.VISIBLE
        })
        viewModel.flagHolder.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                Log.d("StatusViewerActivity", "setupObservers-loading: $it")
                if (it) {
                    mainStatusBinding.loadingLayout.visibility = View.VISIBLE
                } else {
                    mainStatusBinding.loadingLayout.visibility = View.GONE
                }
            })
        // Three outcomes: null shows the help and empties the grid, a non-empty list is shown
        // newest first with headers, and an empty list also empties the grid and shows the help.
        viewModel.savedStatusesHolder.observe(viewLifecycleOwner, androidx.lifecycle.Observer { statuses ->
            Log.d("StatusViewerActivity", "setupObservers: gone")
            try {
                mainStatusBinding.loadingLayout.visibility = View.GONE
                swipeRefreshLayout?.isRefreshing = false
                // A select-all state is dropped whenever a new list arrives, so it never carries
                // over onto different items.
                if (statusAdapter != null && statusAdapter!!.selectAll) {
                    statusAdapter?.clearSelection()
                }
                if (statuses == null) {

                    mainStatusBinding.howToUseLayout.visibility = View.VISIBLE
                    mainStatusBinding.howToButton.visibility = View.VISIBLE
                    mainStatusBinding.loadingLayout.visibility = View.GONE
                    if (statusAdapter != null) {
                        statusAdapter!!.items = ArrayList()
                        statusAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // Sorts in place, ascending by lastModify; with values 100, 300, 200 this
                    // gives 100, 200, 300, and the reverse below makes it 300, 200, 100.
                    statuses.sortWith { whatsappStatusModel: WhatsappStatusModel, whatsappStatusModel2: WhatsappStatusModel -> whatsappStatusModel.lastModify.compareTo(whatsappStatusModel2.lastModify) }
                    mainStatusBinding.howToUseLayout.visibility = View.GONE
                    mainStatusBinding.howToButton.visibility = View.GONE
                    if (statuses.size > 0) {
                        // The ad layout is made visible only when no network is reported, and this
                        // observer never hides it again.
                        if (!Analytics.isNetworkAvailable(mContext)) {
                            mainStatusBinding.adViewLayout.visibility = View.VISIBLE
                        }
                        statuses.reverse()
                        mainStatusBinding.howToUseLayout.visibility = View.GONE
                        mainStatusBinding.howToButton.visibility = View.GONE
                        val newList = addDateHeaders(statuses)
                        if (statusAdapter != null) {
                            statusAdapter!!.items = newList
                            statusAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        if (statusAdapter != null) {
                            statusAdapter!!.items = ArrayList()
                            statusAdapter!!.notifyDataSetChanged()
                        }
                        mainStatusBinding.howToUseLayout.visibility = View.VISIBLE
                        mainStatusBinding.howToButton.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Any exception is printed and swallowed, leaving the views in whatever state they
                // had reached.
                e.printStackTrace()
            }
        })
    }

    // Inserts a header item before each run of statuses that share the same day
    private fun addDateHeaders(statuses: ArrayList<WhatsappStatusModel>): ArrayList<WhatsappStatusModel> {
        val groupedList = ArrayList<WhatsappStatusModel>()
        // Starts at a value no formatted date can equal, so the first status always gets a header.
        var lastDate: String? = ""
        statuses.forEachIndexed { index, status ->
            val currentDate = formatDate(status.lastModify)
            // Because the input is newest first, each day forms one run; days A, A, B give
            // header(A), s1, s2, header(B), s3.
            if (currentDate != lastDate) {
                // A header item carries only the timestamp and the hasHeader flag, so it can show
                // the date of the run that follows it.
                groupedList.add(WhatsappStatusModel(lastModify = status.lastModify, hasHeader = true))
                lastDate = currentDate
                groupedList.add(status)
                Log.d("StatusViewerActivity", "setHasHeaderForNextItem: ${formatDate(status.lastModify)}  $lastDate")

            } else {
                groupedList.add(status)
            }
        }
        return groupedList
    }

    /**
     * Uses the device's locale and time zone, so statuses are grouped by local calendar day; a new
     * formatter is built per call because SimpleDateFormat is not thread-safe.
     */
    fun formatDate(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(timestamp)
    }


    /**
     * Clears the selection, then loads either from a stored document tree URI (Android 11 and
     * later) or by the older loader.
     */
    fun loadStatuses() {
        statusAdapter?.selectedItems?.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val sp = mContext.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
            val saTree = sp.getString("WA_BASE_DOC_URI", "")
            // With no stored tree URI nothing is requested, so no new value reaches the observer.
            if (saTree == null || saTree == "") {
            } else {
                val baseSaTree = Uri.parse(saTree)
                viewModel.loadStatuses(mContext, baseSaTree, statusAppType)
            }
        } else {
            viewModel.loadStatusesBelowAndroid10(statusAppType)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored for later use; deleteSavedStatuses casts it to MainActivityA, which throws if the
        // host is a different activity.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainStatusBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_statuses, container, false)
        return mainStatusBinding.root
    }

    override fun getMainBinding(): StatusListBaseBinding = mainStatusBinding

    /**
     * Clearing the slots stops them from keeping this fragment reachable after its view is gone.
     */
    override fun onDestroyView() {
        onStop = null
        onAllowClick = null
        onBillingRetry = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
