/*
 * Shows deleted media for a status type as a list grouped by day, with a header entry before each
 * day's first item. The adapter, its click handlers, the status-type observer and the callback
 * slots are wired once, in a coroutine started by the first onResume, and the slots are cleared
 * again in onDestroyView. Loading runs the database query on IO and builds the grouped list on
 * Main before replacing the adapter data. Selection methods keep selectedItems, each entity's
 * isSelected flag and the host activity's toolbar, count text and select-all icon in step.
 */
package app.livestatus

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MediaRecoveryAdapter
import app.dialogs.*
import app.statuses.WhatsappMediaViewModel
import app.sync.CallbackAdapter
import app.ui.binding.RecoverMediaFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class RecoverMediaFragment : MediaListFragment() {
    /**
     * Set at the end of the first onResume coroutine so wiring is not repeated on later resumes.
     */
    private var resumeLoaded = false
    private var pendingJob: Job? = null
    val viewModel: WhatsappMediaViewModel by sharedViewModel()
    /**
     * JvmField exposes this as a plain field to Java callers; it starts as WHATSAPP.
     */
    @JvmField var statusType = StatuesAppType.WHATSAPP


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the adapter, the layout manager and the casts to MainActivityA in the selection
        // methods.
        this.mContext = context
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecoverMediaFragmentBinding.inflate(inflater,container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only publishes WHATSAPP as the current type on the shared view model; the list itself is
        // wired later in onResume.
        viewModel.getStatusType().value = StatuesAppType.WHATSAPP
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Every callback slot that onResume fills is nulled here, so the action objects holding
        // this fragment are released with its view.
        pendingJob?.cancel()
        onDialogClosed = null
        onNativeAdLoaded = null
        onBannerFailed = null
        onPermissionDenied = null
        onDownloadStarted = null
        onDownloadFinished = null
        onDownloadFailed = null
        onSplashFailed = null
        onStart = null
        onRetry = null
    }

    override fun onPause() {
        super.onPause()
        // Safe call because the adapter only exists after the first onResume coroutine has run.
        adapter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (resumeLoaded) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            adapter = MediaRecoveryAdapter(mContext)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext)

            delay(100)

            // Bound to viewLifecycleOwner, so the observer is removed automatically when the view
            // is destroyed.
            viewModel.getStatusType().observe(
                viewLifecycleOwner,
                FunctionObserver(AppTypeSelectedAction(this@RecoverMediaFragment))
            )

            onDialogClosed  = ScrollToTopAction(this@RecoverMediaFragment)

            onNativeAdLoaded  = ClearSelectionAction(this@RecoverMediaFragment)

            // Each click kind on an item gets its own handler object, and each one holds this
            // fragment.
            adapter?.selectionListener = OpenMediaLambda(this@RecoverMediaFragment)
            adapter?.selectionLongClickListener = MediaSelectLambda(this@RecoverMediaFragment)
            adapter?.imageClickListener = OpenImageLambda(this@RecoverMediaFragment)
            adapter?.videoClickListener = MediaPickLambda(this@RecoverMediaFragment)
            adapter?.documentClickListener = VideoItemOpenHandler(this@RecoverMediaFragment)
            adapter?.pdfClickListener = MediaSelectionHandler(this@RecoverMediaFragment)
            adapter?.audioClickListener = AudioItemOpenHandler(this@RecoverMediaFragment)
            adapter?.itemLongClickListener = AudioItemClickAction(this@RecoverMediaFragment)

            onRetry = ScheduleLoadAction(this@RecoverMediaFragment)

            onBannerFailed  = ResetAdapterAction(this@RecoverMediaFragment)

            onPermissionDenied = RefreshSelectionAction(this@RecoverMediaFragment)

            onSplashFailed = ResetSelectionAction(this@RecoverMediaFragment)

            onDownloadStarted  = ShowDeleteDialogAction(this@RecoverMediaFragment)

            onDownloadFinished  = DeleteMediaAction(this@RecoverMediaFragment)

            onDownloadFailed  = DeletedMediaSharedAction(this@RecoverMediaFragment)

            binding.swipeRefresh.setOnRefreshListener(CallbackAdapter(7,this@RecoverMediaFragment))

            // The refresh indicator stays on until observeStatusType sets it back to false after
            // the adapter is filled.
            binding.swipeRefresh.isRefreshing = true
            resumeLoaded = true
        }
    }

    /**
     * Marks the entity, shows the given view and updates the activity's toolbar and count.
     * Example: with two headers and three items in the adapter list, the third selection makes the
     * count match the three non-header entries and turns on the select-all icon.
     */
    fun selectItem(myWhatsappMedia: MediaEntity, view: View) {
        selectionMode = true
        selectedItems.add(myWhatsappMedia)
        myWhatsappMedia.isSelected = true
        view.visibility = View.VISIBLE
        val activity = mContext as MainActivityA
        activity.setToolbarVisible(true)
        activity.binding.viewPager.isUserIntercept(true)
        activity.setThirdSelectionText(selectedItems.size.toString())

        // Headers are excluded because they are copies of real entries and can never be selected.
        val media = adapter?.mediaDataList?.filter { data -> !data.isHeader }
        if (media != null) {
            if (selectedItems.size == media.size) {
                activity.setSelectAllSavedIcon(true)
            }
        }
        onLanguageSelected?.invoke(true)
        onAdLoadedChanged?.invoke(true)
    }

    /**
     * Selection mode ends only when the last item is removed; the count text and select-all icon
     * are updated on every call.
     */
    fun deselectItem(myWhatsappMedia: MediaEntity, view: View) {
        selectedItems.remove(myWhatsappMedia)
        view.visibility = View.GONE
        myWhatsappMedia.isSelected = false
        if (selectedItems.isEmpty()) {
            val activity = mContext as MainActivityA
            activity.setToolbarVisible(false)
            activity.binding.viewPager.isUserIntercept(true)
            onLanguageSelected?.invoke(false)
            onAdLoadedChanged?.invoke(false)
            selectionMode = false
        }
        val activity = mContext as MainActivityA
        activity.setThirdSelectionText(selectedItems.size.toString())
        // After any removal not every item can be selected, so the select-all icon is always
        // switched off.
        activity.setSelectAllSavedIcon(false)
    }


    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, which the Activity Result API requires.
     */
    private val launcher = registerForActivityResult(
        ActivityContract(21),
        ResultCallback()
    )

    /**
     * Loads deleted media for the given type on IO, then on Main groups it by day, drops entries
     * whose file is gone and swaps the result into the adapter.
     */
    fun observeStatusType(status: StatuesAppType) {
        lifecycleScope.launch(Dispatchers.IO) {
            val mediaList = viewModel.mediaRepository.mediaDao.getDeletedMedia(status) as List<MediaEntity>


            // This callback runs on the IO dispatcher, before the list is built.
            onPriceUpdatedListener?.invoke(true)

            withContext(Dispatchers.Main) {
                // Day key of the previous entry; a header is inserted whenever the key changes, so
                // only consecutive entries share a group. Example: two entries from one day, then
                // one from the next, give header, entry, entry, header, entry.
                var lastDate = ""
                val listA = ArrayList<MediaEntity>().apply {
                    addAll(mediaList)
                }
                val liggggstA = ArrayList<MediaEntity>()

                // Insert a header item before the first entry of each day
                listA.forEach { status ->
                    status?.let {
                        // Cleared so that only the copies made below carry the header flag.
                        it.isHeader = false

                        val date = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(it.dateCreated)

                        if (!TextUtils.equals(lastDate, date)) {
                            // The header is a field-by-field copy of the day's first entry, so it
                            // shares that entry's id, path and date.
                            val headerItem = MediaEntity(
                                it.id,
                                it.name,
                                it.path,
                                it.type,
                                it.statusType,
                                it.isDeleted,
                                it.dateCreated,
                                it.isSaved,
                                it.audioProgress,
                                it.isSelected
                            )
                            headerItem.isHeader = true
                            liggggstA.add(headerItem)
                            // Update lastDate to the current status
                            lastDate = date
                        }
                        liggggstA.add(it)
                    }
                }

                // Keep only entries whose file still exists
                val listB = liggggstA.filterNotNull().filterIndexed { _, statusModel ->
                    !TextUtils.isEmpty(statusModel.path) && File(statusModel.path!!).exists()
                }


                onBannerFailed?.invoke()

                binding.swipeRefresh.isRefreshing = false
                // A new list is passed so the adapter does not share the filtered list instance.
                adapter?.mediaDataList = ArrayList(listB)
                adapter?.notifyDataSetChanged()

                // An empty result shows the how-to layout in place of the list.
                if (listB.size == 0) {
                    binding.howToLayout.visibility = View.VISIBLE
                } else {
                    binding.howToLayout.visibility = View.GONE
                }
            }


        }
    }

    /**
     * Static forwarders so Java handlers can call the selection methods with the fragment as an
     * argument.
     */
    companion object {
        /** The static form the Java item handlers call. */
        @JvmStatic
        fun selectItem(fragment: RecoverMediaFragment, media: MediaEntity, view: View) = fragment.selectItem(media, view)

        @JvmStatic
        fun deselectItem(fragment: RecoverMediaFragment, media: MediaEntity, view: View) = fragment.deselectItem(media, view)
    }
}
