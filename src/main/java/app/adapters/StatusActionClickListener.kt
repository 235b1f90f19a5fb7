/*
 * Handles clicks on status items for three adapter variants and on the rate-us dialog, choosing
 * the handler by kind. For kinds 0 to 2 the four payloads are read as a status, its adapter, its
 * view holder and a View. A status not yet downloaded is passed, with the holder's download icon,
 * to the adapter's callback and followed by a media_saved snackbar; a downloaded one only shows
 * already_downloaded. Any other kind records in preferences that a rating was given, then picks
 * the feedback email or the store page by the button's label. Kinds 0 and 1 need a MainActivityA
 * host and kind 2 needs MainActivityB.
 */
package app.adapters

import ads.AdConfig
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import statussaver.statusdownloader.videodownloader.wastatus.EmptyAction
import app.dialogs.onPurchaseDone
import app.dialogs.onRestoreDone
import app.dialogs.sendFeedbackEmail
import app.dialogs.showSnackbar
import com.willy.ratingbar.ScaleRatingBar
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

// Shared click listener; kind selects which screen's handler runs.
class StatusActionClickListener(public val `$this_run`: Any?, public val `$position`: Any?, public val `$holder`: Any?, public val `$view`: KeyEvent.Callback, public val kind: Int) : View.OnClickListener {
    /**
     * `$view` is typed as KeyEvent.Callback because both View and Dialog implement it. The status
     * branches cast it to View and the else branch casts it to AlertDialog.
     */
    public override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val status: WhatsappStatusModel = `$this_run` as WhatsappStatusModel
                val adapter: StatusAdapter = `$position` as StatusAdapter
                val holder: StatusViewHolder = `$holder` as StatusViewHolder
                val view: View = `$view` as View
                // isDownloaded chooses between saving and the already_downloaded notice. This
                // handler never changes the flag itself.
                if (!status.isDownloaded) {
                    val onImageClick = adapter.onImageClick
                    if (onImageClick != null) {
                        val downloadImage: ImageView = holder.binding.ivDownloadImg
                        onImageClick.invoke(downloadImage, status)
                    }
                    // The snackbar is anchored to MainActivityA's lyBottomNav and is skipped when
                    // that layout is null. The cast requires the view's context to be that
                    // activity.
                    val layout: ConstraintLayout? = (view.context as MainActivityA).binding.lyBottomNav
                    if (layout != null) {
                        val string: String = view.context.getString(R.string.media_saved)
                        showSnackbar(0, layout, string)
                    }
                } else {
                    val layout2: ConstraintLayout? = (view.context as MainActivityA).binding.lyBottomNav
                    if (layout2 != null) {
                        val string2: String = view.context.getString(R.string.already_downloaded)
                        showSnackbar(0, layout2, string2)
                    }
                }
            }
            1 -> {
                val status: WhatsappStatusModel = `$this_run` as WhatsappStatusModel
                // This branch repeats kind 0 using the app.livestatus adapter and holder types.
                val adapter: app.livestatus.StatusAdapter = `$position` as app.livestatus.StatusAdapter
                val holder: app.livestatus.StatusViewHolder = `$holder` as app.livestatus.StatusViewHolder
                val view: View = `$view` as View
                if (!status.isDownloaded) {
                    val onImageClick = adapter.onImageClick
                    if (onImageClick != null) {
                        val downloadImage: ImageView = holder.binding.ivDownloadImg
                        onImageClick.invoke(downloadImage, status)
                    }
                    val layout: ConstraintLayout? = (view.context as MainActivityA).binding.lyBottomNav
                    if (layout != null) {
                        val string: String = view.context.getString(R.string.media_saved)
                        showSnackbar(0, layout, string)
                    }
                } else {
                    val layout2: ConstraintLayout? = (view.context as MainActivityA).binding.lyBottomNav
                    if (layout2 != null) {
                        val string2: String = view.context.getString(R.string.already_downloaded)
                        showSnackbar(0, layout2, string2)
                    }
                }
            }
            2 -> {
                val status: WhatsappStatusModel = `$this_run` as WhatsappStatusModel
                val adapter: app.statusui.StatusAdapter = `$position` as app.statusui.StatusAdapter
                val holder: app.statusui.StatusViewHolder2 = `$holder` as app.statusui.StatusViewHolder2
                val view: View = `$view` as View
                if (!status.isDownloaded) {
                    // This adapter exposes its callback as clickListener, and its host is
                    // MainActivityB, whose binding is reached through getBinding().
                    val onImageClick = adapter.clickListener
                    if (onImageClick != null) {
                        val downloadImage: ImageView = holder.binding.ivDownloadImg
                        onImageClick.invoke(downloadImage, status)
                    }
                    val layout: ConstraintLayout? = (view.context as MainActivityB).getBinding().lyBottomNav
                    if (layout != null) {
                        val string: String = view.context.getString(R.string.media_saved)
                        showSnackbar(0, layout, string)
                    }
                } else {
                    val layout2: ConstraintLayout? = (view.context as MainActivityB).getBinding().lyBottomNav
                    if (layout2 != null) {
                        val string2: String = view.context.getString(R.string.already_downloaded)
                        showSnackbar(0, layout2, string2)
                    }
                }
            }
            else -> {
                val activity: Activity = `$this_run` as Activity
                val textView: TextView = `$position` as TextView
                val ratingBar: ScaleRatingBar = `$holder` as ScaleRatingBar
                val builder: AlertDialog = `$view` as AlertDialog
                Analytics.logEvent(activity, "rate_us_complete")
                val applicationContext: Context = activity.applicationContext
                // Preferences are read from the private status_saver file through the application
                // context.
                val sharedPreferences: SharedPreferences = applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                // The flag is written before the label is checked, so it is stored for either
                // button and also when the label matches neither.
                sharedPreferences.edit().putBoolean("is_rated_once_from_exit", true).apply()
                // The branch is chosen by comparing the text view's current text with localized
                // strings. If the label equals neither string, only the event, the flag and the
                // dismiss take effect.
                if (textView.text == activity.getString(R.string.feedback)) {
                    AdConfig.setEnabled(activity, false)
                    sendFeedbackEmail("", activity, null, EmptyAction.INSTANCE as () -> Unit)
                    // After the feedback email starts, the rating bar resets to 0, and the
                    // purchase and restore callbacks run if they are set.
                    ratingBar.rating = 0.0f
                    onPurchaseDone?.invoke()
                    onRestoreDone?.invoke()
                } else if (textView.text == activity.getString(R.string.rate_us)) {
                    AdConfig.setEnabled(activity, false)
                    val packageName: String = activity.packageName
                    try {
                        // The market: URI opens the store app. If no activity handles it,
                        // ActivityNotFoundException switches to the web store page for the same
                        // package id.
                        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)))
                    } catch (e: ActivityNotFoundException) {
                        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                    }
                    ratingBar.rating = 0.0f
                    onPurchaseDone?.invoke()
                    onRestoreDone?.invoke()
                }
                // The dialog is dismissed on every path through this branch.
                builder.dismiss()
            }
        }
    }
}
