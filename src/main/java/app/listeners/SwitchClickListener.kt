/*
 * Selects one click action by index for the screen object passed as field, typed only as
 * View.OnCreateContextMenuListener, which activities, fragments and dialogs all implement. Each
 * branch casts field to the type its index expects, so a mismatched pair fails with
 * ClassCastException at click time. Branches open the privacy page, close screens, copy or clear
 * styled text, send a viewed video toward the deleted-media folder and build the how-to-use
 * dialog. Any index outside 0 to 6 treats field as a Dialog and dismisses it.
 */
package app.listeners

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.adapters.ClickHandler2
import ads.AdConfig
import app.statusui.DialogBackKeyListener
import app.statusui.SavedStatusesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.PremiumActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.StylishFontsActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.StylishFontFragment
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity
import java.io.File

/**
 * The constructor takes field before index, the reverse order of ActionClickListener.
 */
class SwitchClickListener(
    private val field: View.OnCreateContextMenuListener,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val view = field as BlankActivity
                // Same pattern as ActionClickListener index 0: the link is opened with the
                // activity as context, then setAdsEnabled gets false.
                AdConfig.openLink(view, "https://developer.example/2023/07/privacy-policy.html")
                AdConfig.setAdsEnabled(view, false)
            }

            1 -> {
                (field as PremiumActivity).onBackPressed()
                // onBackPressed runs first and finish is then called on the same activity.
                field.finish()
            }

            2 -> {
                val view = field as StylishFontsActivity
                val clipboard = view.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // fromHtml strips markup from the activity's text input, so the clip holds only
                // the visible characters.
                val text = Html.fromHtml(view.getBinding().textInput.text.toString()).toString()
                Toast.makeText(view, view.getString(R.string.copy_success), Toast.LENGTH_SHORT)
                    .show()
                clipboard.setPrimaryClip(ClipData.newPlainText("simple text", text))
            }

            3 -> {
                val view = field as VideoViewerActivity
                val fileName = view.mediaEntity?.name
                if (fileName != null) {
                    // The folder is a fixed shared path; when no copy with this name exists there
                    // yet, rootLayout is made visible before the move starts.
                    val deletedFile = File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", fileName)
                    if (!deletedFile.exists()) {
                        val binding = view.binding
                        binding.rootLayout.visibility = View.VISIBLE
                    }
                    val media = view.mediaEntity
                    // A null entity or path skips the move, although rootLayout may already have
                    // been made visible.
                    media?.path?.let {
                        val file = File(it)
                        val destinationFolder =
                            File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia")
                        // DeleteMediaAction2 gets the name, activity, source file and destination
                        // folder; the launch runs on a fresh IO scope and is not awaited.
                        CoroutineScope(
                            Dispatchers.IO
                        ).launch(
                            block = DeleteMediaAction2(fileName, view, file, destinationFolder, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }

            4 -> {
                val view = field as StylishFontFragment
                view.mContext?.let {
                    Analytics.logEvent(
                        it, "font_text_box_cancel"
                    )
                }
                val binding = view.fragmentBinding
                (binding.shimmerLayout as EditText).setText("")
            }

            5 -> {
                val currentFragment = field as SavedStatusesFragment
                val binding = currentFragment.mainStatusBinding
                val howToButtonText = binding.howToButton.text
                val buttonMessage = currentFragment.getString(R.string.how_to_use)
                // Only acts while the button shows the how_to_use text; otherwise the click does
                // nothing.
                if (howToButtonText == buttonMessage) {
                    val context = currentFragment.mContext
                    if (context != null) {
                        // A new Dialog is built on each qualifying click with a context and stored
                        // in currentFragment.dialog, replacing any earlier one.
                        currentFragment.dialog = Dialog(context, R.style.FullWidthDialog)
                        currentFragment.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        currentFragment.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        currentFragment.dialog?.setContentView(R.layout.how_to_use_layout)
                        currentFragment.dialog?.window?.setGravity(Gravity.CENTER)
                        currentFragment.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        currentFragment.dialog?.window?.setDimAmount(0.7f)
                        // Not cancelable, so back presses and outside touches do not dismiss it;
                        // back keys go to DialogBackKeyListener and the close button to
                        // ClickHandler2 with index 9.
                        currentFragment.dialog?.setCancelable(false)
                        currentFragment.dialog?.setOnKeyListener(
                            DialogBackKeyListener(
                                currentFragment
                            )
                        )
                        val closeBtn = currentFragment.dialog?.findViewById<TextView>(R.id.btn_closed)
                        closeBtn?.setOnClickListener(ClickHandler2(9, currentFragment))
                    }
                    // The stored dialog is read even when the context was null, so one from an
                    // earlier click can still be shown.
                    val dialog = currentFragment.dialog
                    if (dialog != null && !dialog.isShowing) {
                        // Showing is skipped on a finishing activity; a BadTokenException from
                        // show is caught, so the analytics event may be logged without the dialog
                        // appearing.
                        val activityIsFinishing = (currentFragment.mContext as MainActivityB).isFinishing
                        if (!activityIsFinishing) {
                            try {
                                currentFragment.mContext?.let { it1 ->
                                    Analytics.logEvent(
                                        it1, "home_how_to_use_clicked"
                                    )
                                }
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                                // The dialog cannot be shown anymore; ignored.
                            }
                        }
                    }
                }
            }

            6 -> {
                val currentFragment = (field as StatusViewerActivity)
                // Only the back handling runs here; unlike index 1, finish is not called
                // afterwards.
                currentFragment.onBackPressed()
            }

            else -> {
                // The fallback also covers any index not listed above.
                val currentFragment = (field as Dialog)
                currentFragment.dismiss()
            }
        }
    }
}

// The fonts tab's context (set in onAttach) under the name the listeners in this package use.
internal val StylishFontFragment.mContext: android.content.Context?
    get() = context
