/*
 * Shows the messages of one chat passed in the launching intent, with its avatar and title, and
 * lets the user select messages and step through search matches. onCreate inflates the layout and
 * looks up the search views, then calls setupInitialChatState, which builds the adapter and layout
 * manager and starts observing the chat's messages through the view model; only after that does
 * onCreate attach the adapter's click callbacks. Selection state lives in selectedChats and
 * isSelectionMode, which the select and deselect methods and onBackPressed keep in step with the
 * toolbar. Search navigation scrolls linearLayoutManager to entries of matchedPositions. A back
 * press first clears a selection, then closes search, and only then leaves.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities

import android.app.NotificationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.listeners.ChatActionClickListener
import app.listeners.ChatDetailsClickListener
import app.listeners.ChatDetailsClickListener2
import app.listeners.ChatDetailsClickListener3
import app.listeners.ChatItemClickAction
import app.listeners.ChatItemClickAction2
import app.listeners.ChatItemSelectAction
import app.listeners.ChatListUpdateAction
import app.listeners.ChatSearchEditorListener
import app.listeners.ChatSearchWatcher
import app.listeners.ChatSelectionAction
import app.listeners.ChatSelectionClickListener
import app.listeners.ChatTitleClearAction
import app.listeners.ClearChatSelectionAction
import app.listeners.DateHeaderScrollListener
import app.listeners.DrawableLoadListener
import app.listeners.AppFlags
import app.dialogs.onTutorialClosed
import app.dialogs.hideKeyboardForActivity
import app.dialogs.onBannerLoaded
import app.dialogs.onRatingDone
import app.dialogs.showInterstitialForSsCount
import app.listeners.UnitAction
import app.ui.binding.ChatDetailsBinding
import app.ui.binding.MessageItemBindingBase
import app.ui.binding.TwoTextBindingBase
import app.ads2.BaseAdActivity
import app.statuses.WaChatViewModel
import org.koin.android.ext.android.inject
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService
import app.adapters.ChatMessagesAdapter

class ChatDetailsActivity : BaseAdActivity() {

    lateinit var binding: ChatDetailsBinding
    /**
     * Stays null until setupInitialChatState runs. onCreate wires its callbacks after that call;
     * wired earlier, the ?. calls would skip them without any error.
     */
    @JvmField var adapter: ChatMessagesAdapter? = null
    /**
     * Null when the intent has no "chatItem" extra. No message observation starts then, because
     * setupSearchObservation only runs with a non-null title.
     */
    @JvmField var chatItem: ChatsEntity? = null
    /**
     * Created in setupInitialChatState. nextMatchedPosition and previousMatchedPosition read it,
     * so neither may run before setup.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the selected messages in the order they were picked. Its size is the toolbar count and
     * is compared with the adapter's message count to pick the select-all icon.
     */
    @JvmField var selectedChats = arrayListOf<ChatsEntity>()
    @JvmField var statusType = ""
    @JvmField var replyEntity : ChatsEntity? = null
    /**
     * updateMatchedPositions matches against this text, ignoring case. While it is empty, no
     * positions are collected.
     */
    @JvmField var searchText: CharSequence = ""
    /**
     * The adapter positions that the up and down search buttons step through. It is cleared
     * whenever search is closed.
     */
    @JvmField var matchedPositions: ArrayList<Int> = arrayListOf()
    @JvmField var messages = arrayListOf<ChatsEntity>()
    /**
     * Rebuilt by updateMatchedPositions as indexes into messages.
     */
    private var searchResultPositions = arrayListOf<Int>()
    lateinit var etSearchChat: EditText
    lateinit var clSearchChat: ConstraintLayout
    lateinit var ivSearchUp: ImageView
    private lateinit var ivSearchDown: ImageView
    private lateinit var ivSearchCancelBack: ImageView
    private lateinit var ivSearchBtn: ImageView

    /**
     * Becomes true on the first selection. It turns false when the last selection is removed or
     * when a back press clears the selection.
     */
    @JvmField var isSelectionMode: Boolean = false

    /**
     * Koin's inject() resolves the view model lazily, on first access.
     */
    private val viewModel: WaChatViewModel by inject()

    @JvmField var searchQuery: String? = null

    companion object {
        const val REQUEST_CODE = 0

        // Java callers pass the activity first (the static form of the selection helpers).
        @JvmStatic fun selectChat(activity: ChatDetailsActivity, chat: ChatsEntity, binding: MessageItemBindingBase) = activity.selectChat(chat, binding)
        @JvmStatic fun deselectChat(activity: ChatDetailsActivity, chat: ChatsEntity, binding: MessageItemBindingBase) = activity.deselectChat(chat, binding)
        @JvmStatic fun selectChatAlt(activity: ChatDetailsActivity, chat: ChatsEntity, binding: TwoTextBindingBase) = activity.selectChatAlt(chat, binding)
        @JvmStatic fun deselectChatAlt(activity: ChatDetailsActivity, chat: ChatsEntity, binding: TwoTextBindingBase) = activity.deselectChatAlt(chat, binding)
    }

    /**
     * Applies the chat to the screen in a fixed order: title, avatar, list setup, message
     * observation, tutorial callback and send bar.
     */
    private fun setupInitialChatState(it: ChatsEntity?) {
        chatItem = it
        // A missing extra turns into the text "null" through toString().
        statusType = intent.getStringExtra("statusType").toString()

        binding.tvTitleChatDetail.text = chatItem?.title

        // An empty iconPath shows a bundled placeholder: ic_chat_dp when isGroup is 0, otherwise
        // the group icon. A null chatItem gives a null iconPath, which is not "", so it takes the
        // else branch.
        if (chatItem?.iconPath == "") {
            Glide.with(this)
                .load(if (chatItem?.isGroup == 0) R.drawable.ic_chat_dp else R.drawable.ic_chat_dp_group)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .into(binding.ivDpChatDetail)
                .clearOnDetach()
        } else {
            // Loads the stored icon path, cropped to a circle. clearOnDetach ends the Glide
            // request when the image view is detached.
            Glide.with(this)
                .load(chatItem?.iconPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .listener(DrawableLoadListener())
                .into(binding.ivDpChatDetail)
                .clearOnDetach()
        }

        // Creates the adapter and attaches it to the RecyclerView in one step.
        adapter = ChatMessagesAdapter(context = this).apply {
            binding.rvChatDetails.adapter = this
        }

        linearLayoutManager = LinearLayoutManager(this)
        binding.rvChatDetails.apply {
            // Tells the RecyclerView that adapter changes do not alter its own size.
            setHasFixedSize(true)
            // Stacking from the end keeps the list anchored at its bottom, so the newest rows show
            // first.
            linearLayoutManager.stackFromEnd = true
            this.layoutManager = linearLayoutManager
            addOnScrollListener(DateHeaderScrollListener(this@ChatDetailsActivity))
        }

        // Starts from a fresh, empty list that updateMatchedPositions reads.
        messages = arrayListOf()
        chatItem?.title?.let { title ->
            setupSearchObservation(
                title = title,
                statusType = statusType
            )
        }


        // A global callback built with this activity. onBackPressed and onDestroy set it back to
        // null, so that it stops referring to the activity.
        onTutorialClosed = ChatTitleClearAction(this@ChatDetailsActivity)


        // The send bar is shown only if NotificationListenService holds a latest notification at
        // the moment of setup.
        if (NotificationListenService.latestNotification != null) {
            binding.sendMessageLayout.visibility = View.VISIBLE
        } else  binding.sendMessageLayout.visibility = View.GONE
    }

    /**
     * The observer is tied to this activity's lifecycle. Each emitted list goes to a new
     * ChatListUpdateAction built with this activity.
     */
    private fun setupSearchObservation(title: String, statusType: String) {
        val liveData = getChatViewModel().searchChats(title, statusType)

        liveData.observe(this) { chats ->
            ChatListUpdateAction(this).invoke(chats)
        }
    }

    /**
     * findViewById only works after setContentView, so the view lookups come after inflation. The
     * adapter callbacks come after setupInitialChatState, because that is where the adapter is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        binding = ChatDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showInterstitialForSsCount { UnitAction.INSTANCE.invoke() }

        etSearchChat = findViewById(R.id.et_search_chat_message)
        clSearchChat = findViewById(R.id.cl_search_chat)
        ivSearchUp = findViewById(R.id.iv_up_search_chat)
        ivSearchDown = findViewById(R.id.iv_down_search_chat)
        ivSearchCancelBack = findViewById(R.id.iv_back_search_chat)
        ivSearchBtn = findViewById(R.id.iv_search_chat)

        // setupInitialChatState assigns the same value again from its parameter.
        chatItem = intent.getParcelableExtra("chatItem")
        setupInitialChatState(it = chatItem)


        ivSearchBtn.setOnClickListener {
            clSearchChat.visibility = View.VISIBLE
        }
        // disableViewFor blocks the button for 300 ms after each tap, so fast repeated taps do not
        // queue up several scrolls.
        ivSearchDown.setOnClickListener { view ->
            view.disableViewFor()
            nextMatchedPosition(etSearchChat.text.toString())
        }
        ivSearchUp.setOnClickListener { view ->
            view.disableViewFor()
            previousMatchedPosition(etSearchChat.text.toString())

        }


        // Closes the search panel. setText("") also fires the ChatSearchWatcher added below.
        ivSearchCancelBack.setOnClickListener {
            clSearchChat.visibility = View.GONE
            matchedPositions.clear()
            etSearchChat.setText("")
        }

        etSearchChat.addTextChangedListener(ChatSearchWatcher(this@ChatDetailsActivity))

        etSearchChat.setOnEditorActionListener(ChatSearchEditorListener(this@ChatDetailsActivity))


        // Each listener gets this activity and an integer; ChatActionClickListener is also used
        // for the back button with 0.
        binding.ivFab.setOnClickListener(ChatActionClickListener(this@ChatDetailsActivity, 1))
        binding.llLayoutDp.setOnClickListener(ChatDetailsClickListener2(this@ChatDetailsActivity, 1))

        // Incoming and outgoing rows each get separate click and long-click actions.
        adapter?.onIncomingClick = ChatItemClickAction2(this@ChatDetailsActivity)

        adapter?.onIncomingLongClick = ChatItemClickAction(this@ChatDetailsActivity)

        adapter?.onOutgoingClick = ChatSelectionAction(this@ChatDetailsActivity)

        adapter?.onOutgoingLongClick = ChatItemSelectAction(this@ChatDetailsActivity)

        binding.ivToolbarCopyChat?.setOnClickListener(ChatDetailsClickListener(this@ChatDetailsActivity, 1))

        binding.ivToolbarSelectAllImgChat.setOnClickListener(ChatSelectionClickListener(this@ChatDetailsActivity, 1))

        binding.ivToolbarSelectDeleteImgChat.setOnClickListener(ChatDetailsClickListener3(this@ChatDetailsActivity, 1))

        binding.ivBackImgChat.setOnClickListener(ChatActionClickListener(this@ChatDetailsActivity, 0))

        // Another global callback. It is set to null again in onBackPressed and onDestroy.
        onBannerLoaded = ClearChatSelectionAction(this@ChatDetailsActivity)

    }

    /**
     * Disables the view, then posts a task that re-enables it after debounceTime milliseconds (300
     * by default).
     */
    fun View.disableViewFor(debounceTime: Long = 300L) {
        this.isEnabled = false
        this.postDelayed({ this.isEnabled = true }, debounceTime)
    }

    /**
     * false sets the empty select-all icon; true sets the filled one.
     */
    fun updateSelectAllIcon(isNeedUpdate: Boolean) {
        when (isNeedUpdate) {
            false -> binding.ivToolbarSelectAllImgChat.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_select_all_empty_icon
                )
            )

            else -> binding.ivToolbarSelectAllImgChat.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_select_all_filled_icon
                )
            )
        }
    }

    /**
     * Same steps as selectChat, for rows that use TwoTextBindingBase. The apply block only scopes
     * the code, and return@apply just ends it.
     */
    fun selectChatAlt(chat: ChatsEntity, binding: TwoTextBindingBase) {
        binding.root.context.apply {
            this@ChatDetailsActivity.binding.toolbarChatSelectionLayout.visibility = View.VISIBLE
            this@ChatDetailsActivity.isSelectionMode = true
            selectedChats.add(chat)
            chat.isSelected = true
            binding.contentLayout.visibility = View.VISIBLE
            this@ChatDetailsActivity.binding.ivToolbarSelectionTitleTxtChat.text =
                "${selectedChats.size}"

            // The icon turns filled only when every adapter message is selected. For example, with
            // 5 messages the fifth selection makes 5 == 5. Otherwise the icon is left as it was.
            // With a null adapter the left side is 0, which never equals a size of at least 1
            // after the add.
            val isNeedToUpdate =
                (this@ChatDetailsActivity.adapter?.messages?.size ?: 0) == selectedChats.size
            when (isNeedToUpdate) {
                true -> updateSelectAllIcon(isNeedUpdate = true)
                else -> return@apply
            }
        }
    }

    /**
     * Marks the chat selected, shows the row's selection overlay, opens the selection toolbar and
     * updates the count.
     */
    fun selectChat(chat: ChatsEntity, binding: MessageItemBindingBase) {
        binding.root.context.apply {
            this@ChatDetailsActivity.binding.toolbarChatSelectionLayout.visibility = View.VISIBLE
            this@ChatDetailsActivity.isSelectionMode = true
            selectedChats.add(chat)
            chat.isSelected = true
            binding.contentLayout.visibility = View.VISIBLE
            this@ChatDetailsActivity.binding.ivToolbarSelectionTitleTxtChat.text =
                "${selectedChats.size}"

            val isNeedToUpdate =
                (this@ChatDetailsActivity.adapter?.messages?.size ?: 0) == selectedChats.size
            when (isNeedToUpdate) {
                true -> updateSelectAllIcon(isNeedUpdate = true)
                else -> return@apply
            }
        }
    }

    /**
     * remove drops the first equal entry. The icon is always set to empty, since at least one
     * message is now unselected. Unlike deselectChat, this does not call adapter.clearSelection
     * when the list empties.
     */
    fun deselectChatAlt(chat: ChatsEntity, binding: TwoTextBindingBase) {
        binding.root.context.apply {
            selectedChats.remove(chat)
            binding.contentLayout.visibility = View.GONE
            chat.isSelected = false

            if (selectedChats.isEmpty()) {
                this@ChatDetailsActivity.binding.toolbarChatSelectionLayout.visibility = View.GONE
                this@ChatDetailsActivity.isSelectionMode = false
            }
            updateSelectAllIcon(isNeedUpdate = false)
            this@ChatDetailsActivity.binding.ivToolbarSelectionTitleTxtChat.text =
                "${selectedChats.size}"
        }
    }

    /**
     * When the last selection is removed, this also clears the adapter's selection, hides the
     * toolbar and leaves selection mode.
     */
    fun deselectChat(chat: ChatsEntity, binding: MessageItemBindingBase) {
        binding.root.context.apply {
            selectedChats.remove(chat)
            binding.contentLayout.visibility = View.GONE
            chat.isSelected = false
            if (selectedChats.isEmpty()) {
                adapter?.clearSelection()
                this@ChatDetailsActivity.binding.toolbarChatSelectionLayout.visibility = View.GONE
                this@ChatDetailsActivity.isSelectionMode = false
            }
            updateSelectAllIcon(isNeedUpdate = false)
            this@ChatDetailsActivity.binding.ivToolbarSelectionTitleTxtChat.text =
                "${selectedChats.size}"
        }
    }

    /**
     * Does nothing while the query is empty or there are no matches.
     */
    fun nextMatchedPosition(message: String) {

        if (message.isNotEmpty() && matchedPositions.isNotEmpty()) {

            // Sort matched positions to ensure correct order
            val sortedMatches = matchedPositions.sorted()

            // Find the first match that is greater than the current position
            val nextPosition = sortedMatches.firstOrNull {
                // Only a match strictly below the first fully visible row counts as next. With matches
                // [3, 10, 25] and row 10 at the top this picks 25; with row 30 at the top nothing
                // is greater, so it wraps to 3.
                it > maxOf(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findFirstCompletelyVisibleItemPosition())
            } ?: sortedMatches.first() // If no match is found, loop to the first match

            // The second argument is a pixel offset from the top, so the match lands 50 px below
            // the top edge.
            linearLayoutManager.scrollToPositionWithOffset(nextPosition,50)


            // The scroll is applied at the next layout pass, so the logged current position is
            // still the one from before the scroll.
            Log.d("nextMatchedPosition", "currentPosition: ${linearLayoutManager.findFirstVisibleItemPosition()}")
            Log.d("nextMatchedPosition", "nextPosition: $nextPosition")

        }
    }

    /**
     * Compares only against the first visible row. For example, with matches [3, 10, 25] and row
     * 10 at the top it picks 3; with row 2 at the top nothing is smaller, so it wraps to 25. It
     * does nothing while the query or the matches are empty.
     */
    fun previousMatchedPosition(message: String) {
        if (message.isNotEmpty() && matchedPositions.isNotEmpty()) {

            val sortedMatches = matchedPositions.sorted()
            val currentPosition = linearLayoutManager.findFirstVisibleItemPosition()

            val prevPosition = sortedMatches.lastOrNull {
                it < currentPosition
            } ?: sortedMatches.last() // If no match is found, loop to the last match

            linearLayoutManager.scrollToPositionWithOffset(prevPosition, 50)

            Log.d("previousMatchedPosition", "currentPosition: $currentPosition")
            Log.d("previousMatchedPosition", "prevPosition: $prevPosition")
        }
    }


    /**
     * Replaces the contents in place, so messages stays the same list object, then recomputes the
     * matches.
     */
    private fun updateMessagesList(newList: List<ChatsEntity>) {
        messages.clear()
        messages.addAll(newList)
        updateMatchedPositions()

    }

    /**
     * Collects the indexes of messages whose text contains searchText, ignoring case; a null
     * message never matches. For example, texts ["Hi", "hello", "ok"] with "HI" give [0]. With an
     * empty searchText the list stays empty and only a log line is written.
     */
    fun updateMatchedPositions() {
        searchResultPositions.clear()
        if (searchText.isNotEmpty()) {
            messages.forEachIndexed { index, it ->
                if (it.message?.contains(searchText, true) == true) {
                    searchResultPositions.add(index)
                }
            }
        } else Log.d(
            "StatusViewerActivity",
            "updateMatchedPositions: ${searchResultPositions.size} $searchResultPositions"
        )
    }
    /**
     * Before handling the back press, this runs onRatingDone if it is set and clears the two
     * global callbacks, even when the activity stays open. After that, the first layer that
     * applies consumes the press: an active selection, then an open search panel, then leaving.
     */
    override fun onBackPressed() {
        onRatingDone?.invoke()

        onBannerLoaded = null
        onTutorialClosed = null
        if (selectedChats.isNotEmpty()){
            adapter?.clearSelection()
            selectedChats.clear()
            isSelectionMode = false
            binding.toolbarChatSelectionLayout.visibility = View.GONE
            // Shows 0, because the list was just cleared.
            binding.ivToolbarSelectionTitleTxtChat.text = "${selectedChats.size}"
            updateSelectAllIcon(isNeedUpdate = false)
        }
        else {
            // Closes search. It shows the header again, hides the keyboard, and shows the send bar
            // again if a notification is available.
            if (clSearchChat.visibility == View.VISIBLE) {
                matchedPositions.clear()
                etSearchChat.setText("")
                clSearchChat.visibility = View.GONE
                binding.clChatHeader.visibility = View.VISIBLE
                hideKeyboardForActivity(this)

                val notifications = NotificationListenService.pendingNotifications
                if (NotificationListenService.latestNotification != null) {
                    binding.sendMessageLayout.visibility = View.VISIBLE
                }

            } else {
                // AppFlags.enabled is set to true before leaving; onDestroy sets it as well.
                AppFlags.enabled = true
                super.onBackPressed()
            }
        }
    }

    /**
     * Gives the listener classes access to the view model; the first call triggers the lazy
     * injection.
     */
    fun getChatViewModel() = viewModel

    // The selected messages under the name the Java listeners read (the same list).
    @JvmField
    val selectedItems: ArrayList<ChatsEntity> = selectedChats

    /** Sets the select-all icon to filled (true) or empty (false). */
    fun showSelectionActions(isNeedUpdate: Boolean) = updateSelectAllIcon(isNeedUpdate)


    /**
     * Resets the shared flag and drops the global callbacks built with this activity, so they no
     * longer reach it after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppFlags.enabled = true
        onBannerLoaded = null
        onTutorialClosed = null
    }

}

// The selection overlay of a message row (clSelectedView), under the name the select calls use.
private val MessageItemBindingBase.contentLayout: ConstraintLayout
    get() = clSelectedView

// The chat's messages, observed (WaChatViewModel has no searchChats yet: the DAO's title query).
@Suppress("UNCHECKED_CAST")
private fun WaChatViewModel.searchChats(title: String, statusType: String): androidx.lifecycle.LiveData<List<ChatsEntity>> =
    repository.chatsDao.observeChatsByTitle(title, statusType) as androidx.lifecycle.LiveData<List<ChatsEntity>>
