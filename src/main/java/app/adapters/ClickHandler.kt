/*
 * Routes clicks from several screens through one View.OnClickListener: the integer action picks a
 * branch, and that branch casts target and extra to the screen and dialog it expects. The branches
 * copy a font preview to the clipboard, start a storage or notification permission request from a
 * dialog, build and send a feedback email, delete the status on the viewer's current page, or
 * switch the main screen to GB WhatsApp statuses. The permission and filter branches dismiss the
 * dialog or sheet passed as extra, while the delete branch dismisses its sheet only when it finds
 * a status to act on.
 */
package app.adapters

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import app.dialogs.FirstLaunchDialog
import app.dialogs.onPermissionRequest
import app.dialogs.onStatusSelected
import app.dialogs.onStatusShared
import app.dialogs.onStop
import app.dialogs.requestStorageAccess
import app.dialogs.onPriceUpdatedListener
import app.dialogs.requestStoragePermissions
import app.dialogs.sendFeedbackEmail
import app.dialogs.showSnackbar
import app.dialogs.storagePermissions
import app.listeners.FeedbackResetAction
import app.listeners.SplashCompleteAction
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import ads.AdConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.nabinbhandari.android.permissions.Permissions

/**
 * Target and extra must match the types the chosen branch casts to, or the click throws
 * ClassCastException. Action 0 takes a FontListAdapter and a FontEntity, 1 takes a BlankActivity
 * and a Dialog, 2 takes a FeedbackActivity and a ChipGroup, 3 takes a MainActivityB and a Dialog,
 * 4 takes a StatusViewerActivity and a BottomSheetDialog, and any other value takes a
 * MainActivityA and a BottomSheetDialog.
 */
class ClickHandler(
    private val target: Any,
    private val action: Int,
    private val extra: Any
) : View.OnClickListener
{
    override fun onClick(v: View?) {
    when (action) {
        0 -> // copy the font preview text
        {
            val adapter = this.target as FontListAdapter
            val fontEntity = this.extra as FontEntity
            Analytics.logEvent(adapter.context, "font_style_copied")
            val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Html.fromHtml renders the stored preview markup, and toString keeps only its visible
            // characters, so tags never reach the clipboard.
            val text: String = Html.fromHtml(fontEntity.previewText).toString()
            // The snackbar anchor depends on the host activity: with the flag set, the context
            // must be MainActivityA, otherwise MainActivityB. When the anchor view is null no
            // snackbar appears, but the text is still copied.
            if (Analytics.isNewVariant) {
                val modelHooks = adapter.context as MainActivityA
                modelHooks.binding.downloadLayout?.let {
                    showSnackbar(0, it, adapter.context.getString(R.string.copy_success))
                }
            }else{
                val activityB = adapter.context as MainActivityB
                activityB.binding.shareLayout?.let {
                    showSnackbar(0, it, adapter.context.getString(R.string.copy_success))
                }
            }

            clipboard.setPrimaryClip(ClipData.newPlainText("simple text", text))
        }

        1 -> // continue from the permission dialog
        {
            val activity = this.target as BlankActivity
            val dialog = this.extra as Dialog
            Analytics.logEvent(activity, "permission_required_continue")

            // Android 11 (API 30) and later go through requestStorageAccess. Older versions
            // request storagePermissions at runtime, with SplashCompleteAction handling the
            // result. In both cases the dialog is dismissed right after the request starts.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                requestStorageAccess(activity)
            }else if (android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.R){
                activity.requestStoragePermissions(storagePermissions, SplashCompleteAction(activity) as (Boolean) -> Unit)
            }

            dialog.dismiss()
        }

        2 -> // send feedback
        {
            val activity = this.target as FeedbackActivity
            val binding = this.extra as ChipGroup
            AdConfig.setAdsEnabled(activity, false)
            // Only images with a non-null uri become attachments, and a null images list gives an
            // empty attachment list.
            val list: ArrayList<Uri> = ArrayList()
            val images = activity.images
            if (images != null) {
                for (ImageModel in images) {
                    val uri = ImageModel.uri
                    if (uri != null) {
                        list.add(uri)
                    }
                }
            }

            // The body is the typed text followed by a blank line, then one "Tag:<chip text>" line
            // per chip, two more line breaks, and one comma-separated device line. A null text
            // field is written as the characters null, because StringBuilder.append writes a null
            // CharSequence that way.
            val editable = (activity.binding?.adView as EditText?)?.text
            val str: String
            val stringBuilder = StringBuilder()
            stringBuilder.append(editable)
            stringBuilder.append("\n")
            str = stringBuilder.toString()
            var str1 = "$str\n"
            for (chip in activity.chips) {
                str1 += "Tag:${chip.text}\n"
            }
            // A device line reads like "App 1.1.5, <brand>, Model <model>, OS 13, Screen
            // 1080x2340, en, en_US, Europe/Berlin, " followed by the current zone offset.
            str1 = "$str1\n\nApp 1.1.5, "
            str1 = str1 + android.os.Build.BRAND + ", "
            str1 = "${str1}Model ${android.os.Build.MODEL}, "
            str1 = str1 + "OS " + android.os.Build.VERSION.RELEASE + ", "
            // Instantiate object that contains resources for different aspects of the display.

            val displayMetrics = DisplayMetrics()

            // Get WindowManager object.
            val windowManager = activity
                .getSystemService(Activity.WINDOW_SERVICE) as WindowManager

            // Get default display.
            val defaultDisplay = windowManager.defaultDisplay

            // Retrieve current display metrics.
            defaultDisplay.getMetrics(displayMetrics)

            // Get screen width.
            val widthOfDisplay = displayMetrics.widthPixels

            // Get screen height.
            val heightOfDisplay = displayMetrics.heightPixels

            str1 = "${str1}Screen ${widthOfDisplay}x${heightOfDisplay}, "
            str1 = "${str1}${Locale.getDefault().language}, "
            // Locale.getDefault() is the process default locale, while Resources.getSystem()
            // reports the system configuration's locale, so the two can differ.
            str1 = "${str1}${Resources.getSystem().configuration.locale}, "
            str1 = "${str1}${TimeZone.getDefault().id}, "
            str1 += SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(Date())
            sendFeedbackEmail(str1, activity, list, FeedbackResetAction(activity, binding))

        }

        3 -> // allow notifications
        {
            val activity = this.target as MainActivityB
            val dialog = this.extra as Dialog
            val act = activity.notificationDialog
            val icon = activity.binding.toolbar.ivNotification
            // Requests POST_NOTIFICATIONS with no rationale text or options. FirstLaunchDialog
            // receives the outcome, along with the toolbar notification icon and the activity's
            // notificationDialog.
            Permissions.check(activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                null, null,
                FirstLaunchDialog(activity, icon, act)
            )
            dialog.dismiss()
        }

        4 -> // delete the current status
        {
            val activity = this.target as StatusViewerActivity
            val staticBottomPanel = this.extra as BottomSheetDialog
            // Copies the pager's current page into position, or 0 when the binding or pager is
            // missing. The guard below skips everything, including dismissing the sheet, unless
            // that index lies inside a non-empty statusList.
            activity.position = activity.binding?.viewPager?.currentItem ?: 0
            val statusList = activity.statusList
            if (statusList != null && statusList.size > 0 && activity.position < statusList.size) {
                val statusModel = statusList[activity.position]

                val file = statusModel.path?.let { File(it) }

                // A null path, a missing file and a failed delete all end in the same
                // file_not_deleted snackbar, and none of them touch the lists or listeners.
                if (file != null) {
                    if (file.exists()) {
                        if (file.delete()) {
                            // The media-scanner broadcast for the deleted file's URI lets the
                            // media index drop it.
                            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                            activity.binding?.bottomBar?.let {
                                showSnackbar(0, it, activity.getString(R.string.media_file_deleted))
                            }
                            // Business WhatsApp statuses with the flag unset fire
                            // onPermissionRequest and then onStatusShared with the deleted model.
                            // Every other case fires onStop and then onStatusSelected. Each
                            // listener is skipped when null.
                            if (statusModel.statusType==StatuesAppType.BUSINESS_WA && !Analytics.isNewVariant) {
                                onPermissionRequest?.invoke()
                            }else{
                                onStop?.invoke()
                            }

                            if (statusModel.statusType==StatuesAppType.BUSINESS_WA && !Analytics.isNewVariant) {
                                onStatusShared?.invoke(statusModel)
                            }else{
                                onStatusSelected?.invoke(statusModel)
                            }
                            val pagerAdapter = activity.pagerAdapter
                            // The adapter row is removed only while the adapter still has an item
                            // at position.
                            if (pagerAdapter != null && pagerAdapter.itemCount > activity.position) {
                                pagerAdapter.statusList.removeAt(activity.position)
                                pagerAdapter.notifyDataSetChanged()
                            }
                            // The pager stays on page 0 when the first item was deleted and
                            // entries remain. Otherwise it steps back one page, so deleting page 3
                            // shows page 2.
                            activity.statusList?.let {
                                if (it.size >= 1 && activity.position == 0) {
                                    activity.binding?.viewPager?.setCurrentItem(0, false)
                                } else {
                                    activity.binding?.viewPager?.setCurrentItem(activity.position - 1, false)
                                }
                            }
                        } else {
                            activity.binding?.bottomBar?.let {
                                showSnackbar(0, it, activity.getString(R.string.file_not_deleted))
                            }
                        }
                    } else {
                        activity.binding?.bottomBar?.let {
                            showSnackbar(0, it, activity.getString(R.string.file_not_deleted))
                        }
                    }
                } else {
                    activity.binding?.bottomBar?.let {
                        showSnackbar(0, it, activity.getString(R.string.file_not_deleted))
                    }
                }
                // If statusList is empty here, the download control is disabled, the sheet is
                // dismissed, and the activity is finished 100 ms later on the main looper,
                // removing its task on API 21 and above. Otherwise only the sheet is dismissed.
                if (statusList.size == 0) {
                    activity.binding?.downloadLayout?.isEnabled = false
                    activity.binding?.downloadLayout?.isClickable = false
                    staticBottomPanel.dismiss()
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity.finishAndRemoveTask();
                        } else {
                            activity.finish();
                        }

                    }, 100)
                } else {
                    staticBottomPanel.dismiss()
                }
            }
        }

        else -> // filter GB WhatsApp statuses
        {
            val activity = this.target as MainActivityA
            val menu = this.extra as BottomSheetDialog

            // Logs two analytics events, switches the main screen to GB WhatsApp statuses, tells
            // onPriceUpdatedListener false if one is set, and then closes the sheet.
            Analytics.logEvents(activity, "filter_whatsapp_selected", "filter_gb_whatsapp_selected")
            activity.switchAppType(StatuesAppType.GB_WHATSAPP)
            onPriceUpdatedListener?.invoke(false)
            menu.dismiss()
        }
    }
}
}

// The viewer's current page under the name the delete branch uses.
private var StatusViewerActivity.position: Int
    get() = currentPosition
    set(value) {
        // Writes straight through to currentPosition, so the index chosen by the delete branch is
        // the one the activity keeps.
        currentPosition = value
    }

// The snackbar anchors of the two main screens, under the names the copy branch uses.
private val databinding.ActivityMainNewBinding.downloadLayout: View?
    get() = snackbarLayout

private val app.ui.binding.BaseMainBinding.shareLayout: View?
    get() = snackContainer
