/*
 * Serves as one View.OnClickListener for several dialogs and lists, picking a handler by kind and
 * casting `$onClick` and `$this_run` to that handler's types. The kinds handle font taps,
 * cancelling the permission dialog, a tick toggle, taking a feedback photo with the camera,
 * starting a monthly subscription and a refresh-then-dismiss action; any other kind leaves the app
 * from the exit dialog. Payload types are checked only on click, so each creator must supply them
 * in the order its kind reads them.
 */
package app.adapters

import ads.AdConfig
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import app.dialogs.createImageFile
import app.dialogs.exitDialogShowing
import com.limurse.iap.IapConnector
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.IOException
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.PremiumActivity
import kotlin.jvm.internal.Ref

// Shared click listener; kind selects which screen's handler runs.
class DialogActionClickListener(public val `$onClick`: Any?, public val kind: Int, public val `$this_run`: Any?) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val font: FontEntity = `$onClick` as FontEntity
                val adapter: FontListAdapter = `$this_run` as FontListAdapter
                // Both branches invoke onFontClick with the same font. The only difference is that
                // a font that is not yet a favorite first logs font_add_to_fav, and only when the
                // adapter has a non-null context.
                if (font.isFavorite) {
                    val onFontClick = adapter.onFontClick
                    if (onFontClick != null) {
                        onFontClick.invoke(font)
                    }
                } else {
                    val context: Context? = adapter.context
                    if (context != null) {
                        Analytics.logEvent(context, "font_add_to_fav")
                    }
                    val onFontClick = adapter.onFontClick
                    if (onFontClick != null) {
                        onFontClick.invoke(font)
                    }
                }
            }
            1 -> {
                val activity: BlankActivity = `$onClick` as BlankActivity
                val dialog: Dialog = `$this_run` as Dialog
                Analytics.logEvent(activity, "permission_required_cancel")
                dialog.dismiss()
            }
            2 -> {
                val `$isTick`: Ref.BooleanRef = `$onClick` as Ref.BooleanRef
                val `$ivTick`: ImageView = `$this_run` as ImageView
                // This toggle behaves like the one in ChatActionClickListener: the shared ref
                // flips and the icon shows filled for true and empty for false.
                if (!`$isTick`.element) {
                    `$isTick`.element = true
                    `$ivTick`.setImageResource(R.drawable.ic_select_all_filled_icon)
                } else {
                    `$isTick`.element = false
                    `$ivTick`.setImageResource(R.drawable.ic_select_all_empty_icon)
                }
            }
            3 -> {
                val activity: FeedbackActivity = `$onClick` as FeedbackActivity
                val `$dialog`: BottomSheetDialog = `$this_run` as BottomSheetDialog
                AdConfig.setEnabled(activity, false)
                `$dialog`.dismiss()
                val `takePictureIntent`: Intent = Intent("android.media.action.IMAGE_CAPTURE")
                // resolveActivity returns null when no app handles IMAGE_CAPTURE; in that case
                // nothing more happens after the sheet closes, and ads stay disabled.
                if (`takePictureIntent`.resolveActivity(activity.getPackageManager()) != null) {
                    var `photoFile`: File? = null
                    try {
                        // If createImageFile throws IOException, photoFile stays null and the
                        // camera is not launched. currImagePath is set only when the file was
                        // created.
                        val file: File = activity.createImageFile()
                        activity.currImagePath = file.getAbsolutePath()
                        `photoFile` = file
                    } catch (ex: IOException) {
                    }
                    if (`photoFile` != null) {
                        // The content URI is kept on the activity next to currImagePath and passed
                        // as the output extra, so the camera writes the full-size image to that
                        // file. The authority is the package name plus .provider.
                        activity.imageUri =
                            FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", `photoFile`)
                        `takePictureIntent`.putExtra("output", activity.imageUri)
                        activity.startActivityForResult(`takePictureIntent`, FeedbackActivity.REQUEST_CODE)
                    }
                }
            }
            4 -> {
                val activity: PremiumActivity = `$onClick` as PremiumActivity
                val iapConnector: IapConnector = `$this_run` as IapConnector
                // The event name depends on fromSplash, and the subscribed product id comes from
                // the in_app_key_monthly string resource.
                if (activity.fromSplash) {
                    Analytics.logEvent(activity, "splash_premium_get_it_now")
                } else {
                    Analytics.logEvent(activity, "premium_get_it_now")
                }
                iapConnector.subscribe(activity, activity.getString(R.string.in_app_key_monthly))
            }
            5 -> {
                val `$onRefresh`: (() -> Unit)? = `$onClick` as (() -> Unit)?
                val `$dialog`: Dialog = `$this_run` as Dialog
                // The refresh callback runs before the dismiss; a null callback only dismisses the
                // dialog.
                if (`$onRefresh` != null) {
                    `$onRefresh`.invoke()
                }
                `$dialog`.dismiss()
            }
            else -> {
                val `$dialog`: Dialog = `$onClick` as Dialog
                val activity: Activity = `$this_run` as Activity
                `$dialog`.dismiss()
                // The shared exitDialogShowing flag is cleared before the app closes.
                exitDialogShowing = false
                val delegate: AppDelegate = activity.getApplication() as AppDelegate
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, and finish then runs on this activity.
                activity.finishAffinity()
                activity.finish()
            }
        }
    }
}
