/*
 * Shows recovered media from the shared view model's repository as a list grouped by date, and
 * lets the user pick items for bulk actions. The first resume builds the adapter, wires its click
 * listeners, fills the shared hook variables that other screens call, and starts a refresh.
 * onViewCreated sets the status type to WHATSAPP, and the observer on that type runs
 * setupObserver. setupObserver loads entities off the main thread, puts a header copy before each
 * new day, and keeps only rows whose file still exists. Selection state lives in selectedItems and
 * selectionMode and is mirrored into the host activity's selection bar.
 */
package app.statusui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.MediaRecoveryAdapter
import app.dialogs.onAdLoadedChanged
import app.dialogs.onBannerFailed
import app.dialogs.onDialogClosed
import app.dialogs.onDownloadFailed
import app.dialogs.onDownloadFinished
import app.dialogs.onDownloadStarted
import app.dialogs.onLanguageSelected
import app.dialogs.onNativeAdLoaded
import app.dialogs.onPermissionDenied
import app.dialogs.onPriceUpdatedListener
import app.dialogs.onRetry
import app.dialogs.onShareDeletedMedia
import app.dialogs.onSplashFailed
import app.dialogs.onStart
import app.statuses.WhatsappMediaViewModel
import app.ui.binding.RecoverMediaFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class RecoverMediaFragment : Fragment() {
    /**
     * Created in onCreateView; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: RecoverMediaFragmentBinding

    @JvmField
    var adapter: MediaRecoveryAdapter? = null
    /**
     * Set in onAttach. It is cast to MainActivityB throughout, so this fragment works only when
     * that activity hosts it.
     */
    lateinit var mContext: Context

    /** The host, read as a field by this screen's Java click handlers; set in onAttach. */
    @JvmField var context: Context? = null

    /**
     * Guards the one-time setup in onResume. The setup sets it to true at its end. The
     * onBannerFailed hook sets it back to false, and setupObserver calls that hook after every
     * load, so a later resume runs the whole setup again with a new adapter.
     */
    var dataRequested = false

    /**
     * Cancelled in onDestroyView when non-null.
     */
    @JvmField
    var pendingJob: Job? = null
    /**
     * Scoped to the host activity through Koin, so the status type and repository are shared with
     * the activity's other fragments.
     */
    val viewModel: WhatsappMediaViewModel by sharedViewModel()
    /**
     * True while items are being picked; image and audio taps then select instead of open. Both
     * onSelect variants set it, and only onDeselect clears it, once selectedItems is empty.
     */
    @JvmField
    var selectionMode = false
    @JvmField
    var statusType = StatuesAppType.WHATSAPP
    /**
     * Its size feeds the activity's selection count and is compared with the non-header row count
     * to decide the select-all icon.
     */
    @JvmField
    val selectedItems: ArrayList<MediaEntity> = ArrayList()
    /**
     * Registered at construction, as the Activity Result API requires before the fragment is
     * created; its result callback does nothing.
     */
    private val permissionLauncher = registerForActivityResult<String, Boolean>(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onPause() {
        super.onPause()
        // Stops playback when the screen leaves the foreground.
        adapter?.releasePlayer()
    }

    override fun onResume() {
        super.onResume()

        if (!dataRequested) {
            // Runs on Main so the delay below suspends without blocking the UI thread while views
            // and listeners are set up.
            lifecycleScope.launch(Dispatchers.Main) {
                adapter = MediaRecoveryAdapter(mContext)
                binding.recyclerView.setAdapter(adapter)
                binding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
                delay(100)

                // Dropping earlier observers first keeps a repeated setup from adding a second
                // observer, which would load the list twice per change.
                viewModel.getStatusType().removeObservers(getViewLifecycleOwner())
                viewModel.getStatusType().observe(getViewLifecycleOwner(), object : Observer<StatuesAppType> {
                    override fun onChanged(statuesAppType: StatuesAppType) {
                        setupObserver(statuesAppType)
                    }
                })

                // These hooks are shared variables from app.dialogs that other screens invoke;
                // onDestroyView sets them back to null.
                onNativeAdLoaded = object : Function0<Unit> {
                    public override fun invoke() {
                        adapter!!.notifyDataSetChanged()
                    }
                }
                onDialogClosed = {
                    binding.recyclerView.postDelayed(object : Runnable {
                        public override fun run() {
                            binding.recyclerView.smoothScrollToPosition(0)
                        }
                    }, 400)
                }

                adapter?.selectionListener = MediaOpenClickListener(this@RecoverMediaFragment) as (MediaEntity, View) -> Unit

                // A long click toggles the item. Membership in selectedItems decides between the
                // static onDeselect and onSelect, which hide or show the passed view.
                adapter?.setSelectionLongClickListener(
                    object : SelectionLongClickListener {
                        public override fun onClick(entity: MediaEntity?, layout: View?) {
                            if (selectedItems.contains(entity)) {
                                onDeselect(this@RecoverMediaFragment, entity!!, layout!!)
                            } else {
                                onSelect(this@RecoverMediaFragment, entity!!, layout!!)
                            }
                        }
                    }
                )
                // In selection mode a tap selects or unselects the item instead of opening it.
                adapter?.setImageClickListener { adapter, holder, entity, pos, callback, player ->
                    if (selectionMode) {
                        MediaSelectionHandler(this@RecoverMediaFragment).invoke(entity!!, holder)
                        return@setImageClickListener
                    }
                    callback?.invoke(holder)
                }
                adapter?.videoClickListener = MediaSelectionHandler(this@RecoverMediaFragment) as (MediaEntity, View) -> Unit

                adapter?.documentClickListener = MediaItemClickHandler2(this@RecoverMediaFragment) as (MediaEntity, View) -> Unit
                adapter?.pdfClickListener = MediaSelectionHandler(this@RecoverMediaFragment) as (MediaEntity, View) -> Unit
                // Audio taps only matter in selection mode, where they add the item; they never
                // remove it.
                adapter?.setAudioClickListener { adapter, entity, pos ->
                    if (selectionMode) {
                        onSelect(entity!!)
                    }
                }
                // Any long click enters selection mode through the instance onSelect, which skips
                // items already picked.
                adapter?.setItemLongClickListener { adapter, entity, pos -> onSelect(entity!!) }

                onRetry = object : Function0<Unit> {
                    public override fun invoke() {
                    }
                }

                // setupObserver calls this after every load, so besides redrawing it clears
                // dataRequested.
                onBannerFailed = object : Function0<Unit> {
                    public override fun invoke() {
                        dataRequested = false
                        adapter!!.notifyDataSetChanged()
                    }
                }

                onPermissionDenied = {
                    binding.recyclerView.postDelayed(object : Runnable {
                        public override fun run() {
                            adapter!!.notifyDataSetChanged()
                        }
                    }, 170)
                }
                // Turns the spinner on and redraws after 100 ms through a Handler on the calling
                // thread's looper. Only setupObserver turns the spinner off again.
                onSplashFailed = {
                    binding.swipeRefresh.isRefreshing = true
                    Handler().postDelayed(Runnable {
                        binding.recyclerView.getAdapter()!!.notifyDataSetChanged()
                    }, 100)
                }

                // The selection bar's delete (NavigationClickListener 0) runs this hook.
                onDownloadStarted = ShowDeleteDialogLambda(this@RecoverMediaFragment) as () -> Unit

                // The selection bar's download (MainActivityClickListener 0) runs this hook.
                onDownloadFinished = {
                    DeletedMediaDownloadLambda(this@RecoverMediaFragment).invoke()
                }

                // The selection bar's share (MediaActionClickListener 0) runs this hook.
                onShareDeletedMedia = { ClearDeletedMediaAction(this@RecoverMediaFragment).invoke() }

                onDownloadFailed = {
                    adapter?.notifyDataSetChanged()
                }

                // Pull to refresh asks the host activity to reload statuses. It passes WhatsApp
                // when the current type is WHATSAPP and the business app for any other value,
                // together with that app's restored-media path.
                binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    public override fun onRefresh() {
                        (requireActivity() as MainActivityB).getStatusData(
                            false,
                            (if (viewModel.getStatusType().getValue() === StatuesAppType.WHATSAPP) WhatsappStatusModel.APP_WHATSAPP else WhatsappStatusModel.APP_BUSINESS)?.getMediaRestoredPath(requireActivity()),
                            (if (viewModel.getStatusType().getValue() === StatuesAppType.WHATSAPP) WhatsappStatusModel.APP_WHATSAPP else WhatsappStatusModel.APP_BUSINESS)
                        )
                    }
                })
                // The spinner stays on until setupObserver finishes a load.
                binding.swipeRefresh.setRefreshing(true)
                dataRequested = true
            }
        }
    }

    /**
     * Used by long clicks and audio taps. Unlike the static onSelect, it skips duplicates, leaves
     * the row view alone and never updates the select-all icon. It shows the selection bar with
     * the new count, then fires both selection hooks with true.
     */
    private fun onSelect(entity: MediaEntity) {
        selectionMode = true
        if (!selectedItems.contains(entity)) selectedItems.add(entity)
        entity.setSelected(true)
        (mContext as MainActivityB).setSearchBarVisible(true)
        (mContext as MainActivityB).binding.viewPager.isUserIntercept(true)
        (mContext as MainActivityB).setThirdSelectionText(
            selectedItems.size.toString()
        )
        onLanguageSelected?.invoke(true)
        onAdLoadedChanged?.invoke(true)
    }

    /**
     * Queries the DAO on IO and builds the display list on Main. Every row-building step and every
     * view update happens inside withContext(Main), because they touch the adapter and the
     * binding.
     */
    fun setupObserver(statusType: StatuesAppType) {
        lifecycleScope.launch(Dispatchers.IO) {
            val entities: MutableList<MediaEntity> =
                viewModel.getMediaRepository().getDao().getMediaByStatusType(statusType)
            onPriceUpdatedListener?.invoke(true)
            withContext(Dispatchers.Main) {
                val dataList1: MutableList<MediaEntity> =
                    ArrayList<MediaEntity>()
                dataList1.addAll(entities)
                val dataList: MutableList<MediaEntity> =
                    ArrayList<MediaEntity>()
                val finalList: MutableList<MediaEntity> =
                    ArrayList<MediaEntity>()
                // Days are compared as yyyyMMdd strings in the default time zone. A day gets a
                // single header only when its entries arrive one after another from the DAO; if
                // another day's entry falls between them, that day gets a second header.
                val format = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                var headerData = ""
                for (media in dataList1) {
                    if (media == null) {
                        continue
                    }
                    // Real rows are never headers; only the copies made below are flagged.
                    media.setHeader(false)
                    val newHeaderData: String =
                        format.format(media.getDateCreated())
                    // A copy of the first entry of each day serves as the date header
                    if (!TextUtils.equals(headerData, newHeaderData)) {
                        val headerModel = MediaEntity(
                            media.getId(),
                            media.getName(),
                            media.getPath(),
                            media.getType(),
                            media.getStatusType(),
                            media.isDeleted,
                            media.getDateCreated(),
                            media.isSaved,
                            media.getAudioProgress(),
                            media.isSelected
                        )
                        headerModel.setHeader(true)
                        finalList.add(headerModel)
                        headerData = newHeaderData
                    }
                    finalList.add(media)
                }
                // Header copies share the path of their day's first item. Example: for day A with
                // items A1 and A2, if A1's file is gone, both header(A) and A1 are dropped and A2
                // stays without a header.
                for (i in finalList.indices) {
                    if (finalList[i] == null) continue

                    val path: String? = finalList[i]!!.getPath()
                    if (path == null) {
                        continue
                    }
                    if (File(path).exists()) {
                        val data2: MediaEntity? = finalList[i]
                        if (data2 != null) {
                            dataList.add(data2)
                        }
                    }
                }
                // Also resets dataRequested; see where this hook is set in onResume.
                onBannerFailed?.invoke()
                binding.swipeRefresh.isRefreshing = false

                if (adapter != null) {
                    adapter!!.setMediaDataList(dataList)
                    adapter!!.notifyDataSetChanged()
                }

                // When no rows survive, the how-to layout is shown in place of the list.
                if (dataList.size == 0) {
                    binding.howToLayout.visibility = View.VISIBLE
                } else {
                    binding.howToLayout.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Both fields hold the host; every MainActivityB cast elsewhere goes through mContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = RecoverMediaFragmentBinding.inflate(inflater, container)

        return binding.getRoot()
    }

    /**
     * Clears the hooks so calls from other screens no longer reach this view. onLanguageSelected,
     * onAdLoadedChanged and onPriceUpdatedListener are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (pendingJob != null) {
            pendingJob?.cancel()
        }

        onSplashFailed = null
        onNativeAdLoaded = null
        onBannerFailed = null
        onPermissionDenied = null
        onDownloadFailed = null
        onDownloadFinished = null
        onDownloadStarted = null
        onDialogClosed = null
        onStart = null
        onRetry = null
        onShareDeletedMedia = null
    }

    /**
     * The value is set before onResume registers the observer, so the observer receives WHATSAPP
     * as soon as it attaches, and that triggers the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.getStatusType().setValue(StatuesAppType.WHATSAPP)
    }

    companion object {
        const val INITIAL_MODE: Int = 0
        const val DEFAULT_POSITION = 0
        /**
         * Removes the item, hides the passed view and clears the item's flag. When nothing is
         * left, it hides the selection bar, fires both hooks with false and leaves selection mode.
         * The count text and the cleared select-all icon are updated in every case.
         */
        @JvmStatic
        fun onDeselect(
            frag: RecoverMediaFragment,
            entity: MediaEntity,
            layout: View
        ) {
            frag.selectedItems.remove(entity)
            layout.visibility = View.GONE
            entity.setSelected(false)
            if (frag.selectedItems.isEmpty()) {
                (frag.mContext as MainActivityB).setSearchBarVisible(false)
                ((frag.mContext as MainActivityB).binding.viewPager)
                    .isUserIntercept(true)
                onLanguageSelected?.invoke(false)
                onAdLoadedChanged?.invoke(false)
                frag.selectionMode = false
            }
            (frag.mContext as MainActivityB).setThirdSelectionText(frag.selectedItems.size.toString())
            (frag.mContext as MainActivityB).updateSelectAllIconThird(false)
        }

        @JvmStatic
        fun onSelect(frag: RecoverMediaFragment, entity: MediaEntity, layout: View) {
            frag.selectionMode = true
            frag.selectedItems.add(entity)
            entity.setSelected(true)
            layout.visibility = View.VISIBLE
            (frag.mContext as MainActivityB).setSearchBarVisible(true)
            ((frag.mContext as MainActivityB)
                .binding.viewPager).isUserIntercept(true)
            (frag.mContext as MainActivityB)
                .setThirdSelectionText(frag.selectedItems.size.toString())
            // Header rows are not selectable, so they are left out of the "all selected" count
            var allSelected = false
            val adp2 = frag.adapter
            if (adp2 != null) {
                val list = adp2.getMediaDataList()
                if (list != null) {
                    val filtered = ArrayList<MediaEntity>()
                    for (o in list) {
                        if (!o.isHeader) {
                            filtered.add(o)
                        }
                    }
                    allSelected = frag.selectedItems.size == filtered.size
                }
            }
            if (allSelected) {
                (frag.mContext as MainActivityB).updateSelectAllIconThird(true)
            }
            onLanguageSelected?.invoke(true)
            onAdLoadedChanged?.invoke(true)
        }
    }
}
