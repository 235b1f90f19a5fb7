/*
 * Routes clicks from several screens through one View.OnClickListener. The constructor stores two
 * untyped payloads and an integer kind, and onClick casts the payloads to the types that kind
 * expects before acting. The kinds cover picking a country, sharing a chat image, dismissing
 * dialogs, opening an image picker, toggling a tick, deleting selected recovered chats in two
 * fragment variants, deleting or copying statuses, closing an activity and finishing the splash.
 * Each creator must pair its kind with payloads of the matching types in the matching order,
 * because a mismatch only fails with ClassCastException when the view is clicked.
 */
package app.adapters

import ads.AdConfig
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import app.dialogs.showSnackbar
import app.dialogs.finishSplash
import app.statuses.DeleteAllChatsContinuation
import app.livestatus.CacheFileDeleter
import app.livestatus.LiveStatusFragment
import app.livestatus.RecoverChatFragment
import app.livestatus.SavedStatusesFragment
import app.statusui.DeleteCachedImagesTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.utils.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import java.io.File
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.ui.model.CountryCodeModel
import app.ui.binding.MainActivityBinding2
import kotlin.jvm.internal.Ref

// Shared click listener; kind selects which screen's handler runs.
class ChatActionClickListener(public val `$item`: Any?, public val kind: Int, public val `$this_adapter`: Any?) : android.view.View.OnClickListener {
    /**
     * Every branch starts with unchecked casts of `$item` and `$this_adapter`. Any kind outside 0
     * to 8 falls to the else branch, which reads them as an Activity and a MainActivityBinding2.
     */
    public override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val adapter: CountryCodeAdapter = `$item` as CountryCodeAdapter
                val country: CountryCodeModel = `$this_adapter` as CountryCodeModel
                // The nullable callback is copied to a local so that the null check and the call
                // use the same value; the callback runs before selectedCountry changes.
                val onCountryClick = adapter.onCountryClick
                if (onCountryClick != null) {
                    onCountryClick.invoke(country)
                }
                adapter.selectedCountry = country
                // A full data-set refresh rebinds every row against the new selection, including
                // the row that was selected before.
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val chat: ChatsEntity = `$item` as ChatsEntity
                val adapter: ChatMessagesAdapter = `$this_adapter` as ChatMessagesAdapter
                val `intent`: Intent = Intent("android.intent.action.SEND")
                `intent`.setType("*/*")
                // With no imagePath the uri is null and the SEND intent is still sent with a null
                // stream extra. A non-null path must lie under a root configured for this provider
                // authority, or getUriForFile throws IllegalArgumentException before the try block
                // is reached.
                val `uri`: Uri? = if (chat.imagePath != null) FileProvider.getUriForFile(adapter.context, "statussaver.statusdownloader.videodownloader.wastatus.provider", File(chat.imagePath)) else null
                `intent`.putExtra("android.intent.extra.STREAM", `uri`)
                try {
                    // Any exception from starting the chooser becomes a media_limit_toast
                    // snackbar. The catch block expects adapter.context to be a MainActivityA, and
                    // it shows nothing when lyBottomNav is null.
                    adapter.context.startActivity(Intent.createChooser(`intent`, "Share via"))
                } catch (ex: Exception) {
                    val layout: ConstraintLayout? = (adapter.context as MainActivityA).binding.lyBottomNav
                    if (layout != null) {
                        val string: String = adapter.context.getString(R.string.media_limit_toast)
                        showSnackbar(0, layout, string)
                    }
                }
            }
            2 -> {
                val context: Context = `$item` as Context
                val `dialog`: Dialog = `$this_adapter` as Dialog
                // The cancel event is logged before the dialog closes.
                Analytics.logEvent(context, "direct_msg_dialog_cancel")
                `dialog`.dismiss()
            }
            3 -> {
                val activity: ComponentActivity = `$item` as FeedbackActivity
                val `$dialog`: BottomSheetDialog = `$this_adapter` as BottomSheetDialog
                AdConfig.setEnabled(activity, false)
                `$dialog`.dismiss()
                val `intent`: Intent = Intent()
                `intent`.setAction("android.intent.action.GET_CONTENT")
                `intent`.setType("image/*")
                `intent`.putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
                `intent`.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // The picked image comes back to the activity's onActivityResult under request
                // code 88, which the result handler must match.
                activity.startActivityForResult(`intent`, 88)
            }
            4 -> {
                // Ref.BooleanRef is a shared mutable box, so the flip is seen by whatever code
                // created this listener with the same ref. The icon always mirrors the new value:
                // true shows the filled icon and false the empty one.
                val `$cb`: Ref.BooleanRef = `$item` as Ref.BooleanRef
                val `$ivTick`: ImageView = `$this_adapter` as ImageView
                if (!`$cb`.element) {
                    `$cb`.element = true
                    `$ivTick`.setImageResource(R.drawable.ic_select_all_filled_icon)
                } else {
                    `$cb`.element = false
                    `$ivTick`.setImageResource(R.drawable.ic_select_all_empty_icon)
                }
            }
            5 -> {
                val `$dialog`: BottomSheetDialog = `$item` as BottomSheetDialog
                val fragment: RecoverChatFragment = `$this_adapter` as RecoverChatFragment
                `$dialog`.dismiss()
                fragment.binding.loadingLayout.setVisibility(android.view.View.VISIBLE)
                // Titles and tags are filled in selectedChats order, so index i of both lists
                // refers to the same chat. With two selected chats each list holds two entries,
                // and with none both lists stay empty.
                val `title`: ArrayList<String> = ArrayList<String>()
                val `imagePaths`: ArrayList<String> = ArrayList<String>()
                for (`chat` in fragment.selectedChats) {
                    `title`.add(`chat`.title)
                    `imagePaths`.add(`chat`.tag)
                }
                val viewModel = fragment.getViewModel()
                // Rows are deleted by title in the view model's scope for the fragment's
                // currentType. launch does not wait, so this job and the file deletion below run
                // alongside the UI.
                CoroutineUtils.launch(CoroutineUtils.viewModelScope(viewModel), null, { DeleteAllChatsContinuation(viewModel, `title`, fragment.currentType)() }, 3)
                val `deletedMessagesDir`: File = File(fragment.mContext.getFilesDir(), "deleted_messages")
                // Cached files named by the collected tags are removed from the deleted_messages
                // directory on Dispatchers.IO. This job is tied to the fragment's lifecycle scope
                // rather than the view model's.
                CoroutineUtils.launch(Analytics.lifecycleScope(fragment), Dispatchers.IO, CacheFileDeleter(`imagePaths`, `deletedMessagesDir`, null), 2)
                val `runnable`: Runnable = Runnable { fragment.binding.loadingLayout.visibility = android.view.View.GONE }
                // The loading layout hides after a fixed 500 ms, whether or not either launched
                // job has finished.
                Handler(Looper.getMainLooper()).postDelayed(`runnable`, 500L)
            }
            6 -> {
                val `$dialog`: BottomSheetDialog = `$item` as BottomSheetDialog
                val fragment: app.statusui.RecoverChatFragment = `$this_adapter` as app.statusui.RecoverChatFragment
                `$dialog`.dismiss()
                // This flow matches kind 5 but targets app.statusui.RecoverChatFragment. It also
                // plays the progress animation and keys the deletion on statusType.
                fragment.binding.loadingLayout.setVisibility(android.view.View.VISIBLE)
                fragment.binding.progressBar.playAnimation()
                val `title`: ArrayList<String> = ArrayList<String>()
                val `imagePaths`: ArrayList<String> = ArrayList<String>()
                for (`chat` in fragment.selectedChats) {
                    `title`.add(`chat`.title)
                    `imagePaths`.add(`chat`.tag)
                }
                val viewModel = fragment.getViewModel()
                CoroutineUtils.launch(CoroutineUtils.viewModelScope(viewModel), null, { DeleteAllChatsContinuation(viewModel, `title`, fragment.statusType)() }, 3)
                val `deletedMessagesDir`: File = File(fragment.mContext.getFilesDir(), "deleted_messages")
                CoroutineUtils.launch(Analytics.lifecycleScope(fragment), Dispatchers.IO, DeleteCachedImagesTask(`imagePaths`, `deletedMessagesDir`, null), 2)
                // The delayed runnable hides the layout and pauses the animation together, so the
                // animation stops when the layout disappears.
                val `runnable`: Runnable = Runnable { fragment.binding.loadingLayout.visibility = android.view.View.GONE; fragment.binding.progressBar.pauseAnimation() }
                Handler(Looper.getMainLooper()).postDelayed(`runnable`, 500L)
            }
            7 -> {
                val activity: MainActivityA = `$item` as MainActivityA
                val `$dialog`: BottomSheetDialog = `$this_adapter` as BottomSheetDialog
                // What happens depends on the fragment now showing. SavedStatusesFragment deletes
                // and logs, LiveStatusFragment calls copyStatusFiles, and any other fragment does
                // nothing, yet the snackbar and the dismiss below still run.
                val `currentActiveFragment` = activity.getCurrentActiveFragment()
                if (`currentActiveFragment` is SavedStatusesFragment) {
                    try {
                        // If deletion throws, the exception is swallowed and the analytics event
                        // is skipped.
                        `currentActiveFragment`.deleteSavedStatuses()
                        Analytics.logEvent(activity, "saved_status_delete")
                    } catch (e: Exception) {
                    }
                } else if (`currentActiveFragment` is LiveStatusFragment) {
                    `currentActiveFragment`.copyStatusFiles()
                }
                showSnackbar(0, activity.binding.lyBottomNav, activity.getString(R.string.media_file_deleted))
                `$dialog`.dismiss()
            }
            8 -> {
                val `$dialog`: BottomSheetDialog = `$item` as BottomSheetDialog
                val activity: Activity = `$this_adapter` as Activity
                // The sheet is dismissed before the activity finishes.
                `$dialog`.dismiss()
                activity.finish()
            }
            else -> {
                val activity: Activity = `$item` as Activity
                val mBinding: MainActivityBinding2 = `$this_adapter` as MainActivityBinding2
                // finishSplash is an Activity extension that receives the binding captured when
                // this listener was built.
                activity.finishSplash(mBinding)
            }
        }
    }
}
