/*
 * Shows stored chats of one type in a list, but only once notification access is granted and, on
 * Xiaomi devices, once an "autostart" preference flag is true. Each resume rechecks access and
 * toggles the prompt layouts; the first time access is confirmed, setupRecycler, observeChats and
 * bindListeners run once, guarded by firstLoad. observeChats reloads the list through loadChats
 * whenever the shared statusTypeLive changes, and loadChats queries on IO and updates the adapter
 * on Main. selectChat and deselectChat keep selectedChats, inSelectionMode and the host activity's
 * banner in step, and the top-level callbacks set in bindListeners are cleared in onDestroyView.
 */
package app.livestatus

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ChatListAdapter
import app.dialogs.isNotificationAccessGranted
import app.dialogs.onAdLoadedChanged
import app.dialogs.onDismiss
import app.dialogs.onInterAdFailed
import app.dialogs.onLanguageChanged
import app.dialogs.onNativeAdFailed
import app.dialogs.onPermissionGranted
import app.dialogs.onPriceUpdatedListener
import app.dialogs.onSplashDone
import app.listeners.MultiClickListener
import app.statuses.WaChatViewModel
import app.ui.binding.BaseChatItemBinding
import app.ui.binding.BaseRecoverChatsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

class RecoverChatFragment : Fragment() {
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so a statusTypeLive
     * value set here is the one other fragments of that activity see; the getter is exposed to
     * Java as sharedChatViewModel.
     */
    @get:JvmName("sharedChatViewModel")
    private val viewModel : WaChatViewModel by sharedViewModel()
    lateinit var binding: BaseRecoverChatsBinding
    lateinit var mContext : Context
    lateinit var adapter: ChatListAdapter
    /**
     * Set true by selectChat and back to false only when deselectChat empties selectedChats.
     */
    @JvmField var inSelectionMode = false
    private var permissionDenied = false
    @JvmField var selectedChats = ArrayList<ChatsEntity>()
    @JvmField var currentType = ""
    /**
     * Handed to the adapter by reference in loadChats, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val chats : ArrayList<ChatsEntity> = ArrayList()
    private val manufacturer = Build.MANUFACTURER
    /**
     * Cleared just before the list setup runs, so setup happens at most once whether it runs in
     * the first-resume block or in a later resume.
     */
    private var firstLoad = true
    /**
     * Keeps the first-resume block, including the onDismiss call and the prompt wiring, to one run
     * per fragment instance.
     */
    private var initialized = false




    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for later casts to MainActivityA, so the fragment assumes that activity as its
        // host.
        this.mContext = context
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recover_chat, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()

        // Runs on Main inside lifecycleScope, so delay can suspend without blocking and the work
        // is cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            view?.context?.let {
                Analytics.logEvent(it, "recover_screen_displayed")
            }
            // One-time setup on the first resume
            if (!initialized) {
                // Invokes whatever onDismiss currently holds, before bindListeners replaces it
                // with this fragment's own action.
                onDismiss?.invoke()

                if (!mContext.isNotificationAccessGranted()) {
                    binding.allowNotificationLayout.visibility = View.VISIBLE
                    // Marks that the notification prompt is showing, so the restart-service layout
                    // below stays hidden on later resumes while access is still missing.
                    permissionDenied = true
                    binding.permissionBtn.setOnClickListener {
                        mContext.openPermissionScreen(Constants.NOTIFICATION)
                    }

                } else {
                    // Xiaomi devices need the autostart permission before chats are loaded
                    if ("xiaomi".equals(manufacturer, true)) {
                        // The "autostart" flag defaults to false, so the autostart prompt shows
                        // until something stores true in "status_saver".
                        val autostart = mContext.applicationContext.getSharedPreferences(
                            "status_saver",
                            Context.MODE_PRIVATE
                        ).getBoolean("autostart", false)
                        if (!autostart) {
                            binding.allowAutostartLayout.visibility = View.VISIBLE
                        } else {
                            firstLoad = false
                            // Waits 100 ms on Main before building the list.
                            delay(100)
                            setupRecycler(this@RecoverChatFragment)
                            observeChats(this@RecoverChatFragment)
                            bindListeners(this@RecoverChatFragment)
                        }
                    } else {
                        firstLoad = false
                        delay(100)
                        setupRecycler(this@RecoverChatFragment)
                        observeChats(this@RecoverChatFragment)
                        bindListeners(this@RecoverChatFragment)
                    }


                }

                binding.permissionBtnAutoStart.setOnClickListener {
                    mContext.openPermissionScreen(Constants.AUTOSTART)
                }


                initialized = true

            }

            // Runs on every resume, including the first. Example: access is granted in settings
            // and the user returns, so initialized is true, access is now granted and firstLoad is
            // still true, and the setup runs here.
            if (mContext.isNotificationAccessGranted()) {
                permissionDenied = false
                binding.allowNotificationLayout.visibility = View.GONE
                binding.restartServiceLayout.visibility = View.GONE
                if ("xiaomi".equals(manufacturer, true)) {
                    val autostart = mContext.applicationContext.getSharedPreferences(
                        "status_saver",
                        Context.MODE_PRIVATE
                    ).getBoolean("autostart", false)
                    if (!autostart) {
                        binding.allowAutostartLayout.visibility = View.VISIBLE
                    } else {
                        if (firstLoad) {

                            firstLoad = false
                            setupRecycler(this@RecoverChatFragment)
                            observeChats(this@RecoverChatFragment)
                            bindListeners(this@RecoverChatFragment)


                        }

                    }

                } else {
                    if (firstLoad) {

                        firstLoad = false
                        setupRecycler(this@RecoverChatFragment)
                        observeChats(this@RecoverChatFragment)
                        bindListeners(this@RecoverChatFragment)

                    }
                }

            } else {
                // Reached when access is missing but no notification prompt was shown, e.g. access
                // was present on an earlier resume and has since been revoked.
                if (!permissionDenied)
                    binding.restartServiceLayout.visibility = View.VISIBLE
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnFontStyle.isVisible = true
        // Setting the type makes the observer added in observeChats call loadChats, since LiveData
        // delivers its latest value to a newly attached observer too.
        viewModel.statusTypeLive.value = StatuesAppType.WHATSAPP
        // Switches the host activity's view pager back to page 0.
        binding.btnFontStyle.setOnClickListener {
            (mContext as MainActivityA).binding.viewPager.setCurrentItem(0, true)

        }

    }

    companion object {
        const val INITIAL_STATE = 0

        private fun setupRecycler(fragment: RecoverChatFragment) {
            fragment.adapter = ChatListAdapter(fragment.mContext)
            fragment.binding.recView.layoutManager = LinearLayoutManager(fragment.mContext)
            fragment.binding.recView.adapter = fragment.adapter
            fragment.binding.recView.addOnScrollListener(
                FabScrollListener(
                    fragment
                )
            )
        }

        private fun observeChats(fragment: RecoverChatFragment) {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
            // each emitted type is passed to loadChats as a string.
            if (!fragment.isAdded) return

            fragment.getViewModel().statusTypeLive.observe(fragment.viewLifecycleOwner) {
                fragment.loadChats(it.toString())
            }
        }

        private fun bindListeners(fragment: RecoverChatFragment) {

            // onDestroyView nulls the same five top-level callbacks assigned here.
            // onLanguageChanged and onAdLoadedChanged are only invoked, never assigned, in this
            // class.
            fragment.adapter.onItemClick = ChatItemOpenHandler(fragment)
            fragment.adapter.onItemLongClick = ChatSelectionToggleHandler(fragment)
            onInterAdFailed = ClearChatSelectionAction(fragment)
            onSplashDone = DeselectAllAction(fragment)
            onNativeAdFailed = SelectAllToggleAction(fragment)
            onPermissionGranted = ShowDeleteDialogAction2(fragment)
            onDismiss = RecoverChatLaunchAction(fragment)


            fragment.binding.restartServiceLayout.setOnClickListener(
                MultiClickListener(
                    fragment,
                    8
                )
            )
            fragment.binding.swipeRefreshChat.setOnRefreshListener {
                fragment.loadChats(fragment.currentType)
            }

            // The spinner stays on until the first loadChats reaches Main and turns it off.
            fragment.binding.swipeRefreshChat.isRefreshing = true
        }

        @JvmStatic
        fun selectChat(
            fragment: RecoverChatFragment,
            entity: ChatsEntity,
            w: BaseChatItemBinding
        ) {
            // Example: the adapter holds 3 chats and the third is selected, so the size 3 equals 3
            // and the select-all icon is set; onLanguageChanged and onAdLoadedChanged receive true
            // on every selection.
            fragment.inSelectionMode = true

            fragment.selectedChats.add(entity)
            entity.isSelected = true

            w.selectedIcon.visibility = View.VISIBLE
            w.backgroundView.visibility = View.VISIBLE


            val activity = fragment.mContext as MainActivityA
            activity.setBannerVisible(true)
            activity.setSecondSelectionText(fragment.selectedChats.size.toString())
            if (fragment.selectedChats.size == fragment.adapter.chats.size)
                activity.setSelectAllStatusIcon(true)
            onLanguageChanged?.invoke(true)
            onAdLoadedChanged?.invoke(true)


        }


        @JvmStatic
        fun deselectChat(
            fragment: RecoverChatFragment,
            entity: ChatsEntity,
            w: BaseChatItemBinding
        ) {
            // Example: with 2 selected, removing one shows "1" and the banner stays; removing the
            // last hides the banner, calls isUserIntercept(true) on the pager, sends false to both
            // callbacks and ends selection mode. The select-all icon is always cleared, because at
            // least one chat is now unselected.
            fragment.selectedChats.remove(entity)
            w.selectedIcon.visibility = View.GONE
            w.backgroundView.visibility = View.GONE
            entity.isSelected = false
            if (fragment.selectedChats.isEmpty()) {
                val activity = fragment.mContext as MainActivityA
                activity.setBannerVisible(false)
                activity.binding.viewPager.isUserIntercept(true)
                onLanguageChanged?.invoke(false)
                onAdLoadedChanged?.invoke(false)
                fragment.inSelectionMode = false
            }
            (fragment.mContext as MainActivityA).setSecondSelectionText(fragment.selectedChats.size.toString())
            (fragment.mContext as MainActivityA).setSelectAllStatusIcon(false)

        }

    }

    fun loadChats(statusType: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The DAO query runs on the IO dispatcher, off the main thread.
            val data = getViewModel().repository.chatsDao.getChatsByType(statusType)

            // Invoked from the IO dispatcher, before the switch to Main.
            onPriceUpdatedListener?.invoke(true)
            withContext(Dispatchers.Main) {
                binding.swipeRefreshChat.isRefreshing = false
                chats.clear()
                chats.addAll(data)
                // Invoked after the list is refilled and before the adapter gets it.
                onInterAdFailed?.invoke()
                adapter.chats = chats
                adapter.notifyDataSetChanged()
                // An empty result shows the how-to layout in place of the list.
                if (chats.size == 0) {
                    binding.howToLayout.visibility = View.VISIBLE
                } else {
                    binding.howToLayout.visibility = View.GONE
                }
            }




        }
    }

    fun getViewModel(): WaChatViewModel {
        return viewModel
    }

    /**
     * Clears the top-level callbacks whose actions hold this fragment, so they are not invoked
     * after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onNativeAdFailed = null
        onSplashDone = null
        onInterAdFailed = null
        onPermissionGranted = null
        onDismiss = null

    }


}
