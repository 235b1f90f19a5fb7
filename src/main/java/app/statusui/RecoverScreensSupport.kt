package app.statusui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.adapters.ChatListAdapter
import app.adapters.MediaRecoveryAdapter
import app.repository.StatusRepository
import app.recover.MediaRecoverDao
import app.statuses.WhatsappMediaViewModel
import app.ui.binding.BaseRecoverChatsBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetDialog
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.StylishFontsActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager.SmartViewPager
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import app.dialogs.isNotificationAccessGranted as accessGranted

// Names the new-design recover screens (RecoverChatFragment, RecoverMediaFragmentX) use for
// members that exist elsewhere under other names or in another form.

/** The new design's chat details screen is the chat details activity. */
typealias StatuesDetailsActivity = ChatDetailsActivity

private var lastClickedChat: ChatsEntity? = null

/** The chat last opened from the recover list. */
var ChatDetailsActivity.Companion.clickedChat: ChatsEntity?
    get() = lastClickedChat
    set(value) { lastClickedChat = value }

fun isNotificationAccessGranted(context: Context): Boolean = context.accessGranted()

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** The recover-chats layout's selection counter (id selectedTxt). */
val BaseRecoverChatsBinding.selectedTxt: TextView get() = root.findViewById(R.id.selectedTxt)

fun inflateRecoverChats(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): BaseRecoverChatsBinding =
    DataBindingUtil.inflate(inflater, R.layout.fragment_recover_chat, container, attach)

fun ChatListAdapter.removeItem(position: Int) {
    if (position < 0 || position >= chats.size) return
    chats.removeAt(position)
    notifyItemRemoved(position)
}

/** The new design's pager is a SmartViewPager: selecting a tab selects its page. */
fun SmartViewPager.selectTabAt(index: Int, smooth: Boolean) = setCurrentItem(index, smooth)

/** Delete-chats confirmation sheet (layout deletes_dialog); OK runs [onDeleteChat]. */
class DeleteChatDialog(context: Context, val count: Int) :
    BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {
    var onDeleteChat: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.deletes_dialog, null)
        setContentView(view)
        view.findViewById<TextView>(R.id.tv_textView4).text = context.getString(R.string.delete_chat)
        behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        view.findViewById<TextView>(R.id.tv_cancelBtn).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_okBtn).setOnClickListener {
            dismiss()
            onDeleteChat?.invoke()
        }
    }
}

/** The stylish fonts entry of the recover-chats screen: opens the stylish fonts screen. */
class FontBottomSheet(private val context: Context) {
    fun show() = context.startActivity(Intent(context, StylishFontsActivity::class.java))
}

// MediaRecoveryAdapter keeps its listeners as (MediaEntity, View) -> Unit slots; these are the
// listener forms the new recover-media page sets them in.

interface SelectionLongClickListener { fun onClick(entity: MediaEntity?, layout: View?) }

fun MediaRecoveryAdapter.setSelectionLongClickListener(listener: SelectionLongClickListener) {
    selectionLongClickListener = { entity, view -> listener.onClick(entity, view) }
}

/** The callback handed to [listener] opens the image in the viewer. */
fun MediaRecoveryAdapter.setImageClickListener(
    listener: (MediaRecoveryAdapter, View, MediaEntity?, Int, ((View) -> Unit)?, ExoPlayer?) -> Unit
) {
    imageClickListener = { entity, view ->
        listener(this, view, entity, mediaDataList.indexOf(entity), { v ->
            val intent = Intent(v.context, ImageViewerActivity::class.java)
            intent.putExtra("path", entity)
            intent.putExtra("statusType", entity.statusType.toString())
            v.context.startActivity(intent)
        }, player)
    }
}

fun MediaRecoveryAdapter.setAudioClickListener(listener: (MediaRecoveryAdapter, MediaEntity?, Int) -> Unit) {
    audioClickListener = { entity, _ -> listener(this, entity, mediaDataList.indexOf(entity)) }
}

fun MediaRecoveryAdapter.setItemLongClickListener(listener: (MediaRecoveryAdapter, MediaEntity?, Int) -> Unit) {
    itemLongClickListener = { entity, _ -> listener(this, entity, mediaDataList.indexOf(entity)) }
}

fun MediaRecoveryAdapter.getMediaDataList(): ArrayList<MediaEntity> = mediaDataList

fun MediaRecoveryAdapter.setMediaDataList(list: MutableList<MediaEntity>) {
    mediaDataList = ArrayList(list)
}

// MediaEntity's properties in the getter/setter form the page calls them in.
fun MediaEntity.getId() = id
fun MediaEntity.getName() = name
fun MediaEntity.getPath() = path
fun MediaEntity.getType() = type
fun MediaEntity.getStatusType() = statusType
fun MediaEntity.getDateCreated() = dateCreated
fun MediaEntity.getAudioProgress() = audioProgress
fun MediaEntity.setSelected(selected: Boolean) { isSelected = selected }
fun MediaEntity.setHeader(header: Boolean) { isHeader = header }

fun WhatsappMediaViewModel.getMediaRepository(): StatusRepository = mediaRepository
fun StatusRepository.getDao(): MediaRecoverDao = mediaDao

/** The recovered (deleted) media of [statusType] (blocking: call off the main thread). */
@Suppress("UNCHECKED_CAST")
fun MediaRecoverDao.getMediaByStatusType(statusType: StatuesAppType): MutableList<MediaEntity> =
    (getDeletedMedia(statusType) as? List<MediaEntity>)?.toMutableList() ?: ArrayList()

/** Records the public copy of a recovered media file. */
fun WhatsappMediaViewModel.saveRecoveredMedia(path: String, name: String, statusType: String) =
    updateSavedWaMediaPath(path, name, statusType)

/** Marks a recovered media file saved. */
fun WhatsappMediaViewModel.markMediaSaved(name: String, statusType: String) = isWaMediaSaved(name, statusType)

// The app types the recover-media page names through WhatsappStatusModel.
val WhatsappStatusModel.CREATOR.APP_WHATSAPP: StatuesAppType get() = StatuesAppType.WHATSAPP
val WhatsappStatusModel.CREATOR.APP_BUSINESS: StatuesAppType get() = StatuesAppType.BUSINESS_WA

/** The folder recovered media is restored into. */
@Suppress("UNUSED_PARAMETER")
fun StatuesAppType.getMediaRestoredPath(context: Context): String =
    "/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia"
