package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ads2.BaseAdActivity
import app.dialogs.appType
import app.dialogs.onDownloadFinished
import app.dialogs.onInterAdClicked
import app.dialogs.onLanguageSelected
import app.dialogs.showShortToast
import app.dialogs.storagePermissions
import app.dialogs.createPermissionBottomSheet
import app.dialogs.getGrantedUriFromIntent
import app.dialogs.isAppInstalled
import app.dialogs.isNotificationAccessGranted
import app.dialogs.requestStorageAccess
import app.dialogs.startStatusServiceIfEnabled
import app.statuses.SharedWaViewModelX
import app.statuses.WhatsappMediaViewModel
import app.adapters.ActionClickListener
import app.statusui.LiveDataObserver
import app.statusui.LiveStatusFragment
import app.statusui.LiveStatusFragment2
import app.statusui.MainActivityClickListener
import app.statusui.MediaActionClickListener
import app.statusui.NavigationClickListener
import app.statusui.NotificationIntentHandler
import app.statusui.PageChangeListener
import app.statusui.PageOrDialogAction
import app.statusui.RepostClickListener
import app.statusui.SavedStatusesFragment
import app.statusui.StatusViewerFragment
import app.statusui.StartObserveStatus
import app.statusui.StopAnimatorAction
import app.statusui.ToolbarClickListener
import app.ui.binding.MainActivityBinding
import app.utils.CoroutineUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import observer.StatusObserver
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import statussaver.statusdownloader.videodownloader.wastatus.utils.RandomNotificationBroadCast
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import java.io.File

/**
 * The new design's main screen (layout activity_main_new_beta): a SmartViewPager whose pages are
 * the fragment containers of the layout (WhatsApp statuses, WhatsApp Business statuses when that
 * app is installed, recover, fonts), a bottom navigation with one item per page, and the toolbar
 * with its selection bars. The helpers in app/statusui act on it through the members below.
 */
class MainActivityB : BaseAdActivity() {

    lateinit var mBinding: MainActivityBinding

    @get:JvmName("bindingProperty")
    val binding: MainActivityBinding get() = mBinding

    fun getBinding(): MainActivityBinding = mBinding

    val statusViewModel: SharedWaViewModelX by viewModels()

    /** The status page shown in the pagers, followed through the view model (LiveDataObserver kind 0). */
    @JvmField var currentFragment: Any? = null

    @get:JvmName("currentActiveFragmentProperty")
    val currentActiveFragment: Any? get() = currentFragment

    fun getCurrentActiveFragment(): Any? = currentFragment

    @JvmField var isBusinessInstalled = false
    @JvmField var isFirstLaunch = true
    @JvmField var hasFirstBackAction = false
    @JvmField var hasSecondBackAction = false
    @JvmField var permissionDialog: BottomSheetDialog? = null
    @JvmField var notificationDialog: BottomSheetDialog? = null
    @JvmField var storagePermissionCheck: ImageView? = null
    @JvmField var folderPermissionCheck: ImageView? = null
    @JvmField var notificationAccessCheck: ImageView? = null

    /** Folder observers of WhatsApp, WhatsApp Business and GB WhatsApp (StartObserveStatus). */
    @JvmField var job: StatusObserver? = null
    @JvmField var pendingJob: StatusObserver? = null
    @JvmField var timerJob: StatusObserver? = null

    /** The app whose statuses the WhatsApp page lists: WhatsApp or GB WhatsApp. */
    var currentAppType: StatuesAppType = StatuesAppType.WHATSAPP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_new_beta)
        Analytics.logEvent(this, "home_screen_displayed")

        // The pager drops the business page itself when WhatsApp Business is missing.
        isBusinessInstalled = isAppInstalled(StatuesAppType.BUSINESS_WA.packageName)
        if (!isBusinessInstalled) {
            mBinding.lyNavWhatsappBusiness.visibility = View.GONE
        }
        appType?.let { if (it != StatuesAppType.BUSINESS_WA) currentAppType = it }

        val toolbar = mBinding.toolbarBinding
        if (Analytics.isPremium(this)) {
            toolbar.laLoading.visibility = View.GONE
        }
        // Bottom navigation
        mBinding.lyNavWhatsapp.setOnClickListener(MainActivityClickListener(this, 2))
        mBinding.lyNavWhatsappBusiness.setOnClickListener(MediaActionClickListener(this, 4))
        mBinding.lyRecoverChat.setOnClickListener(ToolbarClickListener(this, 4))
        mBinding.lyNavDirectMessage.setOnClickListener(RepostClickListener(this, 3))
        // Toolbar
        toolbar.laLoading.setOnClickListener(RepostClickListener(this, 0))
        toolbar.ivProfile.setOnClickListener(ToolbarClickListener(this, 0))
        toolbar.ivAction10.setOnClickListener(ToolbarClickListener(this, 1))
        toolbar.ivAction11.setOnClickListener { openMessenger() }
        toolbar.ivHelp.setOnClickListener(MainActivityClickListener(this, 1))
        // Status selection bar
        toolbar.ivLogo.setOnClickListener(MediaActionClickListener(this, 1))
        toolbar.ivAction1.setOnClickListener(MediaActionClickListener(this, 3))
        toolbar.ivAction9.setOnClickListener(ToolbarClickListener(this, 3))
        toolbar.ivAction8.setOnClickListener(RepostClickListener(this, 2))
        toolbar.ivAction6.setOnClickListener { saveSelection() }
        // Recovered-media selection bar
        toolbar.ivMenu.setOnClickListener { onLanguageSelected?.invoke(false); setSearchBarVisible(false) }
        toolbar.ivNotification.setOnClickListener(MediaActionClickListener(this, 0))
        toolbar.ivAction7.setOnClickListener(MainActivityClickListener(this, 0))
        toolbar.ivAction5.setOnClickListener(NavigationClickListener(0))
        // Recovered-chat selection bar: back deselects all, select all, delete (the chat page's hooks)
        toolbar.ivSearch.setOnClickListener { app.dialogs.onSplashDone?.invoke() }
        toolbar.ivAction2.setOnClickListener(app.livestatus.NavClickListener(3))
        toolbar.ivAction4.setOnClickListener(NavigationClickListener(1))
        // Filter tutorial overlay
        mBinding.tvGotIt.setOnClickListener(MainActivityClickListener(this, 5))

        statusViewModel.currentFragment.observe(this, LiveDataObserver(0, this))
        val pageListener = PageChangeListener(this)
        mBinding.smartViewPager.addOnPageChangeListener(pageListener)
        mBinding.smartViewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The status pages tell the view model which of their tabs is shown.
                statusViewModel.statusPage.value = position
            }
        })
        mBinding.smartViewPager.setCurrentItem(DEFAULT_INDEX, false)
        pageListener.onPageSelected(DEFAULT_INDEX)
        // The status pages' tab listeners report a tab change through this hook; the first page is
        // reported as selected, so its shown tab is the current fragment from the start.
        onInterAdClicked = { statusViewModel.statusPage.value = mBinding.smartViewPager.currentItem }
        statusViewModel.statusPage.value = DEFAULT_INDEX

        notificationDialog = createPermissionBottomSheet()
        createPermissionDialog()
        checkPermissionsAndLoad()
        showFilterTutorial()
        handleNotificationIntent(intent)
        scheduleRandomNotification()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack(this)
        })
    }

    override fun onResume() {
        super.onResume()
        val baseDocUri = prefs().getString("WA_BASE_DOC_URI", "")
        if (!baseDocUri.isNullOrEmpty()) folderPermissionCheck?.setImageResource(R.drawable.ic_permission_check)
        if (isNotificationAccessGranted()) notificationAccessCheck?.setImageResource(R.drawable.ic_permission_check)
        if (hasStoragePermission()) storagePermissionCheck?.setImageResource(R.drawable.ic_permission_check)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // Only a tree under Android/media gives the messengers' status folders.
            val treeUri = getGrantedUriFromIntent(data)
            if (treeUri != null && treeUri.toString().contains("%2Fmedia")) {
                prefs().edit().putString("WA_BASE_DOC_URI", treeUri.toString()).apply()
                folderPermissionCheck?.setImageResource(R.drawable.ic_permission_check)
                permissionDialog?.setCancelable(true)
                permissionDialog?.setCanceledOnTouchOutside(true)
                if (isNotificationAccessGranted()) permissionDialog?.dismiss()
                createStatusFolders(this)
                loadStatuses(currentAppType)
                if (isBusinessInstalled) loadStatuses(StatuesAppType.BUSINESS_WA)
            }
        } else if (requestCode == 1) {
            // Back from the settings: the language or theme may have changed.
            if (resultCode == RESULT_OK) recreate()
        }
    }

    private fun onBack(callback: OnBackPressedCallback) {
        val selecting = currentFragment != null && (mBinding.toolbarBinding.clMenu.visibility == View.VISIBLE
                || mBinding.toolbarBinding.clToolbarRoot.visibility == View.VISIBLE
                || mBinding.toolbarBinding.clSearch.visibility == View.VISIBLE)
        when {
            selecting || hasFirstBackAction || hasSecondBackAction -> {
                StopAnimatorAction(this).invoke()
                onLanguageSelected?.invoke(false)
                // The chat selection bar's back runs the chat page's deselect-all hook, as its back arrow does.
                if (mBinding.toolbarBinding.clToolbarRoot.visibility == View.VISIBLE) app.dialogs.onSplashDone?.invoke()
                resetFragmentViews()
            }
            mBinding.smartViewPager.currentItem != DEFAULT_INDEX -> runWithIndex(DEFAULT_INDEX)
            else -> {
                callback.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun prefs() = applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)

    private fun hasStoragePermission(): Boolean = Build.VERSION.SDK_INT >= 33 ||
            storagePermissions.all { ContextCompat.checkSelfPermission(this, it) == android.content.pm.PackageManager.PERMISSION_GRANTED }

    /** Builds the permission sheet (storage, folder, notification access); callers show it. */
    private fun createPermissionDialog() {
        val view = layoutInflater.inflate(R.layout.all_permissions_dialog, null)
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val storageRow = view.findViewById<ConstraintLayout>(R.id.cl_storage_permission)
        val folderRow = view.findViewById<ConstraintLayout>(R.id.cl_folder_permission)
        val notificationRow = view.findViewById<ConstraintLayout>(R.id.cl_access_notification)
        storagePermissionCheck = view.findViewById(R.id.iv_storage_permission_check)
        folderPermissionCheck = view.findViewById(R.id.iv_folder_permission_check)
        notificationAccessCheck = view.findViewById(R.id.iv_notification_access_check)
        if (Build.VERSION.SDK_INT >= 33) {
            storageRow.visibility = View.GONE
        } else if (Build.VERSION.SDK_INT < 30) {
            folderRow.visibility = View.GONE
        }
        storageRow.setOnClickListener(MediaActionClickListener(this, 2))
        folderRow.setOnClickListener(ToolbarClickListener(this, 2))
        notificationRow.setOnClickListener(RepostClickListener(this, 1))
        view.findViewById<TextView>(R.id.tv_okBtn).setOnClickListener { checkPermissionsAndLoad(true) }
        permissionDialog = dialog
        onResume()
    }

    /**
     * Shows the permission sheet while a needed grant is missing (Android 13 and up: the folder
     * tree; 11-12: storage and the tree; below 11: storage), else loads the statuses.
     */
    private fun checkPermissionsAndLoad(fromButton: Boolean = false) {
        val baseDocUri = prefs().getString("WA_BASE_DOC_URI", "")
        val granted = when {
            Build.VERSION.SDK_INT >= 33 -> !baseDocUri.isNullOrEmpty()
            Build.VERSION.SDK_INT >= 30 -> hasStoragePermission() && !baseDocUri.isNullOrEmpty()
            else -> hasStoragePermission()
        }
        if (!granted) {
            if (fromButton) {
                if (Build.VERSION.SDK_INT >= 30 && baseDocUri.isNullOrEmpty()) requestStorageAccess(this)
                else MediaActionClickListener(this, 2).onClick(null)
            } else showPermissionDialog()
            return
        }
        permissionDialog?.setCancelable(true)
        permissionDialog?.setCanceledOnTouchOutside(true)
        if (fromButton) permissionDialog?.dismiss()
        createStatusFolders(this)
        startStatusServiceIfEnabled(this)
        loadStatuses(currentAppType)
        if (isBusinessInstalled) loadStatuses(StatuesAppType.BUSINESS_WA)
        CoroutineUtils.launch(lifecycleScope, null, StartObserveStatus(this, null), 3)
    }

    private fun showPermissionDialog() {
        val dialog = permissionDialog ?: return
        if (!dialog.isShowing && !isFinishing) {
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // the activity is going away
            }
        }
    }

    /** Loads [type]'s statuses: from the granted tree on Android 11 and up, else from its folder. */
    private fun loadStatuses(type: StatuesAppType) {
        if (Build.VERSION.SDK_INT >= 30) {
            val baseDocUri = prefs().getString("WA_BASE_DOC_URI", "")
            if (!baseDocUri.isNullOrEmpty()) {
                statusViewModel.loadStatuses(this, Uri.parse(baseDocUri), type, type == StatuesAppType.BUSINESS_WA, null)
            }
        } else {
            statusViewModel.loadStatuses(type, null)
        }
    }

    /** The first launch shows the filter tutorial once; "got it" hides it (hideSplashOverlay). */
    private fun showFilterTutorial() {
        if (!prefs().getBoolean("is_filter_tutorial_shown", false) && appType == null) {
            mBinding.clFilterTutorial.visibility = View.VISIBLE
        }
    }

    fun hideSplashOverlay() {
        mBinding.clFilterTutorial.visibility = View.GONE
        prefs().edit().putBoolean("is_filter_tutorial_shown", true).apply()
    }

    private fun handleNotificationIntent(intent: Intent?) {
        intent ?: return
        val onClick = intent.getStringExtra("onNotificationClick")
        val onDeleteClick = intent.getStringExtra("onDeletedNotificationClick")
        val type = intent.getStringExtra("statusType")
        if (onClick == null && onDeleteClick == null) return
        Log.d("StatusViewerActivity", "onCreate: $onClick")
        // Handled once the pages exist.
        Handler(Looper.getMainLooper()).postDelayed(NotificationIntentHandler(onClick, onDeleteClick, this, type, intent), 1000)
    }

    /** As the old design's main screen: the reminder broadcast every 6 h, scheduled only once. */
    private fun scheduleRandomNotification() {
        val intent = Intent(this, RandomNotificationBroadCast::class.java)
        if (PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) != null) return
        val broadcast = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val interval: Long = 21600000
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .setRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, broadcast)
    }

    /** Shows the statuses of [type]: Business opens its page, the others reload the WhatsApp page. */
    fun selectAppType(type: StatuesAppType) {
        appType = type
        // Only the two status pages trade places; another page (recover after a deleted-media
        // tap, NotificationIntentHandler) stays where it is.
        val onStatusPage = mBinding.smartViewPager.currentItem == DEFAULT_INDEX ||
                (isBusinessInstalled && mBinding.smartViewPager.currentItem == 1)
        if (type == StatuesAppType.BUSINESS_WA) {
            if (isBusinessInstalled && onStatusPage) setCurrentFragment(1)
            return
        }
        currentAppType = type
        mBinding.toolbarBinding.ivAction11.setImageResource(
            if (type == StatuesAppType.GB_WHATSAPP) R.drawable.nav_whatsapp_gb_item else R.drawable.ic_whatsapp_icon
        )
        if (onStatusPage) runWithIndex(DEFAULT_INDEX)
        loadStatuses(type)
    }

    /** The app type sheet: WhatsApp, WhatsApp Business (when installed) and GB WhatsApp. */
    fun createFilterBottomSheet(): BottomSheetDialog {
        val view = layoutInflater.inflate(R.layout.filter_bottom_sheet, null)
        val sheet = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        sheet.setContentView(view)
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheet.behavior.skipCollapsed = true
        val rows = listOf(
            Triple(R.id.rl_whatsapp_select, R.id.iv_whatsapp_select, StatuesAppType.WHATSAPP),
            Triple(R.id.rl_whatsapp_business_select, R.id.iv_whatsapp_business_select, StatuesAppType.BUSINESS_WA),
            Triple(R.id.rl_gb_whatsapp_select, R.id.iv_gb_whatsapp_select, StatuesAppType.GB_WHATSAPP),
        )
        val selected = if (mBinding.smartViewPager.currentItem == 1 && isBusinessInstalled) StatuesAppType.BUSINESS_WA else currentAppType
        for ((rowId, checkId, type) in rows) {
            val row = view.findViewById<View>(rowId)
            view.findViewById<ImageView>(checkId).setImageResource(
                if (type == selected) R.drawable.ic_language_check else R.drawable.ic_language_uncheck
            )
            if (type == StatuesAppType.BUSINESS_WA && !isBusinessInstalled) row.visibility = View.GONE
            row.setOnClickListener {
                sheet.dismiss()
                if (isAppInstalled(type.packageName)) selectAppType(type)
                else showShortToast(this, getString(R.string.something_went_wrong))
            }
        }
        return sheet
    }

    private fun openMessenger() {
        val launch = packageManager.getLaunchIntentForPackage(currentAppType.packageName)
        if (launch != null) startActivity(launch)
    }

    /** Saves the selected statuses of the shown status page; on a saved page, asks to delete them. */
    private fun saveSelection() {
        when (val fragment = currentFragment) {
            is LiveStatusFragment2 -> fragment.copyImagesFiles()
            is LiveStatusFragment -> fragment.copySelectedStatuses()
            is SavedStatusesFragment, is StatusViewerFragment -> showDeleteDialog()
        }
    }

    /** The delete confirmation sheet of the saved pages; OK deletes the selection (ActionClickListener kind 2). */
    fun showDeleteDialog() {
        val view = layoutInflater.inflate(R.layout.deletes_dialog, null)
        val sheet = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        sheet.setContentView(view)
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheet.behavior.skipCollapsed = true
        view.findViewById<TextView>(R.id.tv_cancelBtn).setOnClickListener { sheet.dismiss() }
        view.findViewById<TextView>(R.id.tv_okBtn).setOnClickListener(ActionClickListener(this, 2, sheet))
        sheet.show()
    }

    fun setCurrentFragment(index: Int) {
        mBinding.smartViewPager.setCurrentItem(index, false)
    }

    /** Moves the pager to [index] (PageOrDialogAction action 0). */
    fun runWithIndex(index: Int) {
        PageOrDialogAction(0, this, index).invoke()
    }

    fun setFirstSelectionText(text: String) {
        mBinding.toolbarBinding.clMenu.visibility = View.VISIBLE
        mBinding.toolbarBinding.tvTitle.text = text
    }

    fun setSecondSelectionText(text: String) {
        mBinding.toolbarBinding.tvSubtitle.text = text
    }

    fun setThirdSelectionText(text: String) {
        mBinding.toolbarBinding.tvLabel.text = text
    }

    private fun selectAllIcon(view: ImageView, allSelected: Boolean) {
        view.setImageDrawable(ContextCompat.getDrawable(this,
            if (allSelected) R.drawable.ic_select_all_filled_icon else R.drawable.ic_select_all_empty_icon))
    }

    fun updateSelectAllIcon(isSelectAll: Boolean) = selectAllIcon(mBinding.toolbarBinding.ivAction1, isSelectAll)
    fun updateSelectAllIconSecond(isSelectAll: Boolean) = selectAllIcon(mBinding.toolbarBinding.ivAction2, isSelectAll)
    fun updateSelectAllIconThird(isSelectAll: Boolean) = selectAllIcon(mBinding.toolbarBinding.ivAction3, isSelectAll)

    /** The recovered-media selection bar: shown while media are selected. */
    fun setSearchBarVisible(visible: Boolean) {
        mBinding.toolbarBinding.clSearch.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) mBinding.toolbarBinding.tvLabel.text = "0"
    }

    /** Enters status selection: the saved tab's action deletes instead of downloading. */
    fun updateActionIcon(mediaType: String?) {
        val toolbar = mBinding.toolbarBinding
        toolbar.clMenu.visibility = View.VISIBLE
        // On the saved tab the action deletes (saveSelection).
        toolbar.ivAction6.setImageResource(if (mediaType == getString(R.string.saved)) R.drawable.ic_delete_icon else R.drawable.ic_download_circle_icon)
        mBinding.smartViewPager.isUserIntercept(false)
    }

    /** Leaves every selection mode: the selection bars go, paging comes back. */
    fun resetFragmentViews() {
        val toolbar = mBinding.toolbarBinding
        toolbar.clMenu.visibility = View.GONE
        toolbar.clToolbarRoot.visibility = View.GONE
        toolbar.clSearch.visibility = View.GONE
        toolbar.tvTitle.text = "0"
        toolbar.tvSubtitle.text = "0"
        selectAllIcon(toolbar.ivAction1, false)
        hasFirstBackAction = false
        hasSecondBackAction = false
        statusViewModel.selectionState.value = false
        mBinding.smartViewPager.isUserIntercept(true)
    }

    /** The toolbar's chat selection bar (the chat page shows it while chats are selected). */
    fun setBannerVisible(visible: Boolean) {
        mBinding.toolbarBinding.clToolbarRoot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Whether a page with an ad already shown may load a new one. */
    fun shouldReloadAd(): Boolean = canShowAd()

    /** Reloads the recovered media of [appType] (the recover page's pull to refresh): its type observer loads them again. */
    fun getStatusData(refresh: Boolean, path: String?, appType: Any?) {
        (appType as? StatuesAppType)?.let { getViewModel<WhatsappMediaViewModel>().getStatusType().value = it }
    }

    companion object {
        /** The page the screen opens on: the WhatsApp statuses. */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun runWithIndex(activity: MainActivityB, index: Int) = activity.runWithIndex(index)

        /**
         * Creates the save folders under Download/StatusSaverPlay. mkdirs creates missing parents
         * and failures are ignored.
         */
        @JvmStatic
        fun createStatusFolders(activity: MainActivityB) {
            val base = "/storage/emulated/0/Download/StatusSaverPlay"
            for (name in listOf("WhatsApp", "BusinessWhatsApp", "GBWhatsApp", "Chat Media", "DeletedMedia", ".temp")) {
                val folder = File(base, name)
                if (!folder.exists()) folder.mkdirs()
            }
        }
    }
}
