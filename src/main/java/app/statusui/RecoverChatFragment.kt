/*
 * Lists recovered chats from the local chats database for the current status type, but only after
 * notification-listener access is granted and, on one manufacturer, after an "autostart" flag in
 * shared preferences is true. onResume runs a one-time setup and then rechecks access on every
 * resume; once the checks pass it builds the recycler, observes statusTypeLive and installs
 * listeners, and firstLoad keeps that from happening twice. Selection state lives in hasSelection,
 * selectedChats and each ChatsEntity's isSelected flag, and is mirrored into the host
 * MainActivityB's banner, selection text and select-all icon. Bulk actions arrive through global
 * function hooks from app.dialogs that setupListeners assigns and onDestroyView clears.
 * setChatsObserver reloads the list off the main thread and then swaps it into the adapter.
 */
package app.statusui

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.isNotificationAccessGranted
import app.dialogs.onAdLoadedChanged
import app.dialogs.onDismiss
import app.dialogs.onInterAdFailed
import app.dialogs.onLanguageChanged
import app.dialogs.onNativeAdFailed
import app.dialogs.onPermissionGranted
import app.dialogs.onPriceUpdatedListener
import app.dialogs.onSplashDone
import app.adapters.ChatListAdapter
import app.statuses.WaChatViewModel
import app.ui.binding.BaseChatItemBinding
import app.ui.binding.BaseRecoverChatsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

class RecoverChatFragment : Fragment() {
    /**
     * Set in onAttach and cast to MainActivityB throughout, so the host activity must be a
     * MainActivityB or those casts throw ClassCastException.
     */
    lateinit var mContext: Context
    /** The host, read as a field by this screen's Java click handlers; set in onAttach. */
    @JvmField var context: Context? = null
    lateinit var binding: BaseRecoverChatsBinding
    lateinit var adapter: ChatListAdapter
    /**
     * Selection-mode flag: while true, a tap on an item toggles its selection instead of opening
     * the chat.
     */
    @JvmField var hasSelection = false
    private val manufacturer = Build.MANUFACTURER
    /**
     * Obtained from the activity scope through Koin, so statusTypeLive and the repository are
     * shared with the activity's other fragments; the renamed getter avoids clashing with
     * getViewModel().
     */
    @get:JvmName("sharedChatViewModel") private val viewModel: WaChatViewModel by sharedViewModel()
    @JvmField
    var statusType = ""
    /**
     * Guards the recycler, observer and listener setup so it runs once per fragment instance,
     * whichever branch of onResume reaches it first.
     */
    private var firstLoad = true
    /**
     * Fragment-owned list that setChatsObserver refills and assigns to the adapter.
     */
    private val chats = ArrayList<ChatsEntity>()
    /**
     * Chats currently selected; select-all adds only chats whose isSelected is false, so it never
     * adds a chat twice while the flags stay in step with this list.
     */
    @JvmField
    var selectedChats = ArrayList<ChatsEntity>()

    // ChatActionClickListener reads the shared view model through this.
    fun getViewModel(): WaChatViewModel = viewModel
    /**
     * Hides the restart-service banner while the notification-access prompt is already showing.
     */
    private var showingPermissionPrompt = false


    /**
     * Never reset, so the one-time block runs once per fragment instance, even if the view is
     * recreated.
     */
    private var initialized = false

    override fun onResume() {
        super.onResume()

        // Runs on Main so the delay calls suspend instead of blocking; the coroutine follows the
        // fragment's lifecycle, not the view's.
        lifecycleScope.launch(Dispatchers.Main) {
            // Run the setup code only once
            if (!initialized) {
                view?.context?.let { Analytics.logEvent(it, "recover_screen_displayed") }
                // Runs before setupListeners assigns this fragment's onDismiss, so on first resume
                // it calls whatever handler the global currently holds, if any.
                onDismiss?.invoke()

                // Notification access
                if (!isNotificationAccessGranted(mContext)) {
                    binding.allowNotificationLayout.visibility = View.VISIBLE
                    showingPermissionPrompt = true

                    binding.permissionBtn.setOnClickListener {
                        try {
                            // Falls back to the general settings screen if launching the
                            // listener-settings screen throws.
                            mContext.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                        } catch (e: Exception) {
                            mContext.startActivity(Intent(Settings.ACTION_SETTINGS))
                        }
                    }
                } else {
                    // Handle Xiaomi autostart check
                    if (!manufacturer.equals(
                            "xiaomi",
                            ignoreCase = true
                        )
                    ) {
                        // Cleared before the delay so the always-run check at the end of this
                        // coroutine finds firstLoad false and does not repeat the setup.
                        firstLoad = false
                        delay(100)
                        setupRecycler()
                        observeChats()
                        setupListeners()
                    } else {
                        val sharedPref: SharedPreferences =
                            mContext.applicationContext.getSharedPreferences(
                                "status_saver",
                                Context.MODE_PRIVATE
                            )
                        // Defaults to false when the key is missing, so the autostart prompt stays
                        // up until the stored flag is true.
                        val autostart = sharedPref.getBoolean("autostart", false)

                        if (!autostart) {
                            // The list is built on a later resume, in the always-run check, once
                            // the flag reads true.
                            binding.allowAutostartLayout.visibility = View.VISIBLE
                        } else {
                            firstLoad = false
                            delay(100)
                            setupRecycler()
                            observeChats()
                            setupListeners()
                        }
                    }
                }

                // Autostart button
                binding.permissionBtnAutoStart.setOnClickListener {
                    try {
                        val intent = Intent()
                        intent.component = ComponentName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity"
                        )
                        // Opens the autostart screen by explicit component; only
                        // ActivityNotFoundException falls back to app settings, and other
                        // exceptions propagate.
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        mContext.startActivity(Intent(Settings.ACTION_APPLICATION_SETTINGS))
                    }
                }

                initialized = true
            }

            // Always check permission status on resume
            if (isNotificationAccessGranted(mContext)) {
                // Example: first resume without access shows the prompt; the user grants access in
                // settings; on the next resume initialized is true, so this block hides the prompt
                // and, with firstLoad still true, performs the setup.
                showingPermissionPrompt = false
                binding.allowNotificationLayout.visibility = View.GONE
                binding.restartServiceLayout.visibility = View.GONE

                // The same manufacturer and autostart check runs on every resume, so the flag is
                // re-read each time.
                if (manufacturer.equals("xiaomi", ignoreCase = true)) {
                    val sharedPref: SharedPreferences =
                        mContext.applicationContext.getSharedPreferences(
                            "status_saver",
                            Context.MODE_PRIVATE
                        )
                    val autostart = sharedPref.getBoolean("autostart", false)

                    if (!autostart) {
                        binding.allowAutostartLayout.visibility = View.VISIBLE
                    } else if (firstLoad) {
                        firstLoad = false
                        setupRecycler()
                        observeChats()
                        setupListeners()
                    }
                } else if (firstLoad) {
                    firstLoad = false
                    setupRecycler()
                    observeChats()
                    setupListeners()
                }

            } else {
                if (!showingPermissionPrompt) {
                    // Shown when access is missing but the prompt is not up, for instance when
                    // access was granted at the first setup and revoked later.
                    binding.restartServiceLayout.visibility = View.VISIBLE
                }
            }


        }
    }


    /**
     * Wires item taps and the global hooks for deselect, select-all, delete and dismiss, plus the
     * banner and swipe-refresh actions; it must run after setupRecycler because it writes to
     * adapter.
     */
    private fun setupListeners() {
        adapter.onItemClick = { chat, itemBinding ->
            if (hasSelection) {
                if (chat.isSelected) {
                    onChatDeselected(chat, itemBinding)
                } else {
                    onChatSelected(chat, itemBinding)
                }
            } else {
                Analytics.logEvent(mContext, "recover_status_opened")
                // Hands the tapped chat to StatuesDetailsActivity through a static field before
                // ChatItemClickHandler opens it.
                StatuesDetailsActivity.clickedChat = chat
                ChatItemClickHandler(this).invoke(chat, itemBinding)
            }
        }

        /* Chat item long click */
        adapter.onItemLongClick = ChatSelectionHandler(this)

        /* Deselect all chats */
        onInterAdFailed = {
            for (chat in selectedChats) {
                // Each chat's position is found with indexOf on the adapter's list, so only rows
                // that really changed are redrawn.
                chat.isSelected = false
                adapter.notifyItemChanged(adapter.chats.indexOf(chat))
            }
            hasSelection = false
            selectedChats.clear()
            binding.selectedTxt.text = "0"
            val main = (mContext as MainActivityB)
            main.setBannerVisible(false)
            main.setSecondSelectionText("0")
            main.updateSelectAllIconSecond(isSelectAll = false)
            onLanguageChanged?.invoke(false)
            onAdLoadedChanged?.invoke(false)

        }

        /* Handle select all/ deselect all button clicks */
        onSplashDone = {
            Analytics.logEvent(mContext, "recover_deselect_all")
            for (chat in selectedChats) {
                // Same reset as onInterAdFailed, with an analytics event first.
                chat.isSelected = false
                adapter.notifyItemChanged(adapter.chats.indexOf(chat))
            }
            hasSelection = false
            selectedChats.clear()
            binding.selectedTxt.text = "0"
            val main = (mContext as MainActivityB)
            main.setBannerVisible(false)
            main.setSecondSelectionText("0")
            main.updateSelectAllIconSecond(isSelectAll = false)
            onLanguageChanged?.invoke(false)
            onAdLoadedChanged?.invoke(false)

        }
        // Select-all: with 5 chats and 2 already selected, only the other 3 are flagged and added,
        // giving 5 of 5 and the select-all icon turned on.
        onNativeAdFailed = {
            Analytics.logEvent(mContext, "recover_select_all")
            if (!hasSelection) {
                hasSelection = true
            }
            for (chat in adapter.chats) {
                if (!chat.isSelected) {
                    chat.isSelected = true
                    adapter.notifyItemChanged(adapter.chats.indexOf(chat))
                    selectedChats.add(chat)
                }
            }
            binding.selectedTxt.text = "${selectedChats.size}"
            val main = (mContext as MainActivityB)
            main.setBannerVisible(true)
            main.setSecondSelectionText(selectedChats.size.toString())
            main.updateSelectAllIconSecond(isSelectAll = selectedChats.size == adapter.chats.size)
            onLanguageChanged?.invoke(true)
            onAdLoadedChanged?.invoke(true)
        }

        /* Delete chats button click */
        onPermissionGranted = {
            if (selectedChats.isNotEmpty()) {
                Analytics.logEvent(mContext, "recover_chat_delete")
                val dialog = DeleteChatDialog(
                    mContext,
                    selectedChats.size,
                )
                dialog.onDeleteChat = {
                    for (chat in selectedChats) {
                        // Each deletion runs in its own IO coroutine, and the rows below are
                        // removed from the UI without waiting for the database.
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.repository.chatsDao.deleteChat(
                                chat
                            )
                        }
                    }
                    onPriceUpdatedListener?.invoke(true)
                    hasSelection = false
                    for (chat in selectedChats) {
                        // The adapter index is looked up before the chat leaves the fragment's
                        // list.
                        adapter.removeItem(adapter.chats.indexOf(chat))
                        chats.remove(chat)
                    }
                    selectedChats.clear()
                    binding.selectedTxt.text = "0"
                    val main = (mContext as MainActivityB)
                    main.setBannerVisible(false)
                    main.setSecondSelectionText("0")
                    main.updateSelectAllIconSecond(isSelectAll = false)
                    onAdLoadedChanged?.invoke(false)

                }
                dialog.show()
            } else {
                mContext.toast("Please select atleast one chat to delete")
            }
        }

        // Leaves selection mode and restores the host's banner and tab-bar state without reloading
        // the list.
        onDismiss = {
            val main = (mContext as MainActivityB)
            main.setBannerVisible(false)
            main.binding.tabBar.isUserIntercept(true)
            onLanguageChanged?.invoke(false)
            onAdLoadedChanged?.invoke(false)
            selectedChats.clear()
            hasSelection = false
            binding.selectedTxt.text = "0"
        }

        binding.restartServiceLayout.setOnClickListener {
            try {
                (mContext as MainActivityB).binding.apply {
                    // Switches the host's tab bar to index 2; any failure is only logged.
                    tabBar.selectTabAt(2, true)
                }
            } catch (e: Exception) {
                Log.d("status_failed", e.message.toString())
            }
        }


        binding.swipeRefreshChat.setOnRefreshListener {
            binding.swipeRefreshChat.isRefreshing = true
            setChatsObserver(statusType)
        }
        // The spinner stays on from setup until the first setChatsObserver call turns it off.
        binding.swipeRefreshChat.isRefreshing = true
    }

    /**
     * Creates the adapter that setupListeners and setChatsObserver later use.
     */
    private fun setupRecycler() {
        adapter = ChatListAdapter(mContext)
        binding.recView.layoutManager = LinearLayoutManager(mContext)
        binding.recView.adapter = adapter

        binding.recView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }


    /**
     * Enters selection mode on the first pick and keeps the host UI in step; the select-all icon
     * turns on only when every listed chat is selected, for example 3 of 3.
     */
    private fun onChatSelected(chat: ChatsEntity, itemBinding: BaseChatItemBinding) {
        if (!hasSelection) {
            hasSelection = true
        }
        selectedChats.add(chat)
        chat.isSelected = true
        itemBinding.selectedIcon.visibility = View.VISIBLE
        itemBinding.backgroundView.visibility = View.VISIBLE
        val main = (mContext as MainActivityB)
        main.setBannerVisible(true)
        main.setSecondSelectionText(selectedChats.size.toString())
        if (selectedChats.size == adapter.chats.size) {
            main.updateSelectAllIconSecond(isSelectAll = true)
        }
        onLanguageChanged?.invoke(true)
        onAdLoadedChanged?.invoke(true)

    }

    /**
     * When the last selected chat is removed, the host banner is hidden and selection mode ends,
     * so the next tap opens a chat again.
     */
    private fun onChatDeselected(chat: ChatsEntity, itemBinding: BaseChatItemBinding) {
        selectedChats.remove(chat)
        itemBinding.selectedIcon.visibility = View.GONE
        itemBinding.backgroundView.visibility = View.GONE
        chat.isSelected = false
        if (selectedChats.isEmpty()) {
            val main = (mContext as MainActivityB)
            main.setBannerVisible(false)
            main.binding.tabBar.isUserIntercept(true)
            onLanguageChanged?.invoke(false)
            onAdLoadedChanged?.invoke(false)
            hasSelection = false
        }
        val main = (mContext as MainActivityB)
        main.setSecondSelectionText(selectedChats.size.toString())
        main.updateSelectAllIconSecond(isSelectAll = false)

    }

    private fun observeChats() {
        // Skipped when the fragment is not attached; viewLifecycleOwner ties the observer to the
        // current view.
        if (isAdded) {
            // The type decides whose chats are listed: each change records it and reloads the
            // list (AppTypeObserver).
            viewModel.statusTypeLive.observe(viewLifecycleOwner, Observer { type ->
                AppTypeObserver(this).invoke(type)

            })
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resets the shared type to the default each time the view is created; LiveData hands this
        // latest value to the observer that observeChats registers later.
        viewModel.statusTypeLive.value = StatuesAppType.WHATSAPP

        // The font button is hidden unless Analytics.isNewVariant is true; its click listener is
        // attached either way.
        if (!Analytics.isNewVariant) {
            binding.btnFontStyle.visibility = View.GONE
        }
        binding.btnFontStyle.setOnClickListener {
            val fontBottomSheet = FontBottomSheet(mContext)
            fontBottomSheet.show()
        }


    }

    /**
     * Reads the chats for the given type on the IO dispatcher and switches to Main before touching
     * views and the adapter.
     */
    fun setChatsObserver(statusType: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val allChats = viewModel.repository.chatsDao.getChatsByStatus(statusType)
            // This hook is called from the IO thread, not Main.
            onPriceUpdatedListener?.invoke(true)
            withContext(Dispatchers.Main) {
                adapter.apply {
                    binding.swipeRefreshChat.isRefreshing = false
                    this@RecoverChatFragment.chats.clear()
                    this@RecoverChatFragment.chats.addAll(allChats)
                    // Clears any selection before the adapter gets the reloaded list; after
                    // onDestroyView the hook is null and this is skipped.
                    onInterAdFailed?.invoke()
                    this.chats = this@RecoverChatFragment.chats
                    notifyDataSetChanged()
                    // An empty result shows the how-to panel in place of the list.
                    if (this@RecoverChatFragment.chats.size == 0) {
                        binding.howToLayout.visibility = View.VISIBLE
                    } else {
                        binding.howToLayout.visibility = View.GONE
                    }
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // Both fields hold the same host context; the nullable one exists for the Java handlers.
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching to the container, as onCreateView requires.
        binding = inflateRecoverChats(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears all five hooks that setupListeners assigns, so those globals stop calling into
        // this fragment once its view is gone.
        onNativeAdFailed = null
        onSplashDone = null
        onInterAdFailed = null
        onPermissionGranted = null
        onDismiss = null
    }

    // The Java click handlers of this screen (ChatItemClickHandler, ChatSelectionHandler,
    // DeleteChatDialogAction) call these through the class.
    companion object {
        const val defaultInt = 0

        /**
         * Static bridges let the Java handlers reach the private selection methods of a given
         * fragment instance.
         */
        @JvmStatic
        fun onChatSelected(fragment: RecoverChatFragment, chat: ChatsEntity, itemBinding: BaseChatItemBinding) =
            fragment.onChatSelected(chat, itemBinding)

        @JvmStatic
        fun onChatDeselected(fragment: RecoverChatFragment, chat: ChatsEntity, itemBinding: BaseChatItemBinding) =
            fragment.onChatDeselected(chat, itemBinding)
    }
}
