/*
 * Builds the settings screen. onViewCreated binds the layout's rows and switches, attaches click
 * actions and puts action objects into global callback slots that other code invokes. onResume
 * then syncs the two switches and the theme label with stored values. A listener held in a field
 * watches the "status_saver" preferences from view creation until onDestroy. The companion starts
 * the notification permission request and passes the inverse value and both switch flags to a
 * SettingsSheetCallback.
 */
package app.livestatus

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ads.PreferencesWrapper
import app.adapters.ActionClickListener
import app.dialogs.ConsentManager
import app.dialogs.createPermissionBottomSheet
import app.dialogs.onReady
import app.dialogs.getLanguageOptions
import app.dialogs.logError
import app.dialogs.onDismissCallback
import app.dialogs.onInterAdShown
import app.dialogs.onPurchaseDone
import app.dialogs.onRetryClicked
import app.dialogs.onSettingsChanged
import app.dialogs.onSwitchesCleared
import app.dialogs.onRatingDismissed
import app.dialogs.setClickAction as setOnClickAction
import app.dialogs.setThemeLabel
import app.listeners.ToggleChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nabinbhandari.android.permissions.Permissions
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R

class SettingsFragment : Fragment() {
    /**
     * Set in onViewCreated; like every lateinit field here, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var removeAds: ConstraintLayout
    lateinit var selectedLanguageText: TextView
    lateinit var tvVersionName: TextView
    /**
     * Public JVM field with no accessors; onViewCreated finds it and onResume sets it from the
     * notification key.
     */
    @JvmField var notifySwitch: Switch? = null
    /**
     * Same pattern as notifySwitch, backed by the auto_save key.
     */
    @JvmField var autoSaveSwitch: Switch? = null
    lateinit var groupPremium: Group
    lateinit var privacy: ConstraintLayout
    lateinit var clTermsConditions: ConstraintLayout
    lateinit var language: ConstraintLayout
    lateinit var shareText: ConstraintLayout
    lateinit var clFeedback: ConstraintLayout
    lateinit var clUpdateConsent: ConstraintLayout
    lateinit var rateUsSetting: ConstraintLayout
    lateinit var clTheme: ConstraintLayout
    lateinit var selectedThemeText: TextView
    lateinit var clRestartService: ConstraintLayout
    @JvmField var bottomSheet: BottomSheetDialog? = null
    var rootView: View? = null
    @JvmField var scrollView: NestedScrollView? = null
    /**
     * Keeps the preferences object the listener was registered on, so onDestroy unregisters from
     * the same object; null until onViewCreated runs.
     */
    var preferences: SharedPreferences? = null
    /**
     * Kept in a field so the same instance can be unregistered in onDestroy. Android's SharedPreferences
     * holds change listeners only weakly.
     */
    val preferenceListener = PrefSwitchSyncListener(this)
    /**
     * Filled from ConsentManager's provider in onViewCreated; its consent status decides whether
     * the consent row is shown.
     */
    lateinit var billingState: ConsentManager
    lateinit var toggleSwitch: Switch

    companion object {
        const val NO_FLAGS = 0
        /**
         * Calls Permissions.check for POST_NOTIFICATIONS with null rationale and null options, and
         * the result goes to a SettingsSheetCallback built from these arguments. With the
         * defaults, inverse is 0 and both flags are false.
         */
        fun requestNotificationPermission(fragment: SettingsFragment, context: Context, inverse: Int = 0, setNotifySwitch: Boolean = false, setAutoSaveSwitch: Boolean = false) {
            Permissions.check(context, arrayOf<String>("android.permission.POST_NOTIFICATIONS"), null as String?, null, SettingsSheetCallback(inverse, context, fragment, setNotifySwitch, setAutoSaveSwitch))
        }

        /**
         * The form the Java listeners call: every argument given, then the default-argument mask
         * of the compiled call, which is not needed.
         */
        @JvmStatic
        fun requestNotificationPermission(fragment: SettingsFragment, context: Context, inverse: Int, setNotifySwitch: Boolean, setAutoSaveSwitch: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) =
            requestNotificationPermission(fragment, context, inverse, setNotifySwitch, setAutoSaveSwitch)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container adds the returned view itself.
        val inflate = inflater.inflate(R.layout.fragment_setting, container, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored so onResume can get a Context from the view.
        rootView = view
        groupPremium = view.findViewById(R.id.g_premium) // visisble if isPremium false
        clTermsConditions = view.findViewById(R.id.cl_terms_conditions)
        privacy = view.findViewById(R.id.cl_privacy_policy)
        removeAds = view.findViewById(R.id.cl_premiumLayout)
        shareText = view.findViewById(R.id.cl_shareTextLayout)
        clFeedback = view.findViewById(R.id.cl_feedback_setting)
        language = view.findViewById(R.id.cl_languageLayout)
        selectedLanguageText = view.findViewById(R.id.selectedLanguage)
        tvVersionName = view.findViewById(R.id.tv_version)
        notifySwitch = view.findViewById(R.id.new_notify_check)
        autoSaveSwitch = view.findViewById(R.id.auto_save_check)
        scrollView = view.findViewById(R.id.scroll_view)
        clTheme = view.findViewById(R.id.cl_themeLayout)
        clRestartService = view.findViewById(R.id.cl_restartServiceLayout)
        selectedThemeText = view.findViewById(R.id.selectedTheme)
        clUpdateConsent = view.findViewById(R.id.cl_update_consent)
        // The permission bottom sheet is built from the host activity now; requireActivity throws
        // if the fragment is not attached.
        bottomSheet = requireActivity().createPermissionBottomSheet()
        // Mode 0 is MODE_PRIVATE; this local shadows the field it is copied into on the next line.
        val preferences = view.context.getSharedPreferences("status_saver", 0)
        this.preferences = preferences
        val listener = preferenceListener
        preferences.registerOnSharedPreferenceChangeListener(
            listener,
        )
        tvVersionName.text = resources.getString(R.string.version, "1.1.5")
        // Premium users never see the premium group; for others it keeps the visibility set in the
        // layout.
        if (Analytics.isPremium(view.context)) {
            groupPremium.visibility = View.GONE
        }
        // This global callback and the others assigned below are each cleared in onDestroy.
        onSettingsChanged = NotificationSwitchAction(view, this)
        rateUsSetting = view.findViewById(R.id.cl_rate_us_setting)
        view.context?.let { context ->
            onPurchaseDone = HideRateUsAction(this)

            setOnClickAction(language, OpenLanguageAction(context))
            setOnClickAction(privacy, OpenPrivacyPolicyAction(context))
            setOnClickAction(clTermsConditions, OpenTermsAction(context))
            val preferences = context.applicationContext
                .getSharedPreferences("status_saver", Context.MODE_PRIVATE)
            // The key defaults to false, so when it is missing the rate-us row stays visible.
            val isRated = preferences.getBoolean("is_rated_once_from_exit", false)
            if (isRated) {
                rateUsSetting.visibility = View.GONE
            }
            setOnClickAction(rateUsSetting, RateUsAction(this))
            // The feedback row gets an action that does nothing.
            setOnClickAction(clFeedback, NoOpAction.INSTANCE)
            setOnClickAction(shareText, ShareAppAction(context))
        }
        view.findViewById<TextView>(R.id.path_name).text = "/storage/emulated/0/Download/StatusSaverPlay/"

        onReady = HidePremiumGroupAction(this)
        setOnClickAction(removeAds, PremiumClickAction(view, this))
        onRetryClicked = GrantNotificationPermissionAction(view, this)
        notifySwitch?.setOnCheckedChangeListener(ToggleChangeListener(1, view, this))
        autoSaveSwitch?.setOnCheckedChangeListener(AutoSaveCheckListener(view, this))
        onDismissCallback = ThemeTextUpdateAction(view, this)
        setOnClickAction(clTheme, ShowActivityDialogAction(view))
        billingState = ConsentManager.provider.getInstance(requireContext())
        // The consent row is made visible only when the consent status equals 3 and the user is
        // not premium; otherwise it keeps its layout visibility.
        if (billingState.consentInformation.consentStatus == 3 && !Analytics.isPremium(requireActivity())) {
            clUpdateConsent.visibility = View.VISIBLE
        }
        setOnClickAction(clUpdateConsent, ObserveNetworkAction(this))
        clRestartService.setOnClickListener(ActionClickListener(view, 1, this))

        try {
            val sharedPreference: SharedPreferences = view.context.applicationContext
                .getSharedPreferences("status_saver", Context.MODE_PRIVATE)
            // dl_language defaults to 0, so a missing key shows the first entry of
            // getLanguageOptions(). An index past the end of the list throws, and the catch below
            // logs it and leaves the text as it was.
            val langIndex = sharedPreference.getInt("dl_language", 0)
            if (langIndex >= 0) {
                val countryName = getLanguageOptions()[langIndex].name
                val country = getLanguageOptions()[langIndex].subtitle
                // An empty subtitle shows the name alone; otherwise the name and subtitle are
                // joined by one space, so name X with subtitle Y gives "X Y".
                if (country == "") {
                    selectedLanguageText.text = countryName.toString()
                } else {
                    selectedLanguageText.text = "$countryName $country"
                }
            } else {
                // Any negative stored index shows the literal Default.
                selectedLanguageText.text = "Default"
            }
        } catch (e: Exception) {
            // Only the message is logged, so an exception with no message leaves no trace.
            e.message?.let { logError(it) }
        }
        onInterAdShown = ScrollToTopAction2(this)
        onRatingDismissed = ClearSwitchesAction(this)
    }

    /**
     * The switches are re-read from preferences every time onResume runs, so they show false when a key
     * is missing. The theme label is refreshed at the same time.
     */
    override fun onResume() {
        super.onResume()
        rootView?.context?.let { context ->
            notifySwitch?.isChecked = PreferencesWrapper(context.applicationContext).getBoolean("notification", false)
            autoSaveSwitch?.isChecked = PreferencesWrapper(context.applicationContext).getBoolean("auto_save", false)
        }
        // Refreshes the label with the current theme, which may have changed while the fragment
        // was paused.
        rootView?.context?.let { setThemeLabel(it, selectedThemeText) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception while clearing is swallowed, so it does not leave onDestroy.
        try {
            // Each slot is set back to null so that none of them still points at this fragment or
            // its view after it is destroyed.
            onRatingDismissed = null
            onSettingsChanged = null
            onInterAdShown = null
            onRetryClicked = null
            onDismissCallback = null
            onReady = null
            onPurchaseDone = null
            // If onViewCreated never ran, preferences is null and the safe call skips
            // unregistering.
            preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        } catch (e: Exception) {
        }
    }
}
