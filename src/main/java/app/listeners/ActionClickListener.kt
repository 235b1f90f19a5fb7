/*
 * Maps a numeric index, fixed at construction, to one click action on the screen object passed as
 * field, so one View.OnClickListener class serves many buttons across activities and fragments.
 * onClick casts field to the type that index expects, so the pair must match or the cast throws
 * ClassCastException at click time. Some branches act directly (finish, startActivity, clipboard
 * copy, player pause), while the delete and save branches hand a coroutine body to a new scope on
 * Dispatchers.IO. Any index outside 0 to 9 falls to the settings screen's back-and-finish path.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.Toast
import ads.AdConfig
import app.dialogs.launchAppIfInstalledHome
import app.dialogs.launchAppIfInstalled
import app.dialogs.showSnackbar
import app.livestatus.LiveStatusFragment
import app.livestatus.RecoverChatFragment
import app.statusui.DirectMessageFragment
import app.statusviewer.StatusSaveCoroutine
import app.statusviewer.VideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.StylishFontFragment
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import java.io.File

/**
 * index selects the branch and field is held untyped; nothing checks at construction that they
 * agree, so a mismatched pair only fails when the view is clicked.
 */
class ActionClickListener(private val index: Int, private val field: Any) : View.OnClickListener {

    /**
     * No state is kept between clicks, so each click repeats its action; for index 8 that means
     * one save coroutine per click unless the model is already marked downloaded.
     */
    override fun onClick(v: View) {
        when (index) {
            0 -> { // terms and conditions
                val view = field as BlankActivity
                // openLink receives the activity as its context together with a fixed page
                // address, and setAdsEnabled is then called with false on the same activity.
                AdConfig.openLink(
                    view,
                    "https://developer.example/2023/07/terms-conditions.html"
                )
                AdConfig.setAdsEnabled(view, false)
            }

            1 -> {
                val view = field as ImageViewerActivity
                // A null media or path skips the branch, so no coroutine is started.
                view.media?.path?.let {
                    val file = File(it)
                    // The file is not deleted in place here: it and a fixed folder under the
                    // shared Download directory are passed to DeleteMediaCoroutine, whose last
                    // argument is null.
                    val destinationFolder =
                        File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia")
                    // The cast lets the DeleteMediaCoroutine object serve as the launch block; the
                    // new scope is not tied to the activity, so the job keeps running if the
                    // activity finishes.
                    CoroutineScope(
                        Dispatchers.IO
                    ).launch(
                        block = DeleteMediaCoroutine(view, file, destinationFolder, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            2 -> {
                (field as VideoViewerActivity).finish()
            }

            3 -> {
                val view = field as LiveStatusFragment
                // The mContext cast means this branch only works when the fragment is hosted by
                // MainActivityA, whose binding is passed to launchAppIfInstalled.
                val binding = (view.mContext as MainActivityA).binding
                // Each supported app type maps to one package name; any other type leaves the
                // click without effect.
                when (view.appType) {
                    StatuesAppType.WHATSAPP -> launchAppIfInstalled(view.mContext, "com.whatsapp", binding)
                    StatuesAppType.BUSINESS_WA -> launchAppIfInstalled(view.mContext, "com.whatsapp.w4b", binding)
                    StatuesAppType.GB_WHATSAPP -> launchAppIfInstalled(view.mContext, "com.gbwhatsapp", binding)
                    else -> {/*do nothing*/
                    }
                }
            }

            4 -> {
                val view = field as RecoverChatFragment
                // This branch and index 7 build the same intent from different fragment types.
                view.startActivity(
                    Intent(
                        view.mContext, DirectMessageActivity::class.java
                    )
                )
            }

            5 -> {
                val view = field as StylishFontFragment
                view.mContext?.let {
                    Analytics.logEvent(
                        it, "font_text_box_copy"
                    )
                }
                val clipboard =
                    view.mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val binding = view.fragmentBinding
                // fromHtml parses the text as HTML and toString keeps only the visible characters,
                // so typed markup such as <b>A</b> is copied as A.
                val text = Html.fromHtml((binding.shimmerLayout as EditText).text.toString()).toString()
                // The toast is shown before the clip is set; both run on the click thread.
                Toast.makeText(view.mContext, view.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                clipboard.setPrimaryClip(ClipData.newPlainText("simple text", text))
            }

            6 -> {
                // This is the LiveStatusFragment from app.statusui, a different class from the one
                // used by index 3.
                val fragment = field as app.statusui.LiveStatusFragment
                val context = fragment.mContext
                // Launching needs MainActivityB's binding; in any other host activity stays null
                // and the click does nothing.
                val activity = if (context is MainActivityB) {
                    context
                }
                else {
                    null
                }
                if (activity != null) {
                    val binding = activity.getBinding()
                    // Same package mapping as index 3, but through launchAppIfInstalledHome and
                    // only when mContext is non-null.
                    when (fragment.statusAppType) {
                        StatuesAppType.WHATSAPP -> {
                            fragment.mContext?.let {
                                launchAppIfInstalledHome(
                                    it, "com.whatsapp", binding
                                )
                            }
                        }

                        StatuesAppType.BUSINESS_WA -> {
                            fragment.mContext?.let {
                                launchAppIfInstalledHome(
                                    it, "com.whatsapp.w4b", binding
                                )
                            }
                        }

                        StatuesAppType.GB_WHATSAPP -> {
                            fragment.mContext?.let {
                                launchAppIfInstalledHome(
                                    it, "com.gbwhatsapp", binding
                                )
                            }
                        }

                        else -> {/*do nothing*/
                        }
                    }
                }
            }

            7 -> {
                val view = field as DirectMessageFragment
                view.startActivity(
                    Intent(view.mContext, DirectMessageActivity::class.java)
                )
            }

            8 -> {
                val view = (field as StatusViewerActivity)
                // The pager's currentItem, or 0 when the binding or pager is null, selects the
                // status only if the list is non-empty and the index is in range; with 3 items,
                // currentItem 2 picks the third entry and currentItem 3 leaves w null.
                var w: WhatsappStatusModel? = null
                if (view.statusList != null && view.statusList!!.size > 0) {
                    if ((view.binding?.viewPager?.currentItem ?: 0) < view.statusList!!.size) {
                        w = view.statusList!![view.binding?.viewPager?.currentItem ?: 0]
                    }
                }

                if (w != null) {
                    val whatsappStatusModel: WhatsappStatusModel = w
                    // An already-saved item only gets a snackbar on the bottom bar and no save is
                    // started.
                    if (whatsappStatusModel.isDownloaded) { // Already saved
                        view.binding?.bottomBar?.let {
                            showSnackbar(
                                0,
                                it, view.getString(R.string.media_already_saved)
                            )
                        }
                    } else {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = StatusSaveCoroutine(whatsappStatusModel, view)
                        )
                    }
                } else {
                    // Fallback when the pager gives no item: the activity's currentPosition is
                    // tried under the same already-saved check, and an out-of-range position does
                    // nothing.
                    view.statusList?.let {
                        if (it.size > view.currentPosition) {
                            val model = it[view.currentPosition]
                            if (model.isDownloaded) { // Already saved
                                view.binding?.bottomBar?.let { it1 ->
                                    showSnackbar(
                                        0, it1,
                                        view.getString(R.string.media_already_saved)
                                    )
                                }
                            } else {
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = StatusSaveCoroutine(model, view)
                                )
                            }
                        }
                    }
                }
            }

            9 -> {
                val currentFragment = (field as VideoPlayerFragment)
                val player = currentFragment.player
                if (player != null) {
                    // A null player makes the click do nothing. Otherwise isPlaying chooses between
                    // storing state and calling startPlayback.
                    if (player.isPlaying) {
                        // Inside this branch isPlaying was just true, so autoPlay records true
                        // before the pause.
                        currentFragment.autoPlay = currentFragment.player?.isPlaying == true
                        // Setting playWhenReady to false pauses the player without releasing it.
                        currentFragment.player?.playWhenReady = false
                        // currentPosition is narrowed from Long to Int, so values above
                        // Int.MAX_VALUE wrap.
                        // For example, 2147483648L becomes -2147483648. A null player yields 0.
                        currentFragment.savedPosition = (currentFragment.player?.currentPosition ?: 0L).toInt()
                        // The button shows the play icon to match the paused state.
                        currentFragment.playButton?.setImageResource(R.drawable.ic_play_icon)
                    } else {
                        currentFragment.autoPlay = true
                        currentFragment.startPlayback()
                    }
                }
            }

            else -> {
                (field as SettingActivity).onBackPressed()
                // onBackPressed runs first and finish is then called on the same activity, so the
                // settings screen closes even if the back handling does not finish it.
                field.finish()
            }
        }
    }
}
