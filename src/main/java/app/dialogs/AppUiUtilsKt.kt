/*
 * Gathers app-wide Android helpers: system bar and fullscreen window setup, keyboard hiding,
 * snackbars, toasts and spans, image and feedback files, the status notification, language and
 * theme pickers, a premium purchase dialog, a rating dialog and interstitial ad gating. Through
 * @JvmField the top-level function fields become plain static fields of AppUiUtilsKt, each a slot
 * that screens assign and some helpers here invoke. Theme choice is an Int under "dl_theme_type"
 * in the "status_saver" preferences: 0 follows the system, 1 forces light and 2 forces dark. The
 * theme sheet and applyThemeChange write that value, then set themeChanged and call
 * onDismissCallback before onThemeChanged. The billing listeners write the premium flag to the
 * same preferences and null the ad holders in AppDelegate, while interstitials pass a counter gate
 * against Analytics.count thresholds and are reloaded through loadInterstitialAd when one ends.
 */
@file:JvmName("AppUiUtilsKt")

package app.dialogs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.view.WindowCompat
import com.ads.all.adsmanagers.ADUnitPlacements
import com.ads.all.adsmanagers.loadInterstitialAdWithDefaults
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.ads.AdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.limurse.iap.DataWrappers
import com.limurse.iap.IapConnector
import com.limurse.iap.PurchaseServiceListener
import com.limurse.iap.SubscriptionServiceListener
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.willy.ratingbar.ScaleRatingBar
import app.ads.PreferencesWrapper
import app.ads2.BaseAdActivity
import app.adapters.ClickHandler2
import app.repository.ColoredText
import app.models.LanguageItem
import parcel.Analytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.ui.model.CountryCodeModel
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

@JvmField
var onBillingRetry: (() -> Unit)? = null

/**
 * Gets the input method service from activity but the window token from the focused view of
 * requireActivity, so the two may be different activities. With nothing focused the token is null.
 * Any exception thrown by the lookup or the hide call is caught and dropped.
 */
fun hideKeyboard(activity: BaseAdActivity, requireActivity: BaseAdActivity) {
    try {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(requireActivity.currentFocus?.windowToken, 0)
    } catch (e: Exception) {
    }
}


/**
 * Reads the stored theme choice from the "status_saver" preferences and shows its label in view.
 * For the forced choices it also applies the night mode, so each call reapplies a forced light or
 * dark mode.
 */
fun setThemeLabel(context: Context, view: TextView) {
    val mPref = context.applicationContext.getSharedPreferences(
        "status_saver", Context.MODE_PRIVATE
    )
    // A missing key reads as 0, which only sets the label and leaves the current night mode alone.
    // Any value other than 0, 1 or 2 changes neither the label nor the mode.
    when (mPref.getInt("dl_theme_type", 0)) {
        0 -> {
            view.text = context.getString(R.string.system_default)
        }

        1 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            view.text = context.getString(R.string.light_mode)
        }
        2 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            view.text = context.getString(R.string.dark_mode)
        }
    }
}

/**
 * Shows a snackbar on view with an OK action handled by ClickHandler2, the primary color on the
 * action, and the app's own background and text colors with 12sp text. duration takes the Snackbar
 * LENGTH_ constants or a time in milliseconds.
 */
fun showSnackbar(duration: Int, view: View, text: String) {
    val snackbar = Snackbar.make(view, text, duration)
    val actionText = view.context.getString(R.string.ok)
    val j = ClickHandler2(10, snackbar)
    snackbar.setAction(actionText, j)
    val actionTextColor: Int = ContextCompat.getColor(view.context, R.color.colorPrimary)
    snackbar.setActionTextColor(actionTextColor)

    val snkBars = snackbar.view
    // Anchoring to the same view it was made from places the bar just above that view instead of
    // at the bottom edge of the parent layout.
    snackbar.setAnchorView(view)

    snkBars.setBackgroundColor(ContextCompat.getColor(view.context, R.color.snack_bar_bg_color))
    // The text view inside the bar is found by the Material id, and the cast assumes that view is
    // present.
    val mTextView = snkBars.findViewById<View>(R.id.snackbar_text) as TextView
    mTextView.setTextSize(12f)
    mTextView.setTextColor(ContextCompat.getColor(view.context, R.color.blackColor_100))

    snackbar.show()
}

    /**
     * Makes both system bars transparent over the activity's content and picks the status bar icon
     * shade: isLight true asks for dark icons suited to a light background. context must be an
     * AppCompatActivity, or the cast throws ClassCastException.
     */
    fun setLightStatusBar(context: Context, isLight: Boolean) {
        val window = (context as AppCompatActivity).window
        // Translucent status has to be cleared and bar backgrounds drawn by the window, otherwise
        // the colors set on the next lines are not used.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        WindowCompat.getInsetsController(
            context.window,
            context.window.decorView
        ).apply {  isAppearanceLightStatusBars = isLight }
    }

    /**
     * Same window setup as setLightStatusBar but for the status bar only: the navigation bar color
     * is left unchanged, and the icons are set to the light shade meant for dark backgrounds.
     * context must be an AppCompatActivity.
     */
    fun setTransparentStatusBar(context: Context) {
        val window = (context as AppCompatActivity).window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
        WindowCompat.getInsetsController(
            context.window,
            context.window.decorView
        ).apply {  isAppearanceLightStatusBars = false }
    }


@JvmField
var onDismissCallback: (() -> Unit)? = null
@JvmField
var onThemeChanged: (() -> Unit)? = null
/**
 * Set to true by showThemeBottomSheet and applyThemeChange whenever they store a new theme.
 * Nothing in this file sets it back to false, so a reader that wants one-shot behaviour resets it
 * itself.
 */
@JvmField
var themeChanged: Boolean = false

/**
 * Writes bitmap as a JPEG into the deletedFolder directory under the service's private files dir
 * and returns the file path paired with rowId. On any failure it logs through the service and
 * returns an empty path with the same rowId, so a caller can tell success by a non-empty first
 * part.
 */
fun saveDeletedImage(
    service: NotificationListenService, bitmap: Bitmap?, rowId: String
): Pair<String, String> {
    val dir: File = File(service.filesDir, "deletedFolder")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    // The time stamp has one-second resolution; createTempFile adds a unique part, so a second
    // save within the same second gets a file of its own.
    val file =
        File.createTempFile("Image-" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "-", ".jpg", dir)
    // createTempFile has just made an empty file, so this branch runs each time: the file is
    // removed, and FileOutputStream below creates it again under the same unique name.
    if (file.exists()) {
        file.delete();
    }
    try {
        val out = FileOutputStream(file);
        // Quality 50 on the 0 to 100 scale. A null bitmap makes the !! throw here, inside the try,
        // so it ends in the catch branch rather than escaping.
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, out);
        out.flush();
        out.close();
        return file.getPath() to rowId
    } catch (e: Exception) {
        service.logEvent("Error in saving image $e")
        return "" to rowId
    }
}


/**
 * Formats a length in milliseconds as MM:SS, or as HH:MM:SS once it reaches an hour, and hours are
 * not wrapped at 24. For 3,725,000 ms: seconds = 3,725,000 % 60,000 / 1000 = 5, minutes =
 * 3,725,000 / 60,000 % 60 = 62 % 60 = 2, hours = 1, giving "01:02:05". An input of 65,000 ms gives
 * "01:05". The value is narrowed to Int first, so lengths must fit in an Int of milliseconds.
 */
inline fun formatDuration(millis: Long): String {
    val time = millis.toInt()
    val seconds = time % (1000 * 60) / 1000
    val minutes = time / (1000 * 60) % 60
    val hours = time / (1000 * 60 * 60)
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

@JvmField
var onPriceUpdatedListener: ((Boolean) -> Unit)? = null
@JvmField
var onTermsClicked: (() -> Unit)? = null
@JvmField
var onPrivacyClicked: (() -> Unit)? = null
@JvmField
var onPurchaseDone: (() -> Unit)? = null
@JvmField
var onRestoreDone: (() -> Unit)? = null

/**
 * Fills the text view with the full_text_in_app template, formatted with the terms, privacy and
 * details labels, and turns each label into an underlined, primary-colored link. The first two
 * links call setAdState(false) on the context and then openUrl with a fixed page. The third shows
 * dialog, or does nothing when dialog is null.
 */
inline fun TextView.setTermsLinks(dialog: Dialog?) {
    val terms = context.getString(R.string.terms)
    val privacyPolicy = context.getString(R.string.privacy_policy)
    val details = context.getString(R.string.details)
    val text = String.format(context.getString(R.string.full_text_in_app), terms, privacyPolicy, details)

    val spannableString = SpannableString(text)
    val termsClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            context?.setAdState(false)
            context?.openUrl("https://studio.example/terms-conditions.html")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.bgColor = Color.TRANSPARENT
            ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }

    val privacyClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            context?.setAdState(false)
            context?.openUrl("https://studio.example/privacy-policy.html")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.bgColor = Color.TRANSPARENT
            ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }

    val detailsClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            dialog?.show()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.bgColor = Color.TRANSPARENT
            ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }

    // Each label is located by its first occurrence in the formatted text. The template must
    // contain all three labels: if one is missing, indexOf gives -1 and setSpan throws
    // IndexOutOfBoundsException. If a label also appears earlier in the text, the span lands on
    // that earlier spot.
    val termsStartIndex = text.indexOf(terms)
    val termsEndIndex = termsStartIndex + terms.length
    spannableString.setSpan(termsClickSpan, termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    val privacyStartIndex = text.indexOf(privacyPolicy)
    val privacyEndIndex = privacyStartIndex + privacyPolicy.length
    spannableString.setSpan(privacyClickSpan, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    val detailsStartIndex = text.indexOf(details)
    val detailsEndIndex = detailsStartIndex + details.length
    spannableString.setSpan(detailsClickSpan, detailsStartIndex, detailsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.text = spannableString
    // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so the
    // links would not react.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Joins the entries' texts with single spaces and colors each text with its own
 * ForegroundColorSpan, leaving the spaces uncolored. For [("Hi", red), ("all", blue)] the result
 * is "Hi all", with red over 0 to 2 and blue over 3 to 6. An empty list gives an empty builder.
 */
inline fun buildColoredSpannable(list: List<ColoredText>): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    list.forEachIndexed { index, coloredText ->
        val start = builder.length
        builder.append(coloredText.text)
        builder.setSpan(ForegroundColorSpan(coloredText.color), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (index < list.size - 1) {
            builder.append(" ") // spacing between entries
        }
    }
    return builder
}

@JvmField
var onDialogClosed: (() -> Unit)? = null


/**
 * Creates an empty, uniquely named file such as JPEG_<millis>_<random>.jpg in the feedback folder
 * of the app's private files dir and returns it. Throws IOException when the file cannot be
 * created.
 */
@Throws(IOException::class)
inline fun Context.createImageFile(): File {
    val dirPath = File(filesDir, "feedback")
    // mkdir creates just one level, which suffices because filesDir already exists. Its result is
    // not checked, and a failure surfaces as the IOException from createTempFile.
    if (!dirPath.exists()) dirPath.mkdir()
    val timestamp = System.currentTimeMillis()
    val imageFileName = "JPEG_" + timestamp + "_"
    return File.createTempFile(imageFileName, ".jpg", dirPath)
}


/**
 * Builds, but does not post, a high-priority, auto-cancelling notification with the given title
 * and text whose tap opens one of two main activities with extras about the status. The caller
 * posts it under an id of its own choosing; the id computed here serves only as the PendingIntent
 * request code.
 */
inline fun buildStatusNotification(
    service: Service,
    title: String?,
    description: String?,
    filePath: String?,
    statusType: String?
): Notification {
    service.logEvent("status_notification_generate", "Status notification generated")

    // getBoolean returns false when the key has no value, so MainActivityB opens unless remote
    // config sets is_old_design_shown to true.
    val intent = if(!FirebaseRemoteConfig.getInstance().getBoolean("is_old_design_shown")) Intent(service, MainActivityB::class.java)
    else  Intent(service, MainActivityA::class.java)

    // onNotificationClick always carries "default", statusType is added only when given, and
    // fileType carries filePath, which may be null.
    intent.putExtra("onNotificationClick", "default")
    if (statusType != null) {
        intent.putExtra("statusType", statusType)
    }
    intent.putExtra("fileType", filePath)

    // Milliseconds narrowed to Int serve as the request code, so each notification gets its own
    // PendingIntent instead of updating a previous one. Two calls within the same millisecond
    // would share one.
    val notificationId = System.currentTimeMillis().toInt()

    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target activity is brought
    // forward and receives the intent in onNewIntent instead of a new instance being stacked.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

    // From Android 12 each PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
    // there. Older versions get only FLAG_UPDATE_CURRENT.
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    val pendingIntent = PendingIntent.getActivity(service, notificationId, intent, flags)

    // The notification goes to the channel id "New_Status_Found"; on Android 8 and later that
    // channel must exist when the notification is posted.
    return NotificationCompat.Builder(service, "New_Status_Found").apply {
        setContentTitle(title)
        setContentText(description)
        setSmallIcon(R.drawable.ic_notification_icon)
        priority = NotificationCompat.PRIORITY_HIGH
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setAutoCancel(true)
        setContentIntent(pendingIntent)
    }.build()

}

/**
 * Converts any Drawable to a Bitmap. A BitmapDrawable hands back its own bitmap, so changes to the
 * result affect the drawable. Any other drawable is drawn onto a new ARGB_8888 bitmap of its
 * intrinsic size.
 */
inline fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return this.bitmap
    }
    // either dimension missing falls back to a 1x1 bitmap
    val bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
        createBitmap(intrinsicWidth, intrinsicHeight)
    } else {
        createBitmap(1, 1)
    }
    return bitmap.applyCanvas {
        // The new bounds stay on the drawable after drawing, so a drawable shared with a view
        // keeps the bitmap's bounds.
        setBounds(0, 0, width, height)
        draw(this)
    }
}
@JvmField
var onNotificationAccessChanged: ((Boolean) -> Unit)? = null
/**
 * Builds the language picker list: a first "Default" entry whose flag and name follow the device
 * language, then 26 fixed entries, each with a display name, a native name in parentheses and the
 * language code. The Default entry carries the code "Default" rather than a language code.
 */
inline fun getLanguageOptions(): ArrayList<LanguageItem> {
    val languages = ArrayList<LanguageItem>()

    val deviceLocale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem reports the device configuration, not the app's, so an in-app
            // language override does not change which entry the Default row describes. From
            // Android 7 on, locales[0] is the first of the user's preferred locales.
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
    // The flag map and the name map below are keyed by the same codes, so a language added to one
    // belongs in the other and in the list too. Any code not listed falls back to
    // R.drawable.britain and "English".
    val result: Int = when(deviceLocale.language) {
        "ar" -> R.drawable.saudi_arabia
        "bn" -> R.drawable.bangladesh
        "en" -> R.drawable.britain
        "zh" -> R.drawable.china
        "fr" -> R.drawable.france
        "de" -> R.drawable.germany
        "hi" -> R.drawable.india
        "in" -> R.drawable.indonesia
        "it" -> R.drawable.italy
        "ms" -> R.drawable.melayu
        "nl" -> R.drawable.netherlands
        "ru" -> R.drawable.russia
        "es" -> R.drawable.spain
        "tr" -> R.drawable.turkey
        "uk" -> R.drawable.ukraine
        "pt" -> R.drawable.portugal
        "ko" -> R.drawable.korea
        "th" -> R.drawable.thailand
        "ja" -> R.drawable.japan
        "vi" -> R.drawable.veitnam
        "uz" -> R.drawable.uzbekistan
        "pl" -> R.drawable.poland
        "af" -> R.drawable.african_flag
        "fa" -> R.drawable.persian
        "ur"-> R.drawable.urdu
        "tl"-> R.drawable.phillpino
        else -> R.drawable.britain
    }

    val languageName = when(deviceLocale.language) {
        "ar" -> "Arabic"
        "bn" -> "Bangla"
        "en" -> "English"
        "zh" -> "Chinese"
        "fr" -> "French"
        "de" -> "Germany"
        "hi" -> "Hindi"
        "in" -> "Indonesia"
        "it" -> "Italian"
        "ms" -> "Malaysian"
        "nl" -> "Nederlands"
        "ru" -> "Russian"
        "es" -> "Spanish"
        "tr" -> "Turkish"
        "uk" -> "Ukrainian"
        "pt" -> "Portuguese"
        "ko" -> "Korean"
        "th" -> "Thai"
        "ja" -> "Japanese"
        "vi" -> "Vietnamese"
        "uz" -> "Uzbek"
        "pl" -> "Polish"
        "af" -> "African"
        "fa" -> "Persian"
        "ur" -> "Urdu"
        "tl" -> "Filipino"
        else -> "English"
    }

    languages.apply {
        // Its third field shows the device language name in parentheses, e.g. "(French)" on a
        // device set to fr.
        add(LanguageItem(result, "Default", "($languageName)", "Default"))
        add(LanguageItem(R.drawable.britain, "English", "(USA)", "en"))
        add(LanguageItem(R.drawable.saudi_arabia, "Arabic", "(العربية)", "ar"))
        add(LanguageItem(R.drawable.bangladesh, "Bangla", "(বাংলা)", "bn"))
        add(LanguageItem(R.drawable.china, "Chinese", "(汉语)", "zh"))
        add(LanguageItem(R.drawable.france, "French", "(Français)", "fr"))
        add(LanguageItem(R.drawable.germany, "Germany", "(Deutsch)", "de"))
        add(LanguageItem(R.drawable.india, "Hindi", "(हिंदी)", "hi"))
        add(LanguageItem(R.drawable.indonesia, "Indonesia", "(Indonesian)", "in"))
        add(LanguageItem(R.drawable.italy, "Italian", "(Italiano)", "it"))
        add(LanguageItem(R.drawable.melayu, "Malaysian", "(Melayu)", "ms"))
        add(LanguageItem(R.drawable.netherlands, "Nederlands", "(Dutch)", "nl"))
        add(LanguageItem(R.drawable.russia, "Russian", "(русский)", "ru"))
        add(LanguageItem(R.drawable.spain, "Spanish", "(Español)", "es"))
        add(LanguageItem(R.drawable.turkey, "Turkish", "(Türkçe)", "tr"))
        add(LanguageItem(R.drawable.ukraine, "Ukrainian", "(Українська)", "uk"))
        add(LanguageItem(R.drawable.portugal, "Portuguese", "(Português)", "pt"))
        add(LanguageItem(R.drawable.korea, "Korean", "(한국어)", "ko"))
        add(LanguageItem(R.drawable.thailand, "Thai", "(ไทย)", "th"))
        add(LanguageItem(R.drawable.japan, "Japanese", "(日本語)", "ja"))
        add(LanguageItem(R.drawable.veitnam, "Vietnamese", "(Tiếng Việt)", "vi"))
        add(LanguageItem(R.drawable.uzbekistan, "Uzbek", "(o'zbek)", "uz"))
        add(LanguageItem(R.drawable.poland, "Polish", "(polski)", "pl"))
        add(LanguageItem(R.drawable.african_flag, "African", "(Afrikaans)", "af"))
        add(LanguageItem(R.drawable.persian, "Persian", "(فارسی)", "fa"))
        add(LanguageItem(R.drawable.urdu, "Urdu", "(اردو)", "ur"))
        add(LanguageItem(R.drawable.phillpino, "Pilipino", "(Filipino)", "tl"))
    }
    return languages
}

/**
 * Hides the soft keyboard for the activity's focused view. From Android 8 the hide is posted to
 * the view's message queue, so it runs after work already queued on that view. With no focused
 * view nothing happens on any version.
 */
fun hideKeyboardForActivity(activity: Activity) {
    val view = activity.currentFocus
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view?.post(Runnable {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            inputMethodManager.hideSoftInputFromInputMethod(view.windowToken, 0)
        })
    } else if (view != null) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        inputMethodManager.hideSoftInputFromInputMethod(view.windowToken, 0)
    }
}
/**
 * Lets the activity draw behind the status and navigation bars, hides the navigation bar in
 * immersive mode and leaves the status bar visible. From Android 9 the window also extends into
 * short-edge display cutouts. The assignment replaces every earlier system UI flag on the decor
 * view, and context must be an AppCompatActivity.
 */
fun enableFullscreen(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        (context as AppCompatActivity).window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    (context as AppCompatActivity).window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
}

/**
 * Lays the content out behind the status bar but hides no bar, so both bars stay visible. The
 * cutout mode is set as in enableFullscreen.
 */
fun enableFullscreenLight(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        (context as AppCompatActivity).window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    (context as AppCompatActivity).window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
}

/**
 * Hides both the status bar and the navigation bar and lays the content out behind them, with
 * short-edge cutouts from Android 9. In immersive mode a swipe from the edge brings the bars back.
 */
fun enableFullscreenDark(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        (context as AppCompatActivity).window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    (context as AppCompatActivity).window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
}

/**
 * Builds the premium purchase dialog from in_app_dialog and returns it unshown. A second,
 * non-cancelable details dialog opens from the details link in the privacy text and closes with
 * its OK button. Each call creates an IapConnector for the one-time key and the monthly and yearly
 * subscription keys. Its listeners store the premium flag, drop the cached ads and call onPremium,
 * onRefresh and onDone. context must be an Activity.
 */
fun showPremiumDialog(context: Context, onPremium: (() -> Unit)?): AlertDialog {
    val dialogBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog_new)
    val inflater: LayoutInflater = (context as Activity).getLayoutInflater()
    val dialogView: View = inflater.inflate(R.layout.in_app_dialog, null)
    dialogBuilder.setView(dialogView);

    // premium_details
    val dialog = Dialog(context, R.style.CustomAlertDialogDirectMessage)

    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_lifetime_premium_details)
    
    val tvBullet3Text = dialog.findViewById<TextView>(R.id.tv_bullet_3_text)
    val tvOkBtn = dialog.findViewById<TextView>(R.id.tv_okBtn)
    // The shared priceListener now writes into this call's details dialog. Building another
    // premium dialog replaces it, so prices reach only the latest one.
    priceListener = { tvBullet3Text.text = it }
    tvOkBtn.setOnClickListener { dialog.dismiss() }

    val allowOutsideTouchDismissal = false

    dialog.setCancelable(false)

    val ivDismissDialog = dialogView.findViewById<ImageView>(R.id.ivDismissDialog)
    val clUpgradeNow = dialogView.findViewById<ConstraintLayout>(R.id.clUpgradeNow)
    val tvInAppPrice = dialogView.findViewById<TextView>(R.id.tvInAppPrice)
    val tvPrivice = dialogView.findViewById<TextView>(R.id.tv_privacy)

    clUpgradeNow.startAnimation(AnimationUtils.loadAnimation(context, R.anim.purchase_btn_anim))

    // Create the dialog using the builder
    val dialo = dialogBuilder.create()
    // Neither back nor an outside touch closes the purchase dialog, so the dismiss icon and the
    // upgrade button are its only ways out.
    dialo.setCancelable(allowOutsideTouchDismissal)
    // The details link in the privacy line shows the details dialog built above.
    tvPrivice.setTermsLinks(dialog)
    // Set up the click listener for the cancel button
    ivDismissDialog.setOnClickListener {
        dialo.dismiss()
    }

    val purchasableProducts = listOf(context.getString(R.string.in_app_key))

    val subscriptionIds = listOf(context.getString(R.string.in_app_key_monthly), context.getString(R.string.in_app_key_yearly))

    // Product ids come from string resources, and the listeners below compare each sku against the
    // same resources.
    val billingHelper =
        IapConnector(context, nonConsumableKeys = purchasableProducts, subscriptionKeys = subscriptionIds)

    billingHelper.addPurchaseListener(object : PurchaseServiceListener {
        override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
        }

        override fun onPricesUpdated(skuDetails: Map<String, List<DataWrappers.ProductDetails>>) {
            // Only the one-time key's prices are used: the whole ProductDetails list for that key
            // is passed as the format argument of one_time_detail_text and handed to
            // priceListener. Prices for other keys are only logged.
            for ((key, value) in skuDetails) {
                Log.d("TAG", "onPricesUpdated: $value")
                if (key == context.getString(R.string.in_app_key)) {
                    priceListener?.invoke(
                        context.getString(R.string.one_time_detail_text, value)
                    )
                }
            }
        }

        // Any completed one-time purchase grants premium, without a check of its sku.
        override fun onProductPurchased(product: DataWrappers.PurchaseInfo) {
            context.logEvent("premium_complete")
            val mPrefs = context.applicationContext.getSharedPreferences(
                "status_saver", Context.MODE_PRIVATE
            )
            mPrefs.edit().putBoolean(context.getString(R.string.is_premium), true).apply()
            // Nulls the cached native and interstitial ad holders in AppDelegate, so none of them
            // outlives the upgrade.
            AppDelegate.nativeAd = null
            AppDelegate.lastNativeAd = null
            AppDelegate.pendingInterAd = null
            AppDelegate.loadedInterAd = null

            onPremium?.invoke()
            onRefresh?.invoke()
            onDone?.invoke()
        }

        // Restores grant premium only for the three known keys: yearly, monthly and one-time. Any
        // other sku is ignored.
        override fun onProductRestored(product: DataWrappers.PurchaseInfo) {
            val it = product.sku
            if (it == context.getString(R.string.in_app_key_yearly) || it == context.getString(R.string.in_app_key_monthly) || it == context.getString(R.string.in_app_key)) {
                val mPrefs = context.applicationContext.getSharedPreferences(
                    "status_saver", Context.MODE_PRIVATE
                )
                mPrefs.edit().putBoolean(context.getString(R.string.is_premium), true).apply()
                AppDelegate.nativeAd = null
                AppDelegate.lastNativeAd = null
                AppDelegate.pendingInterAd = null
                AppDelegate.loadedInterAd = null

                onPremium?.invoke()
                onRefresh?.invoke()
                onDone?.invoke()
            }
        }

    })


    billingHelper.addSubscriptionListener(object : SubscriptionServiceListener {


        override fun onPricesUpdated(skuDetails: Map<String, List<DataWrappers.ProductDetails>>) {
        }


        // The monthly key grants premium and calls all three callbacks. The one-time key only
        // stores the flag and clears the ads, without callbacks. The yearly key, and any other
        // sku, changes nothing here.
        override fun onSubscriptionPurchased(product: DataWrappers.PurchaseInfo) {
            val it = product.sku

            if (it == context.getString(R.string.in_app_key_monthly)) {
                val mPrefs = context.applicationContext.getSharedPreferences(
                    "status_saver", Context.MODE_PRIVATE
                )
                mPrefs.edit().putBoolean(context.getString(R.string.is_premium), true).apply()

                AppDelegate.nativeAd = null
                AppDelegate.lastNativeAd = null
                AppDelegate.pendingInterAd = null
                AppDelegate.loadedInterAd = null

                onPremium?.invoke()
                onRefresh?.invoke()
                onDone?.invoke()

            } else if (it == context.getString(R.string.in_app_key)) {
                val mPrefs = context.applicationContext.getSharedPreferences(
                    "status_saver", Context.MODE_PRIVATE
                )
                mPrefs.edit().putBoolean(context.getString(R.string.is_premium), true).apply()
                AppDelegate.nativeAd = null
                AppDelegate.lastNativeAd = null
                AppDelegate.pendingInterAd = null
                AppDelegate.loadedInterAd = null

            }

        }

        // Any restored subscription grants premium, whatever its sku.
        override fun onSubscriptionRestored(product: DataWrappers.PurchaseInfo) {
            val mPrefs = context.applicationContext.getSharedPreferences(
                "status_saver", Context.MODE_PRIVATE
            )
            mPrefs.edit().putBoolean(context.getString(R.string.is_premium), true).apply()
            AppDelegate.nativeAd = null
            AppDelegate.lastNativeAd = null
            AppDelegate.pendingInterAd = null
            AppDelegate.loadedInterAd = null

            onPremium?.invoke()
            onRefresh?.invoke()
            onDone?.invoke()
        }

        override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
        }
    })

    // The purchase dialog is dismissed before the billing flow starts, and that flow is for the
    // one-time key, never for a subscription.
    clUpgradeNow.setOnClickListener {
        dialo.dismiss()
        billingHelper.purchase(context as Activity, context.getString(R.string.in_app_key))
    }

    // The caller shows the returned dialog.
    return dialo
}
/**
 * Set by showPremiumDialog and invoked from its onPricesUpdated with the formatted price text.
 */
@JvmField
var priceListener: ((String) -> Unit)? = null
@JvmField
var onPremiumCallback: (() -> Unit)? = null

/**
 * Runs onComplete after an interstitial, or at once when the gate skips the ad. While
 * AppDelegate.adShowCount is below the bottom_tab_inter_clicked_count threshold, each call bumps
 * the counter and completes with no ad. Once the count reaches the threshold, every call tries an
 * ad, because the counter is not reset here. If the counter starts at 0 with a threshold of 2,
 * calls one and two pass straight through and the third tries an ad.
 */
fun Context.showInterstitialForBottomTab(onComplete: () -> Unit) {
    val maxCount = Analytics.count("bottom_tab_inter_clicked_count")
    val currentCount = AppDelegate.adShowCount
    if (currentCount >= maxCount) {
        val interAd = AppDelegate.loadedInterAd
        if (interAd != null) {
            setInterAdShowing(true)
            // If the held ad is not ready it is not shown, yet the listener is still attached, and
            // onComplete is left to that listener's callbacks.
            if (interAd.isLoaded()) {
                interAd.showAd(this as Activity, false)
            }
            // The listener is set after showAd. onDiasmiss and onFailed both run onComplete and
            // request the next ad, and onFailed also drops the held one.
            interAd.interAM?.setInterAdListener(object : InterAdListenerSimple {
                override fun onDiasmiss() {
                    onComplete.invoke()
                    loadInterstitialAd(this@showInterstitialForBottomTab)
                }

                override fun onAdShown(adName: String?) {
                    this@showInterstitialForBottomTab.logEventNoParam("bottom_tab_inter_shown")
                }

                override fun onFailed(adError: AdError?) {
                    onComplete.invoke()
                    AppDelegate.loadedInterAd = null
                    loadInterstitialAd(this@showInterstitialForBottomTab)
                }

                override fun onAdClicked() {
                }
            }
            )
        } else {
            // With no ad held, onComplete runs at once and loadInterstitialAd is asked for a fresh
            // ad.
            onComplete.invoke()
            AppDelegate.loadedInterAd = null
            loadInterstitialAd(this)
        }
    } else {
        AppDelegate.adShowCount++
        onComplete.invoke()
    }
}

/**
 * Same gate and ad flow as showInterstitialForBottomTab, but it counts in
 * AppDelegate.adLoadFailures against the ss_interstitial_clicked_count threshold. It does not call
 * setInterAdShowing and logs its own shown event.
 */
fun Context.showInterstitialForSsCount(onComplete: () -> Unit) {
    val maxCount = Analytics.count("ss_interstitial_clicked_count")
    val currentCount = AppDelegate.adLoadFailures
    if (currentCount >= maxCount) {

        val interAd = AppDelegate.loadedInterAd
            if (interAd != null) {
                if (interAd.isLoaded()) {
                    interAd.showAd(this as Activity,false)
                }
                interAd.interAM?.setInterAdListener(object : InterAdListenerSimple{
                    override fun onDiasmiss() {
                        onComplete.invoke()
                        loadInterstitialAd(this@showInterstitialForSsCount)
                    }

                    override fun onAdShown(adName: String?) {
                        this@showInterstitialForSsCount.logEventNoParam("player_inter_shown")
                    }

                    override fun onFailed(adError: AdError?) {
                        onComplete.invoke()
                        AppDelegate.loadedInterAd = null
                        loadInterstitialAd(this@showInterstitialForSsCount)
                    }

                    override fun onAdClicked() {
                    }
                }
                )
            } else {
                onComplete.invoke()
                AppDelegate.loadedInterAd = null
                loadInterstitialAd(this)
            }
    } else {
        AppDelegate.adLoadFailures++
        onComplete.invoke()
    }
}


@JvmField
var onSplashDone: (() -> Unit)? = null
@JvmField
var onSplashFailed: (() -> Unit)? = null


/**
 * True only when an active network exists and reports itself connected. Any exception while
 * asking, such as one for a missing network state permission, reads as false. A connected network
 * does not prove the internet is reachable.
 */
inline fun Context.isNetworkConnected():Boolean {
    return try {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
            .isConnected)
    } catch (e: Exception) {
        false
    }
}

/**
 * Reads the enabled notification listeners secure setting, a colon-separated list of flattened
 * component names such as "a.b/a.b.Listener:c.d/c.d.Other". Returns true when any entry belongs to
 * this package, whichever of its components that entry names. A null or empty setting, or only
 * unparsable entries, give false.
 */
inline fun Context.isNotificationAccessGranted() : Boolean {
    val pkgName: String = this.packageName
    val flat = Settings.Secure.getString(this.contentResolver, "enabled_notification_listeners")
    if (!TextUtils.isEmpty(flat)) {
        val names = flat.split(":").toTypedArray()
        for (name in names) {
            val cn = ComponentName.unflattenFromString(name)
            if (cn != null) {
                if (TextUtils.equals(pkgName, cn.packageName)) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Requests an interstitial only while Analytics.count for ss_interstitial_total_ads_count is at
 * least AppDelegate.adDisplayMode and no ad is held, so a call while an ad is held does nothing.
 * Each loaded ad is stored in AppDelegate.loadedInterAd. Below the threshold any held ad is
 * dropped.
 */
inline fun loadInterstitialAd(context: Context) {
        if (Analytics.count("ss_interstitial_total_ads_count") >= AppDelegate.adDisplayMode) {
            if (AppDelegate.loadedInterAd == null) {
                Log.e("-->","player inter ad null ")
                context.loadInterstitialAdWithDefaults(ADUnitPlacements.INTER_AD_MAIN, false, onEachLoaded = {AppDelegate.loadedInterAd = it}, {})

            }
        } else {
            AppDelegate.loadedInterAd = null
        }
}

@JvmField
var onLanguageChanged: ((Boolean) -> Unit)? = null
@JvmField
var onLanguageSelected: ((Boolean) -> Unit)? = null

/**
 * Calls setAdState(false), then opens the system screen where the user grants notification access
 * to NotificationListenService. The action depends on the version: from Android 11 it is the
 * detail page of this one listener, from Android 5.1 the list of all listeners, and below that a
 * plain action string. If no activity handles the intent, the exception is printed and nothing
 * opens.
 */
inline fun Context.openNotificationListenerSettings() {
    this.setAdState(false)
    val action: String?
    if (Build.VERSION.SDK_INT >= 30) action =
        "android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS" else if (Build.VERSION.SDK_INT >= 22) action =
        Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS else action =
        "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
    // Both ":settings:" extras hold the listener as a flattened "package/class" string, and they
    // are attached only below Android 11.
    val fragArgs = Bundle()
    val cn = this.packageName + "/" + NotificationListenService::class.java.name
    fragArgs.putString(":settings:fragment_args_key", cn)

    val intent : Intent

    if (Build.VERSION.SDK_INT >= 30) {
        // The Android 11 detail page takes the listener through
        // EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME, as a flattened component string.
        val cn1 = ComponentName(this, NotificationListenService::class.java)
        intent = Intent(action)
        intent.putExtra(
            Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME,
            cn1.flattenToString()
        )
    } else if (Build.VERSION.SDK_INT >= 22) {
        intent = Intent(action)
        intent.putExtra(":settings:fragment_args_key", cn)
        intent.putExtra(":settings:show_fragment_args", fragArgs)
    } else {
        intent = Intent(action)
        intent.putExtra(":settings:fragment_args_key", cn)
        intent.putExtra(":settings:show_fragment_args", fragArgs)
    }
    try {
        this.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Shows the rating dialog unless the activity is finishing. The stars play a short preset
 * animation. A rating below 3 sends the feedback mail with body "2", and any higher one opens the
 * store page for this package. Back and outside touches cancel the dialog.
 */
inline fun Activity.showRatingDialog() {
    if (isFinishing) {
        return
    }
    val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog_new)
    val inflater: LayoutInflater = this.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.rating_dialog_new, null)
    builder.setView(dialogView)
    builder.setCancelable(true)
    val okBtn = dialogView.findViewById<TextView>(R.id.ok)
    val simpleRatingBar = dialogView.findViewById<ScaleRatingBar>(R.id.srb_rating_bar)

    val alert = builder.create()

    val srbRatingBar = simpleRatingBar as ScaleRatingBar
    srbRatingBar.setFilledDrawableRes(R.drawable.ic_rate_1)
    srbRatingBar.setEmptyDrawableRes(R.drawable.ic_rate_grey)
    // Six main-thread posts 200 ms apart set the rating to 1, 2, 1.5, 1.4, 1.5 and 2, so it
    // settles at 2 after 1.2 s. They run even if the dialog closes first.
    Handler(Looper.getMainLooper()).postDelayed({
        srbRatingBar.rating = 1F
    }, 200)
    Handler(Looper.getMainLooper()).postDelayed({
        srbRatingBar.rating = 2F
    }, 400)
    Handler(Looper.getMainLooper()).postDelayed({
        srbRatingBar.setRating(1.5f)
    }, 600)
    Handler(Looper.getMainLooper()).postDelayed({
        srbRatingBar.setRating(1.4f)
    }, 800)
    Handler(Looper.getMainLooper()).postDelayed({
        srbRatingBar.setRating(1.5f)
    }, 1000)
    Handler(Looper.getMainLooper()).postDelayed({
        srbRatingBar.rating = 2F
    }, 1200)

    // okBtn is enabled only for a rating above 0. The filled icon follows bands: up to 2 gives
    // ic_rate_1, over 2 to 3 ic_rate_2, over 3 to 4 ic_rate_3, over 4 to 4.5 ic_rate_4, and above
    // 4.5 ic_rate_6. For example, 3.5 gets ic_rate_3.
    srbRatingBar.setOnRatingChangeListener { baseRatingBar, rating, fromUser ->
        okBtn.isEnabled = rating > 0
        if (rating <= 2)
            srbRatingBar.setFilledDrawableRes(R.drawable.ic_rate_1)
        else if (rating > 2 && rating <= 3)
            srbRatingBar.setFilledDrawableRes(R.drawable.ic_rate_2)
        else if (rating > 3 && rating <= 4)
            srbRatingBar.setFilledDrawableRes(R.drawable.ic_rate_3)
        else if (rating > 4 && rating <= 4.5)
            srbRatingBar.setFilledDrawableRes(R.drawable.ic_rate_4)
        else if (rating > 4.5)
            srbRatingBar.setFilledDrawableRes(R.drawable.ic_rate_6)
    }
    okBtn.setOnClickListener {

        // Since the animation settles at 2, tapping OK without touching the stars takes this
        // branch.
        if (srbRatingBar.rating < 3F) {
            alert.dismiss()
            // The dialog is dismissed first; sendFeedbackEmail gets no images and an empty onSent.
            sendFeedbackEmail(
                "2", this@showRatingDialog, null
            ) { }


        } else {
            // The market: URI targets an installed store app. When none handles it, the web
            // listing is opened instead, and then the dialog closes.
            val uri = Uri.parse("market://details?id=" + packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this@showRatingDialog.packageName)))
            }
            alert.dismiss()
        }
    }
    alert.show()
}
@JvmField
var onRatingShown: (() -> Unit)? = null
@JvmField
var onRatingDismissed: (() -> Unit)? = null
// Hooks the screens set and the code elsewhere calls; each holds at most one listener.
@JvmField
var onRetryClicked: (() -> Unit)? = null
@JvmField
var onSwitchesCleared: (() -> Unit)? = null
@JvmField
var onShareDeletedMedia: (() -> Unit)? = null
@JvmField
var onFontTextChanged: ((String) -> Unit)? = null
@JvmField
var pageChangeCallback: (() -> Unit)? = null
// True while the exit dialog is open.
@JvmField
var exitDialogShowing = false
@JvmField
var onRatingDone: (() -> Unit)? = null
@JvmField
var onRatingClosed: (() -> Unit)? = null
@JvmField
var stylishFontAction: (() -> Unit)? = null

// returns a copy with the given model moved to the front, or the same list when it is absent
fun Context.moveSelectedToTop(
    items: ArrayList<CountryCodeModel>,
    model: CountryCodeModel?
): ArrayList<CountryCodeModel> {
    // indexOf relies on CountryCodeModel.equals. For items [A, B, C, D] and model C, index is 2
    // and the result is [C] + [A, B] + [D] = [C, A, B, D]. A null model matches only a null
    // element.
    var index = items.indexOf(model)
    if (index >= 0) {
        val list = ArrayList<CountryCodeModel>(items.size)
        list.add(items[index])
        list.addAll(items.subList(0, index))
        index++
        list.addAll(items.subList(index, items.size))
        return list
    }
    return items
}


/**
 * Opens a chooser for an ACTION_SEND_MULTIPLE mail to the fixed feedback address and subject, with
 * string as the body and the given image URIs attached with read permission. If starting the
 * chooser throws ActivityNotFoundException, a toast is shown and onSent is not called.
 */
fun sendFeedbackEmail(string: String, activity: Activity, arrayListOfImage: ArrayList<Uri>?, onSent: () -> Unit) {
    val email = "feedback@studio.example"
    val subject = "Feedback for Status Saver"
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE) as Intent
    intent.type = "message/rfc822"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, string)
    if (arrayListOfImage != null) {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOfImage)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // setPackage narrows the chooser to the single package named here.
    intent.setPackage("com.google.android.gm")
    try {

        activity
            .startActivity(Intent.createChooser(intent, "Send mail..."))
        // onSent runs as soon as the chooser has started, before any mail is picked or sent.
        onSent.invoke()
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
    }
}
// storage permissions
@JvmField
val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
)

@JvmField
var onStoragePermissionChanged: ((Boolean) -> Unit)? = null

/**
 * Checks perms through Permissions.check and passes the outcome to onResult: true from onGranted,
 * false from onDenied. crossinline is needed because onResult is called from inside the object
 * expression rather than directly in the inline body.
 */
inline fun Activity.requestStoragePermissions(perms: Array<String>, crossinline onResult: (Boolean) -> Unit) {
    Permissions.check(this, perms, null, null, object : PermissionHandler() {
        override fun onDenied(context: Context?, deniedPermissions: java.util.ArrayList<String>?) {
            super.onDenied(context, deniedPermissions)
            onResult.invoke(false)
        }

        // This override and onJustBlocked add no onResult call, so a blocked outcome reaches
        // onResult only if the library goes on to call onDenied.
        override fun onBlocked(context: Context?, blockedList: java.util.ArrayList<String>?): Boolean {
            super.onBlocked(context, blockedList)
            return false
        }

        override fun onGranted() {
            onResult.invoke(true)
        }

        override fun onJustBlocked(
            context: Context?,
            justBlockedList: java.util.ArrayList<String>?,
            deniedPermissions: java.util.ArrayList<String>?
        ) {
            super.onJustBlocked(context, justBlockedList, deniedPermissions)
        }
    })
}

/**
 * Builds the path of the DeletedMedia folder in the app's private files dir without creating it.
 * It is not the deletedFolder that saveDeletedImage writes to.
 */
inline fun getDeletedMediaPath(context: Context) = "${context.filesDir.path}/DeletedMedia"


@JvmField
var onErrorShown: ((String) -> Unit)? = null
@JvmField
var onInterAdDismissed: (() -> Unit)? = null
/**
 * Only UI_MODE_NIGHT_YES counts as dark; no, undefined and any other value give false.
 */
inline fun Context.isDarkMode(): Boolean {
    return when (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }
}

/**
 * Builds the theme picker bottom sheet and returns it unshown. The stored choice is highlighted.
 * Tapping another row applies its night mode, recreates the activity when the shown mode must
 * change, stores the choice, sets themeChanged and calls onDismissCallback, then onThemeChanged.
 * Tapping the highlighted row only dismisses, and the light and dark rows log an event either way.
 */
inline fun Activity.showThemeBottomSheet(): BottomSheetDialog {
    val dialogView: View = this.layoutInflater.inflate(R.layout.theme_selection_bottom_sheet, null)
    val dialog =
        BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
    dialog.setContentView(dialogView)
    val ivSystemDefault = dialogView.findViewById<ImageView>(R.id.iv_system_default)
    val ivLightMode = dialogView.findViewById<ImageView>(R.id.iv_light_mode_select)
    val ivDarkMode = dialogView.findViewById<ImageView>(R.id.iv_dark_mode_select)
    val tvSystemDefault = dialogView.findViewById<TextView>(R.id.tv_system_default)
    val tvLightMode = dialogView.findViewById<TextView>(R.id.tv_light_mode_filter)
    val tvDarkMode = dialogView.findViewById<TextView>(R.id.tv_dark_mode_filter)
    val rlSystemDefault = dialogView.findViewById<RelativeLayout>(R.id.rl_system_default_select)
    val rlLightMode = dialogView.findViewById<RelativeLayout>(R.id.rl_light_mode_select)
    val rlDarkMode = dialogView.findViewById<RelativeLayout>(R.id.rl_dark_select)

    // The choice is read once, through PreferencesWrapper, when the sheet is built, while the
    // handlers below write the "status_saver" preferences directly.
    val theme = PreferencesWrapper(this.applicationContext).getInt("dl_theme_type")
    val behaviour = dialog.behavior
    // Opening fully expanded and skipping the collapsed state makes a drag down hide the sheet in
    // one step.
    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    behaviour.skipCollapsed = true

    // A stored value outside 0 to 2 highlights no row.
    when (theme) {
        0 -> {
            rlSystemDefault.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary15Percent))
            tvSystemDefault.setTextColor(ContextCompat.getColor(this, R.color.blackColor_100))
            ivSystemDefault.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
        }

        1 -> {
            rlLightMode.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary15Percent))
            tvLightMode.setTextColor(ContextCompat.getColor(this, R.color.blackColor_100))
            ivLightMode.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
        }

        2 -> {
            rlDarkMode.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary15Percent))
            tvDarkMode.setTextColor(ContextCompat.getColor(this, R.color.blackColor_100))
            ivDarkMode.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    rlSystemDefault.setOnClickListener {
        dialog.dismiss()
        if (theme != 0) {
            this.logEvent("dark_mode_system_default_selected")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            // The activity's current night bit decides whether to recreate. From forced light (1)
            // with the bit NO, the activity is recreated. From forced dark (2) with the bit YES,
            // the check skips the recreate.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    if (theme == 1) {
                        this.recreate()
                    }

                }

                Configuration.UI_MODE_NIGHT_YES -> {
                    if (theme != 2) {
                        this.recreate()
                    }

                }
            }
            // recreate() does not end this handler, so the choice is still written and the hooks
            // still run.
            val mPref = applicationContext.getSharedPreferences(
                "status_saver", Context.MODE_PRIVATE
            )
            mPref.edit()
                .putInt(
                    "dl_theme_type", 0
                ).apply()

            themeChanged = true
            onDismissCallback?.invoke()
            onThemeChanged?.invoke()
        }

    }
    rlLightMode.setOnClickListener {
        this.logEvent("light_mode_selected")

        // From forced dark (2) the mode switches and the activity is recreated at once. From
        // system default (0) that happens only when the screen is not already light. In both cases
        // 1 is stored and the hooks run.
        if (theme != 1) {
            if (theme != 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                this.recreate()
            } else {
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    this.recreate()
                }
            }
            val mPref = applicationContext.getSharedPreferences(
                "status_saver", Context.MODE_PRIVATE
            )
            mPref.edit().putInt("dl_theme_type", 1)
                .apply()

            themeChanged = true
            onDismissCallback?.invoke()
            onThemeChanged?.invoke()
        }
        dialog.dismiss()
    }
    rlDarkMode.setOnClickListener {
        this.logEvent("dark_mode_selected")

        // Mirrors the light handler: from forced light the mode switches and the activity is
        // recreated, and from system default only when the screen is not already dark.
        if (theme != 2) {
            if (theme != 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                this.recreate()
            } else {
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    this.recreate()
                }
            }
            val mPref = applicationContext.getSharedPreferences(
                "status_saver", Context.MODE_PRIVATE
            )
            mPref.edit().putInt(
                "dl_theme_type", 2
            ).apply()

            themeChanged = true
            onDismissCallback?.invoke()
            onThemeChanged?.invoke()
        }
        dialog.dismiss()
    }

    return dialog
}


/**
 * Returns false for a fixed set of notification texts, matched exactly and case-sensitively, and
 * for the empty string. Any other text gives true, even one that differs only in case or trailing
 * punctuation; for example "You" gives false while "you" gives true.
 */
inline fun isMeaningfulNotificationText(text: String): Boolean {
    return when (text) {
        "Waiting for Wi-Fi" -> false
        "Signal" -> false
        "DiscussBot" -> false
        "Checking for messages\u2026" -> false
        "Backup paused" -> false
        "Update Google Play services" -> false
        "Telegram" -> false
        "WhatsApp Web" -> false
        "Downloading documents" -> false
        "Downloading video" -> false
        "Restoring media" -> false
        "Backup in progress" -> false
        "" -> false
        "You" -> false
        "This message was deleted" -> false
        "Tap for more info" -> false
        "WhatsApp Web is currently active" -> false
        "Deleting messages\u2026" -> false
        "Finished backup" -> false
        "Checking for new messages" -> false
        "Qa: You" -> false
        "WhatsApp" -> false
        "This message was deleted." -> false
        else -> true
    }
}

/**
 * Logs at error level under the tag "-->", the same tag loadInterstitialAd uses.
 */
inline fun logError(message: String) {
    Log.e("-->", message)
}

fun setClickAction(view: View, action: () -> Unit) {
    view.setOnClickListener { action.invoke() }
}

/** A short toast, for callers that are not a BaseAdActivity. */
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Same short toast as showToast, typed for a BaseAdActivity.
 */
fun showShortToast(activity: BaseAdActivity, message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}


@JvmField
var onShareStarted: (() -> Unit)? = null
@JvmField
var onShareFinished: (() -> Unit)? = null
@JvmField
var onDownloadStarted: (() -> Unit)? = null
@JvmField
var onDownloadFinished: (() -> Unit)? = null
@JvmField
var onDownloadFailed: (() -> Unit)? = null
@JvmField
var onSettingsChanged: ((Boolean) -> Unit)? = null
@JvmField
var onPermissionDenied: (() -> Unit)? = null
@JvmField
var onPermissionGranted: (() -> Unit)? = null

/**
 * Stores newTheme, applies its night mode, and recreates activity when the shown mode must change.
 * It then sets themeChanged and calls onDismissCallback and onThemeChanged. For an unchanged theme
 * it returns before any write or callback. A newTheme outside 0 to 2 is still stored and still
 * fires the hooks, but changes no mode.
 */
inline fun applyThemeChange(activity : Activity , currentTheme: Int, newTheme: Int) {
    if (currentTheme == newTheme) return

    val prefs = activity.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
    prefs.edit().putInt("dl_theme_type", newTheme).apply()

    when (newTheme) {
        // The mode is set first, then the activity's current night bit is compared with the old
        // forced choice. From 2 with the bit NO the activity is recreated, and likewise from 1
        // with the bit YES; otherwise no recreate is called here.
        0 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            val mode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if ((mode == Configuration.UI_MODE_NIGHT_NO && currentTheme != 1) ||
                (mode == Configuration.UI_MODE_NIGHT_YES && currentTheme != 2)
            ) {
                activity.recreate()
            }
        }

        // Forced light recreates only when this activity is dark now. From system default on a
        // light screen, nothing is recreated and setDefaultNightMode is not called either.
        1 -> {
            if (activity.isDarkMode()) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                activity.recreate()
            }
        }

        // Mirrors the light case: the mode is set and the activity is recreated only when it is
        // not dark now.
        2 -> {
            if (!activity.isDarkMode()) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                activity.recreate()
            }
        }
    }

    themeChanged = true
    onDismissCallback?.invoke()
    onThemeChanged?.invoke()
}



@JvmField
var isNotificationShown: Boolean = false
@JvmField
var appType: StatuesAppType? = null

@JvmField
var onAdLoadedChanged: ((Boolean) -> Unit)? = null
@JvmField
var onInterAdShown: (() -> Unit)? = null
@JvmField
var onInterAdFailed: (() -> Unit)? = null
@JvmField
var onInterAdClicked: (() -> Unit)? = null
@JvmField
var onBannerLoaded: (() -> Unit)? = null
@JvmField
var onBannerFailed: (() -> Unit)? = null
@JvmField
var onNativeAdLoaded: (() -> Unit)? = null
@JvmField
var onNativeAdFailed: (() -> Unit)? = null
@JvmField
var onDownloadVideoDeleteShown: (() -> Unit)? = null
@JvmField
var onShareToDelete: (() -> Unit)? = null
@JvmField
var onTransparentStatusBarSet: (() -> Unit)? = null

@JvmField
var onFeedbackTextChanged: ((String) -> Unit)? = null
@JvmField
var onEmailSelected: ((String) -> Unit)? = null
@JvmField
var onPremiumStatusChanged: ((Boolean) -> Unit)? = null


@JvmField
var onMessageShown: ((String) -> Unit)? = null

// Hooks of the business status screen, set by WhatsappBusinessStatusMainFragmentX and cleared
// when its view goes.
@JvmField
var businessStatusDispatcher: ((statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel) -> Unit)? = null

@JvmField
var businessStatusCallback: Any? = null

@JvmField
var businessStatusAction: (() -> Unit)? = null

// Called after a WhatsApp status notification tap was handled (NotificationIntentHandler).
@JvmField
var onAdLoaded: (() -> Unit)? = null

// Called once the deleted media list was cleared (ClearDeletedMediaAction).
@JvmField
var onMediaCleared: (() -> Unit)? = null

// An action waiting for the next click of app/statusui/ClickHandler.
@JvmField
var pendingAction: (() -> Unit)? = null
