/*
 * Runs a screen where the user types a phone number and a message, picks a country dialing prefix
 * from a bottom sheet, and opens a chat in one of three messaging app packages through a VIEW
 * intent. onCreate inflates the layout, shows a cached native ad or starts loading one, builds the
 * country sheet, and attaches listener objects from other classes. Those listeners call back into
 * the public members (sendMessage, loadCountryCodes, showSendDialog) and read or replace the
 * shared state: selectedCountry, countryCodes, countryCodeAdapter, countryDialog and the sheet's
 * views. Every lateinit field is set in onCreate, so no listener may run before it.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities

import app.adapters.ChatActionClickListener
import app.adapters.ClickHandler2
import app.adapters.CountryCodeAdapter
import app.adapters.MultiClickListener
import ads.AdConfig
import app.ads2.BaseAdActivity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.all.adsmanagers.NativeAdPair
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ActivityDirectMessageBinding
import app.ui.binding.LayoutViewHolder
import app.dialogs.onEmptyList
import app.dialogs.moveSelectedToTop
import app.dialogs.showSnackbar
import app.listeners.ClearTextTouchListener
import app.listeners.ClickActionListener
import app.listeners.CountryCodeSelectAction
import app.listeners.CountrySearchTextWatcher
import app.listeners.DialogConfirmClickListener
import app.listeners.DirectMessageBackListener
import app.listeners.DirectMessageClickListener
import app.listeners.DirectMessageClickListener2
import app.listeners.DirectMessageInputClickListener
import app.listeners.DirectMessageWatcher
import app.listeners.HideDirectMessageDownloadAction
import app.listeners.HideDirectMessageFooterAction
import app.listeners.InitAppAction
import app.listeners.MessageTouchListener
import app.listeners.SendMessageClickListener
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.model.CountryCodeModel
import java.util.Collections
import java.util.Locale

/**
 * Ad handling such as isAdLoading and loadAds comes through the AppDelegate application object,
 * and the native ad container is in this screen's own layout.
 */
class DirectMessageActivity : BaseAdActivity() {
    /**
     * Set first thing in onCreate. Reading it before onCreate throws
     * UninitializedPropertyAccessException, and sendMessage, validatePhone and showSnackbar calls
     * all depend on it.
     */
    lateinit var fragmentBinding: ActivityDirectMessageBinding

    // The same views under the names the Java listeners read (set with fragmentBinding).
    @JvmField
    var binding: LayoutViewHolder? = null

    /**
     * These three views come from the country bottom sheet's inflated view, not from the activity
     * layout, so they exist only after onCreate builds the sheet.
     */
    lateinit var etSearchCountry: EditText
    lateinit var tvNoResult: TextView
    lateinit var rvCountryCodes: RecyclerView
    /**
     * Nullable and exposed as a Java field so listeners can reach it. The safe call in onCreate
     * skips wiring the click if the lookup finds nothing.
     */
    @JvmField
    var ivDone: ImageView? = null

    /**
     * MODE_NONE is 0 and is passed as the int argument to several listener constructors. Other
     * call sites pass the literal 1 to the same classes, so the int picks which behaviour a shared
     * listener class runs.
     */
    companion object {
        @JvmField
        val MODE_NONE = 0
    }

    /**
     * Created in onCreate and kept nullable, so code that shows or dismisses the sheet has to deal
     * with null.
     */
    @JvmField
    var countryDialog: BottomSheetDialog? = null
    /**
     * Created empty in onCreate. It holds rows only after loadCountryCodes calls setData.
     */
    lateinit var countryCodeAdapter: CountryCodeAdapter
    /**
     * Master list refilled by loadCountryCodes. That method clears it first, so repeated calls do
     * not pile up duplicates.
     */
    @JvmField
    var countryCodes = ArrayList<CountryCodeModel>()

    /**
     * sendMessage reads this object's phone code each time it runs, so a listener that replaces it
     * changes the prefix of the next message. The label under tvSelectedCountry is set from it
     * only once, in onCreate.
     */
    @JvmField
    var selectedCountry = CountryCodeModel("pk", "92", "Pakistan")
    /**
     * A separate instance with the same values, so replacing selectedCountry leaves this one as it
     * was.
     */
    @JvmField
    var defaultCountry = CountryCodeModel("pk", "92", "Pakistan")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and its viewHolder copied into binding before setContentView and
        // before any listener is built, so listeners constructed below see both fields set.
        fragmentBinding = ActivityDirectMessageBinding.inflate(layoutInflater)
        binding = fragmentBinding.viewHolder
        setContentView(fragmentBinding.root)

        // Logged on every onCreate, including recreation after a configuration change.
        Analytics.logEvent(this, "direct_message_screen_displayed")


        // Any exception from ad setup is caught and printed, so a failing ad never stops the rest
        // of onCreate from wiring the screen.
        try {
            // The static is read once into a local, so the null check and populate use the same
            // object even if another thread replaces AppDelegate.nativeAd.
            val preLoadedAd = AppDelegate.nativeAd

            if (preLoadedAd != null) {
                // The ad name is set before populate or load, so anything reading AdConfig.nativePlacement
                // during that call sees this screen's name.
                AdConfig.nativePlacement = "direct_msg_screen"

                // Wraps the cached ad and inflates it into nativeAdContainerMain with the
                // native_banner_new layout.
                NativeAdPair(preLoadedAd).populate(
                    this,
                    R.layout.native_banner_new,
                    fragmentBinding.nativeAdContainerMain
                )

                // After using the cached ad, a new load starts unless one is already running, so a
                // later screen can find a fresh ad.
                if (!(application as AppDelegate).isAdLoading())
                    (application as AppDelegate).loadAds()

            } else {

                // Here the local was null. The condition re-reads the static, so a load starts
                // when none is running, or when one is running but the static is still null:
                // loading true and nativeAd null gives false || true, which loads.
                if (!(application as AppDelegate).isAdLoading() || AppDelegate.nativeAd == null) {
                    // Set again in this branch because the earlier assignment only runs when a
                    // cached ad exists.
                    AdConfig.nativePlacement = "direct_msg_screen"

                    (application as AppDelegate).loadNativeAdMain(
                        fragmentBinding.nativeAdContainerMain,
                        R.layout.native_banner_new,
                        InitAppAction(this),
                        HideDirectMessageFooterAction(this)
                    )

                }

            }

        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The clear-text icon and back arrow each get this activity and MODE_NONE. The same two
        // classes are built with 1 for the country row and the sheet's done button further down.
        fragmentBinding.ivClearText.setOnClickListener(DirectMessageInputClickListener(this, MODE_NONE))
        fragmentBinding.ivBack.setOnClickListener(DirectMessageBackListener(this, MODE_NONE))

        // The premium icon uses DirectMessageClickListener with 1, while the first app row uses
        // the same class with MODE_NONE.
        fragmentBinding.ivToolbarPremium.setOnClickListener(DirectMessageClickListener(this, 1))

        // The watcher gets the activity, so it can react to each text change with any of the
        // activity's members.
        fragmentBinding.message.addTextChangedListener(DirectMessageWatcher(this))
        fragmentBinding.message.setOnTouchListener(MessageTouchListener())


        // The three app rows use three different listener classes. sendMessage picks a package by
        // type 1, 2 or 3, and which row leads to which type is decided inside those listeners.
        fragmentBinding.rlWhatsapp.setOnClickListener(DirectMessageClickListener(this, MODE_NONE))
        fragmentBinding.rlWhatsappBusiness.setOnClickListener(ClickHandler2(1,this))
        fragmentBinding.rlGbWhatsapp.setOnClickListener(DirectMessageClickListener2(this, MODE_NONE))

        // Checked once here, so the icon stays as set until the activity is created again.
        fragmentBinding.ivToolbarPremium.visibility = if (Analytics.isPremium(this)) View.GONE else View.VISIBLE

        // onEmptyList is a top-level property in app.dialogs. This assignment replaces whatever
        // another screen stored there, and the stored action holds a reference to this activity.
        onEmptyList = HideDirectMessageDownloadAction(this)

        // country codes
        val bottomSheetView: View = layoutInflater.inflate(R.layout.country_code_dialog_new, null)
        // The sheet is built once per onCreate and reused. Its content is the view inflated with a
        // null parent, so the dialog supplies the layout params.
        countryDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme_transparent)
        countryDialog?.setContentView(bottomSheetView)

        // The sheet opens fully expanded, and isHideable false means dragging it down cannot hide
        // it. The next two calls still let an outside tap or the back key cancel it.
        val behavior: BottomSheetBehavior<*>? = countryDialog?.behavior
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false


        }
        countryDialog?.setCanceledOnTouchOutside(true)
        countryDialog?.setCancelable(true)


        // These lookups must come after the sheet view is inflated and before the adapter and
        // search watcher are set up below, since both use these fields.
        this.rvCountryCodes =
            bottomSheetView.findViewById(R.id.recycler_countryDialog)
        this.etSearchCountry = bottomSheetView.findViewById(R.id.edit_text_search)
        this.tvNoResult = bottomSheetView.findViewById(R.id.textView_noresult)

        val lyMain: ConstraintLayout = bottomSheetView.findViewById(R.id.ly_main)
        this.ivDone = bottomSheetView.findViewById(R.id.iv_done)

        // A tap on the sheet's root layout goes to DirectMessageClickListener2 with 1, while the
        // third app row uses the same class with MODE_NONE.
        lyMain.setOnClickListener(DirectMessageClickListener2(this, 1))
        fragmentBinding.rlCountryCode.setOnClickListener(DirectMessageInputClickListener(this, 1))
        //selected country code

        val countryCode = selectedCountry.countryNameCode.uppercase(Locale.getDefault())
        // The label is the uppercased name code, a space, a plus sign and the phone code. With the
        // default "pk" and "92" it reads "PK +92". Uppercase follows the device's default locale.
        fragmentBinding.tvSelectedCountry.text = "$countryCode +${selectedCountry.countryPhoneCode}"

        // The adapter starts with no data. Rows appear only after loadCountryCodes runs, which a
        // listener has to call.
        countryCodeAdapter = CountryCodeAdapter(this)
        rvCountryCodes.layoutManager = LinearLayoutManager(this)
        rvCountryCodes.adapter = countryCodeAdapter
        // CountryCodeSelectAction holds this activity, so a row tap can update selectedCountry and
        // the views here.
        countryCodeAdapter.setListener(CountryCodeSelectAction(this))

        ivDone?.setOnClickListener(DirectMessageBackListener(this, 1))

        // The watcher gets both the activity and the field, so it can filter using countryCodes
        // and the adapter as the query changes.
        etSearchCountry.addTextChangedListener(
            CountrySearchTextWatcher(
                this,
                etSearchCountry
            )
        )

        // ClearTextTouchListener gets the same field it is attached to, so a touch can act on that
        // field's text.
        etSearchCountry.setOnTouchListener(ClearTextTouchListener(etSearchCountry))


    }

    /**
     * Returns false and shows the please_enter_number snackbar in vSnack only when the string has
     * length 0. Any other text passes, including "   " or letters, because nothing checks digits
     * or trims spaces.
     */
    fun validatePhone(phone: String): Boolean {
        if (phone.isEmpty() || phone == "") {
            val message = getString(R.string.please_enter_number)
            showSnackbar(0, fragmentBinding.vSnack, message)
            return false

        } else {

            return true

        }
    }

    /**
     * Shared by the listeners for the three app rows. type 1, 2 and 3 each pick one package,
     * analytics pair and error string, and any other type does nothing after validation. The
     * number is the selected phone code followed by the typed text: "92" and "3001234567" give
     * "923001234567", placed after phone= in the send link.
     */
    fun sendMessage(type: Int) {

        // Despite its name, countryPhoneCode holds the number typed into etPhone. The prefix comes
        // only from selectedCountry.
        val countryPhoneCode = fragmentBinding.etPhone.text.toString()
        val phone = "${selectedCountry.countryPhoneCode}${countryPhoneCode}"
        val message = fragmentBinding.message.text.toString()

        // Only the typed part is checked, so an empty etPhone stops the send even though the
        // prefix alone is not empty.
        if (validatePhone(countryPhoneCode)) {
            if (type == 1) {
                try {
                    Analytics.logEvent(this, "direct_whatsapp_selected")

                    // Each branch builds the same link and differs only in the package, the event
                    // names and the not-installed string.
                    val intent = Intent(Intent.ACTION_VIEW)
                    // setPackage limits the intent to that one package. If the package is missing,
                    // startActivity throws ActivityNotFoundException, which the catch turns into a
                    // snackbar.
                    intent.setPackage("com.whatsapp")
                    val builder = StringBuilder()
                    builder.append("http://api.whatsapp.com/send?phone=")
                    builder.append(phone)
                    // Uri.encode escapes the message so spaces or an ampersand do not break the
                    // query: "hi & bye" becomes "hi%20%26%20bye".
                    builder.append("&text=${Uri.encode(message)}")
                    intent.data = Uri.parse(builder.toString())
                    startActivity(intent)

                    Analytics.logEvent(this, "direct_message_wa")

                    // The fields are cleared only after startActivity returns without throwing, so
                    // a failed send keeps the user's text.
                    fragmentBinding.message.setText("")
                    fragmentBinding.etPhone.setText("")


                } catch (e: Exception) {
                    e.printStackTrace()
                    // Named message2 because message is already in scope.
                    val message2 = getString(R.string.whatsapp_is_not_installed)
                    showSnackbar(0, fragmentBinding.vSnack, message2)

                }
                // whatsapp business
            } else if (type == 2) {

                try {
                    Analytics.logEvent(this, "direct_whatsapp_business_selected")

                    val intent = Intent(Intent.ACTION_VIEW)
                    // Same flow as type 1, with a different target package, event names and error
                    // string.
                    intent.setPackage("com.whatsapp.w4b")
                    val builder = StringBuilder()
                    builder.append("http://api.whatsapp.com/send?phone=")
                    builder.append(phone)
                    builder.append("&text=${Uri.encode(message)}")
                    intent.data = Uri.parse(builder.toString())
                    startActivity(intent)

                    Analytics.logEvent(this, "direct_message_WB")
                    fragmentBinding.message.setText("")
                    fragmentBinding.etPhone.setText("")


                } catch (e: Exception) {
                    e.printStackTrace()
                    val message2 = getString(R.string.business_whatsapp_is_not_installed)
                    showSnackbar(0, fragmentBinding.vSnack, message2)

                }
                //gb whatsapp
            } else if (type == 3) {

                try {
                    Analytics.logEvent(this, "direct_gb_whatsapp_selected")

                    val intent = Intent(Intent.ACTION_VIEW)
                    // Same flow again for type 3. Its catch declares its own message, which
                    // shadows the outer one only inside that block.
                    intent.setPackage("com.gbwhatsapp")
                    val builder = StringBuilder()
                    builder.append("http://api.whatsapp.com/send?phone=")
                    builder.append(phone)
                    builder.append("&text=${Uri.encode(message)}")
                    intent.data = Uri.parse(builder.toString())
                    startActivity(intent)

                    Analytics.logEvent(this, "direct_message_gb")
                    fragmentBinding.message.setText("")
                    fragmentBinding.etPhone.setText("")

                } catch (e: Exception) {
                    e.printStackTrace()

                    val message = getString(R.string.gb_whatsapp_is_not_installed)
                    showSnackbar(0, fragmentBinding.vSnack, message)

                }
            }
        }
    }


    /**
     * Builds a new dialog on each call that shows bodyTitle and link, then gives every control a
     * listener object that keeps the dialog, this activity and, where needed, type or link. With
     * setCancelable(false), back and outside taps do not close it, so closing it is left to those
     * listeners.
     */
    fun showSendDialog(
        type: Int,
        activity: DirectMessageActivity,
        bodyTitle: String,
        link: String
    ) {

        // The dialog's look comes from CustomAlertDialogDirectMessage, and its views come from
        // send_direct_messgae_dialog.
        val dialog = Dialog(activity, R.style.CustomAlertDialogDirectMessage)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.send_direct_messgae_dialog)

        // Each lookup is assigned to a non-null type, so a layout missing one of these ids throws
        // NullPointerException here, before the dialog is shown.
        val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
        val tvLink: TextView = dialog.findViewById(R.id.tvLink)
        val vLink: View = dialog.findViewById(R.id.vLink)
        val tvSendMessage: TextView = dialog.findViewById(R.id.tvSendMessage)
        val tvShareLink: TextView = dialog.findViewById(R.id.tvShareLink)
        val ivCopyText: ImageView = dialog.findViewById(R.id.ivCopyText)
        val ivCloseDialog: ImageView = dialog.findViewById(R.id.ivCloseDialog)


        tvTitle.text = bodyTitle

        tvLink.text = link


        // The type the caller passed goes to the confirm listener, so the choice of app survives
        // through the dialog.
        vLink.setOnClickListener(DialogConfirmClickListener(dialog, this, type))

        ivCloseDialog.setOnClickListener(ChatActionClickListener(activity, 2, dialog))

        // The share and copy listeners get the same link string that is displayed in tvLink.
        tvShareLink.setOnClickListener(ClickActionListener(activity, dialog, link, this, 0))

        tvSendMessage.setOnClickListener(SendMessageClickListener(activity, dialog, this, type))

        ivCopyText.setOnClickListener(MultiClickListener(activity, this, link, 2))




        // Shown only after every listener is attached, so no tap can reach an unwired control.
        dialog.show()

    }

    /**
     * Rebuilds the whole country list on each call, sorts it by name, moves selectedCountry to the
     * front with moveSelectedToTop, and passes the result to the adapter along with the current
     * selection. It needs rvCountryCodes and countryCodeAdapter, so it must run after onCreate.
     */
    fun loadCountryCodes() {


        // Clearing first makes repeated calls leave exactly one copy of each entry.
        countryCodes.clear()


        // Each entry is a lowercase name code, a phone code without the plus sign, and a display
        // name. Phone codes repeat, for example "1" appears for many entries, so the list cannot
        // be looked up by phone code alone. The insertion order has no effect because the list is
        // sorted below.
        countryCodes.add(CountryCodeModel("ad", "376", "Andorra"))
        countryCodes.add(CountryCodeModel("ae", "971", "United Arab Emirates (UAE)"))
        countryCodes.add(CountryCodeModel("af", "93", "Afghanistan"))
        countryCodes.add(CountryCodeModel("ag", "1", "Antigua and Barbuda"))
        countryCodes.add(CountryCodeModel("ai", "1", "Anguilla"))
        countryCodes.add(CountryCodeModel("al", "355", "Albania"))
        countryCodes.add(CountryCodeModel("am", "374", "Armenia"))
        countryCodes.add(CountryCodeModel("ao", "244", "Angola"))
        countryCodes.add(CountryCodeModel("aq", "672", "Antarctica"))
        countryCodes.add(CountryCodeModel("ar", "54", "Argentina"))
        countryCodes.add(CountryCodeModel("as", "1", "American Samoa"))
        countryCodes.add(CountryCodeModel("at", "43", "Austria"))
        countryCodes.add(CountryCodeModel("au", "61", "Australia"))
        countryCodes.add(CountryCodeModel("aw", "297", "Aruba"))
        countryCodes.add(CountryCodeModel("ax", "358", "\u00c5land Islands"))
        countryCodes.add(CountryCodeModel("az", "994", "Azerbaijan"))
        countryCodes.add(CountryCodeModel("ba", "387", "Bosnia And Herzegovina"))
        countryCodes.add(CountryCodeModel("bb", "1", "Barbados"))
        countryCodes.add(CountryCodeModel("bd", "880", "Bangladesh"))
        countryCodes.add(CountryCodeModel("be", "32", "Belgium"))
        countryCodes.add(CountryCodeModel("bf", "226", "Burkina Faso"))
        countryCodes.add(CountryCodeModel("bg", "359", "Bulgaria"))
        countryCodes.add(CountryCodeModel("bh", "973", "Bahrain"))
        countryCodes.add(CountryCodeModel("bi", "257", "Burundi"))
        countryCodes.add(CountryCodeModel("bj", "229", "Benin"))
        countryCodes.add(CountryCodeModel("bl", "590", "Saint Barth\u00e9lemy"))
        countryCodes.add(CountryCodeModel("bm", "1", "Bermuda"))
        countryCodes.add(CountryCodeModel("bn", "673", "Brunei Darussalam"))
        countryCodes.add(CountryCodeModel("bo", "591", "Bolivia, Plurinational State Of"))
        countryCodes.add(CountryCodeModel("br", "55", "Brazil"))
        countryCodes.add(CountryCodeModel("bs", "1", "Bahamas"))
        countryCodes.add(CountryCodeModel("bt", "975", "Bhutan"))
        countryCodes.add(CountryCodeModel("bw", "267", "Botswana"))
        countryCodes.add(CountryCodeModel("by", "375", "Belarus"))
        countryCodes.add(CountryCodeModel("bz", "501", "Belize"))
        countryCodes.add(CountryCodeModel("ca", "1", "Canada"))
        countryCodes.add(CountryCodeModel("cc", "61", "Cocos (keeling) Islands"))
        countryCodes.add(CountryCodeModel("cd", "243", "Congo, The Democratic Republic Of The"))
        countryCodes.add(CountryCodeModel("cf", "236", "Central African Republic"))
        countryCodes.add(CountryCodeModel("cg", "242", "Congo"))
        countryCodes.add(CountryCodeModel("ch", "41", "Switzerland"))
        countryCodes.add(CountryCodeModel("ci", "225", "C\u00f4te D'ivoire"))
        countryCodes.add(CountryCodeModel("ck", "682", "Cook Islands"))
        countryCodes.add(CountryCodeModel("cl", "56", "Chile"))
        countryCodes.add(CountryCodeModel("cm", "237", "Cameroon"))
        countryCodes.add(CountryCodeModel("cn", "86", "China"))
        countryCodes.add(CountryCodeModel("co", "57", "Colombia"))
        countryCodes.add(CountryCodeModel("cr", "506", "Costa Rica"))
        countryCodes.add(CountryCodeModel("cu", "53", "Cuba"))
        countryCodes.add(CountryCodeModel("cv", "238", "Cape Verde"))
        countryCodes.add(CountryCodeModel("cw", "599", "Cura\u00e7ao"))
        countryCodes.add(CountryCodeModel("cx", "61", "Christmas Island"))
        countryCodes.add(CountryCodeModel("cy", "357", "Cyprus"))
        countryCodes.add(CountryCodeModel("cz", "420", "Czech Republic"))
        countryCodes.add(CountryCodeModel("de", "49", "Germany"))
        countryCodes.add(CountryCodeModel("dj", "253", "Djibouti"))
        countryCodes.add(CountryCodeModel("dk", "45", "Denmark"))
        countryCodes.add(CountryCodeModel("dm", "1", "Dominica"))
        countryCodes.add(CountryCodeModel("do", "1", "Dominican Republic"))
        countryCodes.add(CountryCodeModel("dz", "213", "Algeria"))
        countryCodes.add(CountryCodeModel("ec", "593", "Ecuador"))
        countryCodes.add(CountryCodeModel("ee", "372", "Estonia"))
        countryCodes.add(CountryCodeModel("eg", "20", "Egypt"))
        countryCodes.add(CountryCodeModel("er", "291", "Eritrea"))
        countryCodes.add(CountryCodeModel("es", "34", "Spain"))
        countryCodes.add(CountryCodeModel("et", "251", "Ethiopia"))
        countryCodes.add(CountryCodeModel("fi", "358", "Finland"))
        countryCodes.add(CountryCodeModel("fj", "679", "Fiji"))
        countryCodes.add(CountryCodeModel("fk", "500", "Falkland Islands (malvinas)"))
        countryCodes.add(CountryCodeModel("fm", "691", "Micronesia, Federated States Of"))
        countryCodes.add(CountryCodeModel("fo", "298", "Faroe Islands"))
        countryCodes.add(CountryCodeModel("fr", "33", "France"))
        countryCodes.add(CountryCodeModel("ga", "241", "Gabon"))
        countryCodes.add(CountryCodeModel("gb", "44", "United Kingdom"))
        countryCodes.add(CountryCodeModel("gd", "1", "Grenada"))
        countryCodes.add(CountryCodeModel("ge", "995", "Georgia"))
        countryCodes.add(CountryCodeModel("gf", "594", "French Guyana"))
        countryCodes.add(CountryCodeModel("gh", "233", "Ghana"))
        countryCodes.add(CountryCodeModel("gi", "350", "Gibraltar"))
        countryCodes.add(CountryCodeModel("gl", "299", "Greenland"))
        countryCodes.add(CountryCodeModel("gm", "220", "Gambia"))
        countryCodes.add(CountryCodeModel("gn", "224", "Guinea"))
        countryCodes.add(CountryCodeModel("gp", "590", "Guadeloupe"))
        countryCodes.add(CountryCodeModel("gq", "240", "Equatorial Guinea"))
        countryCodes.add(CountryCodeModel("gr", "30", "Greece"))
        countryCodes.add(CountryCodeModel("gt", "502", "Guatemala"))
        countryCodes.add(CountryCodeModel("gu", "1", "Guam"))
        countryCodes.add(CountryCodeModel("gw", "245", "Guinea-bissau"))
        countryCodes.add(CountryCodeModel("gy", "592", "Guyana"))
        countryCodes.add(CountryCodeModel("hk", "852", "Hong Kong"))
        countryCodes.add(CountryCodeModel("hn", "504", "Honduras"))
        countryCodes.add(CountryCodeModel("hr", "385", "Croatia"))
        countryCodes.add(CountryCodeModel("ht", "509", "Haiti"))
        countryCodes.add(CountryCodeModel("hu", "36", "Hungary"))
        countryCodes.add(CountryCodeModel("id", "62", "Indonesia"))
        countryCodes.add(CountryCodeModel("ie", "353", "Ireland"))
        countryCodes.add(CountryCodeModel("il", "972", "Israel"))
        countryCodes.add(CountryCodeModel("im", "44", "Isle Of Man"))
        countryCodes.add(CountryCodeModel("is", "354", "Iceland"))
        countryCodes.add(CountryCodeModel("in", "91", "India"))
        countryCodes.add(CountryCodeModel("io", "246", "British Indian Ocean Territory"))
        countryCodes.add(CountryCodeModel("iq", "964", "Iraq"))
        countryCodes.add(CountryCodeModel("ir", "98", "Iran, Islamic Republic Of"))
        countryCodes.add(CountryCodeModel("it", "39", "Italy"))
        countryCodes.add(CountryCodeModel("je", "44", "Jersey "))
        countryCodes.add(CountryCodeModel("jm", "1", "Jamaica"))
        countryCodes.add(CountryCodeModel("jo", "962", "Jordan"))
        countryCodes.add(CountryCodeModel("jp", "81", "Japan"))
        countryCodes.add(CountryCodeModel("ke", "254", "Kenya"))
        countryCodes.add(CountryCodeModel("kg", "996", "Kyrgyzstan"))
        countryCodes.add(CountryCodeModel("kh", "855", "Cambodia"))
        countryCodes.add(CountryCodeModel("ki", "686", "Kiribati"))
        countryCodes.add(CountryCodeModel("km", "269", "Comoros"))
        countryCodes.add(CountryCodeModel("kn", "1", "Saint Kitts and Nevis"))
        countryCodes.add(CountryCodeModel("kp", "850", "North Korea"))
        countryCodes.add(CountryCodeModel("kr", "82", "South Korea"))
        countryCodes.add(CountryCodeModel("kw", "965", "Kuwait"))
        countryCodes.add(CountryCodeModel("ky", "1", "Cayman Islands"))
        countryCodes.add(CountryCodeModel("kz", "7", "Kazakhstan"))
        countryCodes.add(CountryCodeModel("la", "856", "Lao People's Democratic Republic"))
        countryCodes.add(CountryCodeModel("lb", "961", "Lebanon"))
        countryCodes.add(CountryCodeModel("lc", "1", "Saint Lucia"))
        countryCodes.add(CountryCodeModel("li", "423", "Liechtenstein"))
        countryCodes.add(CountryCodeModel("lk", "94", "Sri Lanka"))
        countryCodes.add(CountryCodeModel("lr", "231", "Liberia"))
        countryCodes.add(CountryCodeModel("ls", "266", "Lesotho"))
        countryCodes.add(CountryCodeModel("lt", "370", "Lithuania"))
        countryCodes.add(CountryCodeModel("lu", "352", "Luxembourg"))
        countryCodes.add(CountryCodeModel("lv", "371", "Latvia"))
        countryCodes.add(CountryCodeModel("ly", "218", "Libya"))
        countryCodes.add(CountryCodeModel("ma", "212", "Morocco"))
        countryCodes.add(CountryCodeModel("mc", "377", "Monaco"))
        countryCodes.add(CountryCodeModel("md", "373", "Moldova, Republic Of"))
        countryCodes.add(CountryCodeModel("me", "382", "Montenegro"))
        countryCodes.add(CountryCodeModel("mf", "590", "Saint Martin"))
        countryCodes.add(CountryCodeModel("mg", "261", "Madagascar"))
        countryCodes.add(CountryCodeModel("mh", "692", "Marshall Islands"))
        countryCodes.add(CountryCodeModel("mk", "389", "Macedonia (FYROM)"))
        countryCodes.add(CountryCodeModel("ml", "223", "Mali"))
        countryCodes.add(CountryCodeModel("mm", "95", "Myanmar"))
        countryCodes.add(CountryCodeModel("mn", "976", "Mongolia"))
        countryCodes.add(CountryCodeModel("mo", "853", "Macau"))
        countryCodes.add(CountryCodeModel("mp", "1", "Northern Mariana Islands"))
        countryCodes.add(CountryCodeModel("mq", "596", "Martinique"))
        countryCodes.add(CountryCodeModel("mr", "222", "Mauritania"))
        countryCodes.add(CountryCodeModel("ms", "1", "Montserrat"))
        countryCodes.add(CountryCodeModel("mt", "356", "Malta"))
        countryCodes.add(CountryCodeModel("mu", "230", "Mauritius"))
        countryCodes.add(CountryCodeModel("mv", "960", "Maldives"))
        countryCodes.add(CountryCodeModel("mw", "265", "Malawi"))
        countryCodes.add(CountryCodeModel("mx", "52", "Mexico"))
        countryCodes.add(CountryCodeModel("my", "60", "Malaysia"))
        countryCodes.add(CountryCodeModel("mz", "258", "Mozambique"))
        countryCodes.add(CountryCodeModel("na", "264", "Namibia"))
        countryCodes.add(CountryCodeModel("nc", "687", "New Caledonia"))
        countryCodes.add(CountryCodeModel("ne", "227", "Niger"))
        countryCodes.add(CountryCodeModel("nf", "672", "Norfolk Islands"))
        countryCodes.add(CountryCodeModel("ng", "234", "Nigeria"))
        countryCodes.add(CountryCodeModel("ni", "505", "Nicaragua"))
        countryCodes.add(CountryCodeModel("nl", "31", "Netherlands"))
        countryCodes.add(CountryCodeModel("no", "47", "Norway"))
        countryCodes.add(CountryCodeModel("np", "977", "Nepal"))
        countryCodes.add(CountryCodeModel("nr", "674", "Nauru"))
        countryCodes.add(CountryCodeModel("nu", "683", "Niue"))
        countryCodes.add(CountryCodeModel("nz", "64", "New Zealand"))
        countryCodes.add(CountryCodeModel("om", "968", "Oman"))
        countryCodes.add(CountryCodeModel("pa", "507", "Panama"))
        countryCodes.add(CountryCodeModel("pe", "51", "Peru"))
        countryCodes.add(CountryCodeModel("pf", "689", "French Polynesia"))
        countryCodes.add(CountryCodeModel("pg", "675", "Papua New Guinea"))
        countryCodes.add(CountryCodeModel("ph", "63", "Philippines"))
        countryCodes.add(CountryCodeModel("pk", "92", "Pakistan"))
        countryCodes.add(CountryCodeModel("pl", "48", "Poland"))
        countryCodes.add(CountryCodeModel("pm", "508", "Saint Pierre And Miquelon"))
        countryCodes.add(CountryCodeModel("pn", "870", "Pitcairn Islands"))
        countryCodes.add(CountryCodeModel("pr", "1", "Puerto Rico"))
        countryCodes.add(CountryCodeModel("ps", "970", "Palestine"))
        countryCodes.add(CountryCodeModel("pt", "351", "Portugal"))
        countryCodes.add(CountryCodeModel("pw", "680", "Palau"))
        countryCodes.add(CountryCodeModel("py", "595", "Paraguay"))
        countryCodes.add(CountryCodeModel("qa", "974", "Qatar"))
        countryCodes.add(CountryCodeModel("re", "262", "R\u00e9union"))
        countryCodes.add(CountryCodeModel("ro", "40", "Romania"))
        countryCodes.add(CountryCodeModel("rs", "381", "Serbia"))
        countryCodes.add(CountryCodeModel("ru", "7", "Russian Federation"))
        countryCodes.add(CountryCodeModel("rw", "250", "Rwanda"))
        countryCodes.add(CountryCodeModel("sa", "966", "Saudi Arabia"))
        countryCodes.add(CountryCodeModel("sb", "677", "Solomon Islands"))
        countryCodes.add(CountryCodeModel("sc", "248", "Seychelles"))
        countryCodes.add(CountryCodeModel("sd", "249", "Sudan"))
        countryCodes.add(CountryCodeModel("se", "46", "Sweden"))
        countryCodes.add(CountryCodeModel("sg", "65", "Singapore"))
        countryCodes.add(CountryCodeModel("sh", "290", "Saint Helena, Ascension And Tristan Da Cunha"))
        countryCodes.add(CountryCodeModel("si", "386", "Slovenia"))
        countryCodes.add(CountryCodeModel("sk", "421", "Slovakia"))
        countryCodes.add(CountryCodeModel("sl", "232", "Sierra Leone"))
        countryCodes.add(CountryCodeModel("sm", "378", "San Marino"))
        countryCodes.add(CountryCodeModel("sn", "221", "Senegal"))
        countryCodes.add(CountryCodeModel("so", "252", "Somalia"))
        countryCodes.add(CountryCodeModel("sr", "597", "Suriname"))
        countryCodes.add(CountryCodeModel("ss", "211", "South Sudan"))
        countryCodes.add(CountryCodeModel("st", "239", "Sao Tome And Principe"))
        countryCodes.add(CountryCodeModel("sv", "503", "El Salvador"))
        countryCodes.add(CountryCodeModel("sx", "1", "Sint Maarten"))
        countryCodes.add(CountryCodeModel("sy", "963", "Syrian Arab Republic"))
        countryCodes.add(CountryCodeModel("sz", "268", "Swaziland"))
        countryCodes.add(CountryCodeModel("tc", "1", "Turks and Caicos Islands"))
        countryCodes.add(CountryCodeModel("td", "235", "Chad"))
        countryCodes.add(CountryCodeModel("tg", "228", "Togo"))
        countryCodes.add(CountryCodeModel("th", "66", "Thailand"))
        countryCodes.add(CountryCodeModel("tj", "992", "Tajikistan"))
        countryCodes.add(CountryCodeModel("tk", "690", "Tokelau"))
        countryCodes.add(CountryCodeModel("tl", "670", "Timor-leste"))
        countryCodes.add(CountryCodeModel("tm", "993", "Turkmenistan"))
        countryCodes.add(CountryCodeModel("tn", "216", "Tunisia"))
        countryCodes.add(CountryCodeModel("to", "676", "Tonga"))
        countryCodes.add(CountryCodeModel("tr", "90", "Turkey"))
        countryCodes.add(CountryCodeModel("tt", "1", "Trinidad &amp; Tobago"))
        countryCodes.add(CountryCodeModel("tv", "688", "Tuvalu"))
        countryCodes.add(CountryCodeModel("tw", "886", "Taiwan"))
        countryCodes.add(CountryCodeModel("tz", "255", "Tanzania, United Republic Of"))
        countryCodes.add(CountryCodeModel("ua", "380", "Ukraine"))
        countryCodes.add(CountryCodeModel("ug", "256", "Uganda"))
        countryCodes.add(CountryCodeModel("us", "1", "United States"))
        countryCodes.add(CountryCodeModel("uy", "598", "Uruguay"))
        countryCodes.add(CountryCodeModel("uz", "998", "Uzbekistan"))
        countryCodes.add(CountryCodeModel("va", "379", "Holy See (vatican City State)"))
        countryCodes.add(CountryCodeModel("vc", "1", "Saint Vincent &amp; The Grenadines"))
        countryCodes.add(CountryCodeModel("ve", "58", "Venezuela, Bolivarian Republic Of"))
        countryCodes.add(CountryCodeModel("vg", "1", "British Virgin Islands"))
        countryCodes.add(CountryCodeModel("vi", "1", "US Virgin Islands"))
        countryCodes.add(CountryCodeModel("vn", "84", "Vietnam"))
        countryCodes.add(CountryCodeModel("vu", "678", "Vanuatu"))
        countryCodes.add(CountryCodeModel("wf", "681", "Wallis And Futuna"))
        countryCodes.add(CountryCodeModel("ws", "685", "Samoa"))
        countryCodes.add(CountryCodeModel("xk", "383", "Kosovo"))
        countryCodes.add(CountryCodeModel("ye", "967", "Yemen"))
        countryCodes.add(CountryCodeModel("yt", "262", "Mayotte"))
        countryCodes.add(CountryCodeModel("za", "27", "South Africa"))
        countryCodes.add(CountryCodeModel("zm", "260", "Zambia"))
        countryCodes.add(CountryCodeModel("zw", "263", "Zimbabwe"))

        // With zero or one entry there is nothing to order. Collections.sort is stable, so entries
        // that compare equal keep their insertion order.
        if (countryCodes.size > 1) {
            // The order is by display name, not by name code. Because the comparison is by char
            // value, a name that starts with the escaped non-ASCII letter sorts after every name
            // starting with A to Z.
            Collections.sort(countryCodes, CountryNameComparator())
        }

        // Scrolling to position 0 before the data changes makes the list open at its first row,
        // which is where moveSelectedToTop puts the current selection.
        rvCountryCodes.scrollToPosition(0)

        // Both the reordered list and selectedCountry are passed, so the adapter receives the
        // order and the current selection together.
        countryCodeAdapter.setData(
            moveSelectedToTop(
                countryCodes,
                selectedCountry
            ), selectedCountry
        )

    }


    /**
     * Takes Any and casts both arguments, so comparing anything that is not a CountryCodeModel
     * throws ClassCastException.
     */
    class CountryNameComparator : Comparator<Any> {
        /**
         * The same string instance returns 0 at once, a null name sorts before any non-null one,
         * and the rest use case-sensitive String.compareTo. "Chad" against "Chile" compares 'a'
         * with 'i' at index 2 and returns a negative number, so Chad comes first.
         */
        override fun compare(obj1: Any, obj2: Any): Int {
            val countryName1 = (obj1 as CountryCodeModel).countryName
            val countryName2 = (obj2 as CountryCodeModel).countryName
            return when {
                countryName1 === countryName2 -> 0
                countryName1 == null -> -1
                countryName2 == null -> 1
                else -> countryName1.compareTo(countryName2)
            }
        }
    }


}
