/*
 * Runs the app's main screen: a view pager with bottom navigation, a toolbar with a selection bar,
 * and bottom sheets for permissions, app-type filtering and deletes, plus an exit rating dialog.
 * onCreate builds the binding and observers, then goToNextActivity starts a main-thread coroutine
 * that builds the permission sheet, checks grants for the device's SDK band, and either shows the
 * sheet or loads statuses. Statuses load through loadStatuses: on SDK 30 and up it reads the tree
 * URI stored under "WA_BASE_DOC_URI", and below that it uses the view model's own loader. State
 * shared with other code sits in static fields of Utils, SafHelper, FilterState and AppDelegate;
 * callbacks are stored there during setup, and onDestroy clears most of them. switchAppType only
 * proceeds while FilterState.isFilterApplied is true, and the statusesHolder observer sets it true
 * again after each load.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import actions.AppTypeObserver
import actions.EmptyViewAction
import actions.FolderSelectionCallback
import actions.HeaderClickListener
import actions.HomeCallback
import actions.MainClickListener
import app.main.MainPageChangeListener
import app.main.MainActionClickListener as NavClickListener
import app.main.NotificationClickRunnable
import actions.OptionClickListener
import actions.PageActionCallback
import actions.PermissionDismissListener
import actions.SelectionCountCallback
import actions.SelectionStateCallback
import actions.ToolbarClickListener
import adapters.BusinessFilterClickListener
import adapters.DeleteConfirmClickListener
import adapters.ExitCancelClickListener
import adapters.GbFilterClickListener
import adapters.SavedStatusRVAdapter
import adapters.WhatsAppFilterClickListener
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import tasks.TutorialRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import callbacks.RatingChangeHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.willy.ratingbar.ScaleRatingBar
import common.AppOpenState
import core.PrefsManager
import databinding.ActivityMainNewBinding
import fragments.LiveStatusFragment
import fragments.LiveStatusRVAdapter
import fragments.SavedActionListener
import fragments.SavedStatusFragment
import fragments.StatusActionListener
import handlers.ActionClickListener
import handlers.FragmentObserver
import handlers.IconClickListener
import app.statusui.NotificationIntentRunnable
import handlers.ToggleClickListener
import app.dialogs.ExitRateClickListener
import helpers.FilterState
import app.dialogs.RatingFiveZeroRunnable
import app.dialogs.RatingFourFiveRunnable
import app.dialogs.RatingThreeFourRunnable
import app.dialogs.RatingTwoThreeRunnable
import app.dialogs.RatingResetRunnable
import helpers.SafHelper
import helpers.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import parcel.Analytics
import permissions.isPermissionGranted
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment
import statussaver.statusdownloader.videodownloader.wastatus.utils.RandomNotificationBroadCast
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import tasks.MainDelayedTask
import viewmodels.FilterViewModel
import viewmodels.MainViewModel
import viewmodels.MediaViewModel
import java.io.File
import adapters.isSelectionMode
import app.ui.binding.MainActivityBinding2
import common.appOpenTracker
import common.isShowing
import core.putString
import fragments.adapter
import viewmodels.activeFragment
import viewmodels.appTypeLiveData
import viewmodels.instructionText
import viewmodels.loadStatuses
import viewmodels.loadStatusesFromTree
import viewmodels.openAppText

/**
 * Activity behind the main screen; most of its public methods are called from listener and
 * callback classes that receive it as a constructor argument.
 */
class MainActivityA : BaseActivity() {
    /**
     * Assigned in onCreate right after super.onCreate. Every view method here reads it, so calling
     * them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityMainNewBinding

    /** The screen's binding; callers write `binding` or `getBinding()`. */
    @get:JvmName("mainBinding")
    val binding: ActivityMainNewBinding get() = mBinding

    /**
     * Returns the same object as the binding property above, for callers that use the function
     * form.
     */
    fun getBinding(): ActivityMainNewBinding = mBinding
    /**
     * Returned unchanged by getCurrentActiveFragment, which onBackPressed tests against
     * SavedStatusFragment and LiveStatusFragment; this class only reads it, and when it is neither
     * of those, back closes the app.
     */
    var binding2: Any? = null
    /**
     * Read only by onBackPressed while the outer pager is on page 1; when both flags are true,
     * this one wins and onFirstTabBack runs.
     */
    @JvmField var hasFirstTabCallback = false
    /**
     * Consulted only if hasFirstTabCallback is false, in which case a back press on page 1 runs
     * onSecondTabBack.
     */
    @JvmField var hasSecondTabCallback = false
    /**
     * Null until createPermissionDialog runs inside goToNextActivity; every show or dismiss below
     * checks for null, and for whether the sheet is showing and the activity is finishing.
     */
    @JvmField var permissionDialog: BottomSheetDialog? = null
    /**
     * Check icon of the storage row; createPermissionDialog sets it to the check drawable when
     * storage permissions are already granted.
     */
    @JvmField var storagePermissionCheck: ImageView? = null
    /**
     * Check icon of the folder row; marked when a non-empty base tree URI is stored, and again
     * once a valid tree is picked in onActivityResult.
     */
    var folderPermissionCheck: ImageView? = null
    /**
     * Check icon of the notification-access row; marked at build time and refreshed on every
     * onResume.
     */
    var notificationAccessCheck: ImageView? = null
    @JvmField var startTimeMillis: Long = 0L
    @JvmField var lastTimeMillis: Long = 0L
    @JvmField var elapsedMillis: Long = 0L
    @JvmField val delayMillis: Long = 1500
    /**
     * True for 2000 ms after a first back press on the exit page, so a second press in that window
     * closes the app.
     */
    var backPressedOnce = false
    /**
     * When true, goToNextActivity does not post the tutorial runnable, so a tutorial already on
     * screen is not started twice.
     */
    @JvmField var tutorialShowing = false
    /**
     * Obtained through the androidx viewModels delegate, while the two view models below come from
     * Koin's viewModel delegate.
     */
    val statusViewModel: MainViewModel by viewModels()
    /**
     * switchAppType writes the chosen type into its appTypeLiveData, and onCreate forwards each
     * emission to AppTypeObserver.
     */
    val filterViewModel: FilterViewModel by viewModel()
    /**
     * Only written by switchAppType, which pushes the chosen type into its appTypeLiveData
     * alongside filterViewModel.
     */
    private val mediaViewModel: MediaViewModel by viewModel()

    /**
     * Picks the type passed to loadStatuses and the row highlighted in the filter sheet; onCreate
     * copies it from Utils.selectedAppType and switchAppType changes it.
     */
    @JvmField var currentAppType = StatuesAppType.WHATSAPP

    /**
     * Hands the position to Utils.runPageAction wrapped in a PageActionCallback with mode 0; the
     * companion's static version forwards here.
     */
    fun notifyActivity(position: Int) {
        Utils.runPageAction(this, PageActionCallback(0, this, position))
    }

    /**
     * The three selection setters write text into the selection bar labels; visibility of the bar
     * is handled by updateDownloadIcon and restoreViewPager.
     */
    fun setSecondSelectionText(selectionTxt: String) {
        mBinding.includes.tvSelectionSecond.text = selectionTxt
    }

    fun setThirdSelectionText(selectionTxt: String) {
        mBinding.includes.tvSelectionThird.text = selectionTxt
    }

    fun setFirstSelectionText(selectionTxt: String) {
        mBinding.includes.tvSelectionFirst.text = selectionTxt
    }

    /**
     * binding is a static reference that may be null; in that case only the selection bar
     * changes.
     */
    fun restoreViewPager() {
        WhatsappStatusMainFragment.binding?.viewPager?.isUserInputEnabled = true
        // Undoes what updateDownloadIcon shows: the selection bar is removed and the fragment's
        // tab strip comes back.
        mBinding.includes.selectionBar.visibility = View.GONE
        WhatsappStatusMainFragment.binding?.tabLayout?.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the layout reclaims the banner's space while it is hidden.
     */
    fun setBannerVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.includes.bannerContainer.visibility = View.VISIBLE
        } else {
            mBinding.includes.bannerContainer.visibility = View.GONE
        }
    }

    /**
     * Same pattern for the toolbar: GONE takes it out of the layout instead of just hiding it.
     */
    fun setToolbarVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.includes.toolbar.visibility = View.VISIBLE
        } else {
            mBinding.includes.toolbar.visibility = View.GONE
        }
    }

    /**
     * Creates the save folders under fixed absolute paths on primary external storage, plus the
     * private folder from Utils. Each folder is created only if missing and the mkdir results are
     * not read, so calling this again only adds folders that do not exist yet. It runs after the
     * permission checks in checkPermissionsAndLoad and after a tree is picked in onActivityResult.
     */
    fun createStatusFolders() {

        val wFolder = File("/storage/emulated/0/Download/StatusSaverPlay/WhatsApp")
        val wbFolder = File("/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp")
        val gbFolder = File("/storage/emulated/0/Download/StatusSaverPlay/GBWhatsApp")
        val privateFile = File(Utils.getPrivateFolderPath(this))
        if (!privateFile.exists()) {
            // mkdir creates only the last path segment, so this needs the parent folder to exist
            // already; the log line is written only when the folder was actually created.
            if (privateFile.mkdir()) {
                Log.i("StatusViewerActivity", "moveToPrivateFolder: Folder Created")
            }
        }
        val wMessages = File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media")
        val deletedStatuses = File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia")
        val downloadsFolder = File("/storage/emulated/0/Download/StatusSaverPlay/.temp")
        // mkdirs, unlike the mkdir above, also creates the missing parent folders, so the shared
        // parent path is made by whichever of these calls runs first.
        if (!downloadsFolder.exists()) {
            downloadsFolder.mkdirs()
        }
        if (!deletedStatuses.exists()) {
            deletedStatuses.mkdirs()
        }
        if (!wFolder.exists()) {
            wFolder.mkdirs()
        }
        if (!wbFolder.exists()) {
            wbFolder.mkdirs()
        }
        if (!gbFolder.exists()) {
            gbFolder.mkdirs()
        }
        if (!wMessages.exists()) {
            wMessages.mkdirs()
        }

    }

    /**
     * Each branch follows the same steps for its type. It first requires
     * SafHelper.checkAppInstalled to return true; otherwise nothing happens here.
     * FilterState.isFilterApplied then acts as a ready flag: the statusesHolder observer set up in
     * onCreate sets it true after each load. For example, tapping BUSINESS_WA and then GB_WHATSAPP
     * quickly: the first call clears the flag and starts loading, and the second sees false and
     * only shows the please-wait snackbar until the load emits.
     */
    fun switchAppType(item: StatuesAppType) {
        when (item) {
            StatuesAppType.WHATSAPP -> {
                val type = StatuesAppType.WHATSAPP
                if (SafHelper.checkAppInstalled(
                        this, type.packageName, mBinding
                    )
                ) {
                    // The event is logged once the app is found installed, whether or not the
                    // switch then goes ahead.
                    Analytics.logEvent(this, "wa_filter_set")
                    if (FilterState.isFilterApplied) {
                        // LiveData.setValue delivers synchronously and must run on the main
                        // thread; the two labels further down use postValue, so they are delivered
                        // later.
                        mediaViewModel.appTypeLiveData().value = type
                        filterViewModel.appTypeLiveData().value = type

                        // The flag is cleared before loading, so a load result that reaches the
                        // observer synchronously can set it back to true; clearing it afterwards
                        // would undo that and block every later switch.
                        FilterState.isFilterApplied = false

                        // The activity's own loadStatuses, which on SDK 30 and up shows the
                        // permission sheet instead of loading when no tree URI is stored.
                        loadStatuses(type)

                        currentAppType = type
                        // Also stored in the static Utils field so a recreated activity restores
                        // it in onCreate; onDestroy clears it unless the activity is changing
                        // configuration.
                        Utils.selectedAppType = type
                        mBinding.includes.ivAppType.setImageResource(R.drawable.ic_whatsapp_icon)
                        mBinding.ivNavFirst.setImageResource(R.drawable.nav_whatsapp_item)
                        mBinding.tvNavFirst.text = getString(R.string.whatsapp)
                        statusViewModel.openAppText.postValue(getString(R.string.open_whatsapp))
                        statusViewModel.instructionText.postValue("Open WhatsApp Status.\nView Status from WhatsApp.\nOpen Status Saver App to Download")
                    } else mBinding.lyBottomNav?.let {
                        Utils.showSnackbar(
                            0, it, getString(R.string.please_wait)
                        )
                    }

                }
            }

            StatuesAppType.BUSINESS_WA -> {
                val type = StatuesAppType.BUSINESS_WA

                if (SafHelper.checkAppInstalled(
                        this, type.packageName, mBinding
                    )
                ) {
                    Analytics.logEvent(this, "WB_filter_set")
                    if (FilterState.isFilterApplied) {

                        // Same order as the WHATSAPP branch: view models first, then the flag is
                        // cleared, then the load starts, then the UI changes.
                        mediaViewModel.appTypeLiveData().value = type
                        filterViewModel.appTypeLiveData().value = type

                        FilterState.isFilterApplied = false

                        loadStatuses(type)

                        currentAppType = type
                        Utils.selectedAppType = type
                        mBinding.includes.ivAppType.setImageResource(R.drawable.whatsapp_business__black_48dp)
                        mBinding.ivNavFirst.setImageResource(R.drawable.nav_whatsapp_business_item)
                        mBinding.tvNavFirst.text = getString(R.string.wa_business)
                        statusViewModel.openAppText.postValue(getString(R.string.open_whatsapp_business))
                        statusViewModel.instructionText.postValue("Open WhatsApp Business status.\nView status from WhatsApp Business.\nOpen Status Saver app to download.")
                    } else mBinding.lyBottomNav?.let {
                        Utils.showSnackbar(
                            0, it, getString(R.string.please_wait)
                        )
                    }

                }
            }

            StatuesAppType.GB_WHATSAPP -> {
                val type = StatuesAppType.GB_WHATSAPP
                if (SafHelper.checkAppInstalled(
                        this, type.packageName, mBinding
                    )
                ) {
                    Analytics.logEvent(this, "gb_filter_set")
                    if (FilterState.isFilterApplied) {
                        // Same steps as the other two branches, with the GB_WHATSAPP icons, labels
                        // and instruction text.
                        mediaViewModel.appTypeLiveData().value = type
                        filterViewModel.appTypeLiveData().value = type
                        FilterState.isFilterApplied = false
                        loadStatuses(type)
                        currentAppType = type
                        Utils.selectedAppType = type
                        mBinding.includes.ivAppType.setImageResource(R.drawable.whatsapp_gb__black_48dp)
                        mBinding.ivNavFirst.setImageResource(R.drawable.nav_whatsapp_gb_item)
                        mBinding.tvNavFirst.text = getString(R.string.gb_whatsapp)
                        statusViewModel.openAppText.postValue(getString(R.string.open_gb_whatsapp))
                        statusViewModel.instructionText.postValue("Open GB WhatsAap status.\nView status from GB WhatsApp.\nOpen Status Saver app to download.")

                    } else mBinding.lyBottomNav?.let {
                        Utils.showSnackbar(
                            0, it, getString(R.string.please_wait)
                        )
                    }

                }
            }

            else -> {}
        }
    }
    /**
     * A null status returns at once and changes nothing. Otherwise the text is compared with the
     * R.string.saved resource: an exact match shows the delete icon, and any other text shows the
     * download icon. For example, passing getString(R.string.saved) gives the delete icon. Only
     * the icon changes; the click listener on this view stays the one set in setupHandler.
     */
    fun updateDownloadIcon(downloadStatus: String?) {
        if (downloadStatus == null) {
            return
        } else {
            val downloadImageView = mBinding.includes.ivDownloadSelected
            if (downloadStatus == getString(R.string.saved)) {
                downloadImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_delete_status_or_chat_icon
                    )
                )
            } else {
                downloadImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_downlaod_selected_item_icon
                    )
                )
            }
            // Swiping in the fragment's pager is re-enabled here as well, even though the
            // selection bar is being shown rather than hidden.
            WhatsappStatusMainFragment.binding?.viewPager?.isUserInputEnabled = true
            mBinding.includes.selectionBar.visibility = View.VISIBLE
        }
    }

    /**
     * A new sheet is inflated on every call and none is kept; the confirm listener receives this
     * sheet instance together with the activity and mode 7.
     */
    fun showDeleteDialog() {
        val deletesView = layoutInflater.inflate(R.layout.deletes_dialog, null)
        val deleteDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)

        deleteDialog.setContentView(deletesView)

        val noDeletedMessages = deletesView.findViewById<TextView>(R.id.tv_cancelBtn)
        val deleteButton = deletesView.findViewById<TextView>(R.id.tv_okBtn)
        val deleMessage = deletesView.findViewById<TextView>(R.id.tv_textView5)
        deleMessage.visibility = View.VISIBLE
        val deletesDialogBehavior = deleteDialog.behavior
        // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at the collapsed height.
        deletesDialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        deletesDialogBehavior.skipCollapsed = true
        noDeletedMessages.setOnClickListener { deleteDialog.dismiss() }
        deleteButton.setOnClickListener(DeleteConfirmClickListener(this, 7, deleteDialog))
        deleteDialog.show()

    }

    /**
     * Mapping for the main select-all icon: isSelected true shows the empty icon and false shows
     * the filled icon.
     */
    fun setSelectAllIcon(isSelected: Boolean) {

        val selectAllImageView: ImageView = mBinding.includes.ivSelectAll
        val select = if (isSelected) {
            R.drawable.ic_select_all_empty_icon
        } else {
            R.drawable.ic_select_all_filled_icon
        }
        selectAllImageView.setImageDrawable(ContextCompat.getDrawable(this, select))

    }

    /**
     * For the status tab's select-all icon, true shows the filled icon and false shows the empty
     * one.
     */
    fun setSelectAllStatusIcon(isSelected: Boolean) {

        val deselect = if (!isSelected) {
            R.drawable.ic_select_all_empty_icon
        } else {
            R.drawable.ic_select_all_filled_icon
        }
        mBinding.includes.ivSelectAllStatus.setImageDrawable(ContextCompat.getDrawable(this, deselect))
    }

    /**
     * Same mapping as setSelectAllStatusIcon, applied to the saved tab's select-all icon.
     */
    fun setSelectAllSavedIcon(isSelected: Boolean) {

        val deselect = if (!isSelected) {

            R.drawable.ic_select_all_empty_icon
        } else {

            R.drawable.ic_select_all_filled_icon
        }
        mBinding.includes.ivSelectAllSaved.setImageDrawable(ContextCompat.getDrawable(this, deselect))
    }

    /**
     * Runs the startup sequence rather than opening another activity. The block runs on
     * Dispatchers.Main in a scope created here rather than lifecycleScope, so destroying the
     * activity does not cancel it. Because launch dispatches instead of running at once, the block
     * starts after onCreate returns, by which time Utils.onMainReady has been assigned.
     */
    private fun goToNextActivity() {
        Log.d("StatusViewerActivity", "--->goToNextActivity: mainactivity A")
        CoroutineScope(Dispatchers.Main).launch {
            // The sheet has to exist before checkPermissionsAndLoad runs, because that method only
            // shows permissionDialog when it is not null.
            createPermissionDialog()
            checkPermissionsAndLoad()

            // The tutorial runs after 1000 ms, and only while its shown-flag is false, storage
            // permissions are granted and no tutorial is on screen; this method reads the flag but
            // never writes it.
            val tutorialPref = applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
            if (!tutorialPref.getBoolean("is_how_to_tutorial_shown", false)) {
                if (!tutorialShowing && isPermissionGranted(this@MainActivityA, *Utils.STORAGE_PERMISSIONS)) {
                    Handler(Looper.getMainLooper()).postDelayed(TutorialRunnable(this@MainActivityA), 1000)
                }
            }

            // IS_LANGUAGE_SCREEN_SHOW_NEW is false only before the first setupHandler call, which
            // sets it true, so only the first launch waits the extra 100 ms.
            val isShowingLanguageScreen =
                applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
                    .getBoolean("IS_LANGUAGE_SCREEN_SHOW_NEW", false)
            if (!isShowingLanguageScreen) {
                delay(100L)
            }

            setupHandler()

            // Static hook that other code may set; it runs only if assigned.
            Utils.onHomeCreated?.invoke()
            Log.d("StatusViewerActivity", "onCreate: ${Utils.selectedAppType?.packageName}")
            Utils.selectedAppType?.let { selected ->
                // restore the app type chosen before the activity was recreated
                val selectedPackage = selected.packageName
                // Matching is by packageName rather than by enum identity. switchAppType still
                // needs the app installed and FilterState.isFilterApplied true, so when either
                // fails, currentAppType keeps the value copied in onCreate.
                if (selectedPackage == StatuesAppType.WHATSAPP.packageName) {
                    switchAppType(StatuesAppType.WHATSAPP)
                } else if (selectedPackage == StatuesAppType.BUSINESS_WA.packageName) {
                    switchAppType(StatuesAppType.BUSINESS_WA)
                } else if (selectedPackage == StatuesAppType.GB_WHATSAPP.packageName) {
                    switchAppType(StatuesAppType.GB_WHATSAPP)
                }
            }

            // Sets the open-app label from currentAppType even when the restore above was refused,
            // so the label follows whichever type is actually current.
            when (currentAppType) {
                StatuesAppType.WHATSAPP -> {
                    statusViewModel.openAppText.postValue(getString(R.string.open_whatsapp))
                }

                StatuesAppType.GB_WHATSAPP -> {
                    statusViewModel.openAppText.postValue(getString(R.string.open_gb_whatsapp))
                }

                StatuesAppType.BUSINESS_WA -> {
                    statusViewModel.openAppText.postValue(getString(R.string.open_whatsapp_business))
                }

                else -> {}
            }

            // isFromNotificationClick is first written false and then true unless the intent
            // carries fromSplash=true, so any launch not marked as coming from the splash screen
            // is recorded as a notification click.
            intent?.let { launchIntent ->
                applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE).edit()
                    .putBoolean("isFromNotificationClick", false).apply()
                if (!launchIntent.getBooleanExtra("fromSplash", false)) {
                    applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE).edit()
                        .putBoolean("isFromNotificationClick", true).apply()
                }
                // The three extras, the intent and mode 1 go to NotificationIntentRunnable after
                // 1000 ms; extras that are missing arrive as null.
                val onClick: String? = launchIntent.getStringExtra("onNotificationClick")
                val onDeleteClick: String? = launchIntent.getStringExtra("onDeletedNotificationClick")
                val type: String? = launchIntent.getStringExtra("statusType")
                Log.d("StatusViewerActivity", "onCreate: $onClick")
                Handler(Looper.getMainLooper()).postDelayed(
                    NotificationIntentRunnable(onClick, onDeleteClick, this@MainActivityA, type, launchIntent, 1),
                    1000
                )
            }

            // schedule the repeating random notification only once
            if (PendingIntent.getBroadcast(
                    this@MainActivityA, 0, Intent(this@MainActivityA, RandomNotificationBroadCast::class.java),
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                ) == null
            ) {
                // Scheduling happens only when FLAG_NO_CREATE found no PendingIntent with the same
                // request code 0 and receiver intent, so later launches keep the existing alarm.
                val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val broadcast = PendingIntent.getBroadcast(
                    this@MainActivityA, 0, Intent(this@MainActivityA, RandomNotificationBroadCast::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val currentTimeMillis = System.currentTimeMillis()
                // 21600000 ms is 6 × 3,600,000 ms, i.e. six hours: the first broadcast comes six
                // hours after now and then repeats every six hours. RTC alarms do not wake a
                // sleeping device.
                val interval: Long = 21600000
                manager.setRepeating(AlarmManager.RTC, currentTimeMillis + interval, interval, broadcast)
            }
        }
    }

    /**
     * Builds the permission sheet but does not show it; checkPermissionsAndLoad and loadStatuses
     * decide when to show it. The sheet starts out cancelable neither by back nor by an outside
     * touch, and later code loosens that once the needed grants exist. The three check icons are
     * kept in fields so onResume and onActivityResult can mark them later.
     */
    private fun createPermissionDialog() {
        val permissionDialogView = layoutInflater.inflate(R.layout.all_permissions_dialog, null)
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)

        dialog.setContentView(permissionDialogView)
        val okButton = permissionDialogView.findViewById<TextView>(R.id.tv_okBtn)
        val cl_storage_permission =
            permissionDialogView.findViewById<ConstraintLayout>(R.id.cl_storage_permission)
        val cl_folder_permission =
            permissionDialogView.findViewById<ConstraintLayout>(R.id.cl_folder_permission)
        val cl_access_notification =
            permissionDialogView.findViewById<ConstraintLayout>(R.id.cl_access_notification)
        val ivStoragePermission =
            permissionDialogView.findViewById<ImageView>(R.id.iv_storage_permission)
        val tvStoragePermission =
            permissionDialogView.findViewById<TextView>(R.id.tv_storage_permission)
        storagePermissionCheck =
            permissionDialogView.findViewById<ImageView>(R.id.iv_storage_permission_check)
        val ivFolderPermission =
            permissionDialogView.findViewById<ImageView>(R.id.iv_folder_permission)
        val tvFolderPermission =
            permissionDialogView.findViewById<TextView>(R.id.tv_folder_permission)
        folderPermissionCheck =
            permissionDialogView.findViewById<ImageView>(R.id.iv_folder_permission_check)
        val ivAccessNotification =
            permissionDialogView.findViewById<ImageView>(R.id.iv_access_notification)
        val tvAccessNotification =
            permissionDialogView.findViewById<TextView>(R.id.tv_access_notification)
        notificationAccessCheck =
            permissionDialogView.findViewById<ImageView>(R.id.iv_notification_access_check)
        val permissionDialogBehavior = dialog.behavior
        permissionDialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        permissionDialogBehavior.skipCollapsed = true
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // SDK 33 and up hides the storage row and SDK below 30 hides the folder row; on SDK 30 to
        // 32, for example API 31, all three rows are shown.
        if (Build.VERSION.SDK_INT >= 33) {

            cl_storage_permission.visibility = View.GONE
        } else if (Build.VERSION.SDK_INT < 30) {
            cl_folder_permission.visibility = View.GONE
        }

        // Each row click goes to a shared listener class; the number chooses which action that
        // class runs for this activity.
        cl_storage_permission.setOnClickListener(MainClickListener(this, 3))
        cl_folder_permission.setOnClickListener(OptionClickListener(this, 2))
        cl_access_notification.setOnClickListener(HeaderClickListener(this, 3))

        // getString is given "" as its default, so the inner non-empty check is what decides
        // whether the folder row is marked.
        if (applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
                .getString("WA_BASE_DOC_URI", "") != null
        ) {
            val baseDocUri = applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
                .getString("WA_BASE_DOC_URI", "")
            if (baseDocUri != null && baseDocUri.length > 0) {
                folderPermissionCheck?.setImageResource(R.drawable.ic_permission_check)
            }
        }
        if (Utils.isNotificationAccessGranted(this)) {
            notificationAccessCheck?.setImageResource(R.drawable.ic_permission_check)
        }
        if (isPermissionGranted(this, *Utils.STORAGE_PERMISSIONS)) {
            storagePermissionCheck?.setImageResource(R.drawable.ic_permission_check)
        }

        // The dismiss listener gets the activity, so whatever it does runs each time the sheet
        // closes, however it was closed.
        okButton.setOnClickListener(NavClickListener(this, 3))
        dialog.setOnDismissListener(PermissionDismissListener(this))
        permissionDialog = dialog
    }

    /**
     * Splits on SDK band. On 33 and up, only the stored tree URI is required; the storage runtime
     * permission is not checked. On 30 to 32, both the storage permission and the tree URI are
     * required. Below 30, only the storage permission is needed. For example, on API 31 with
     * permission granted but no tree URI, the sheet is shown and nothing loads.
     */
    private fun checkPermissionsAndLoad() {
        val sdkInt = Build.VERSION.SDK_INT
        val baseDocUri = applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
            .getString("WA_BASE_DOC_URI", "")
        if (sdkInt >= 33) {
            // With a tree URI already stored, the sheet becomes dismissible; the sheet itself is
            // shown only in the empty case just below.
            if (!baseDocUri.isNullOrEmpty()) {
                permissionDialog?.setCancelable(true)
                permissionDialog?.setCanceledOnTouchOutside(true)
            }
            if (baseDocUri.isNullOrEmpty()) {
                if (permissionDialog != null && !permissionDialog!!.isShowing && !isFinishing) {
                    // BadTokenException is thrown when the sheet is shown while the activity's
                    // window is no longer valid; it is caught so startup continues.
                    try {
                        permissionDialog!!.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // activity already closed or not attached
                    }
                }
            }
            if (!baseDocUri.isNullOrEmpty()) {
                // Runs only while the WHATSAPP video-notes key is empty, and then writes all three
                // keys and fires the optional onVideoNotesSaved hook; if that key is already set,
                // the other two are not checked.
                if (PrefsManager.getInstance(this)
                        .prefs.getString("WA_WHATSAPP_VIDEO_NOTES_URI", "").isNullOrEmpty()
                ) {
                    PrefsManager.getInstance(this).putString(
                        "WA_WHATSAPP_VIDEO_NOTES_URI",
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Video%20Notes"
                    )
                    PrefsManager.getInstance(this).putString(
                        "WA_WHATSAPP_BUSINESS_VIDEO_NOTES_URI",
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Video%20Notes"
                    )
                    PrefsManager.getInstance(this).putString(
                        "WA_GB_WHATSAPP_VIDEO_NOTES_URI",
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Video%20Notes"
                    )
                    SafHelper.onVideoNotesSaved?.invoke()
                }

                // Listeners hear about the grant before loading starts for the current type.
                Utils.onPermissionsGranted?.invoke(true)
                loadStatuses(currentAppType)
            }
            // On this band the folders are created whether or not a tree URI is stored.
            createStatusFolders()
        } else if (sdkInt in 30..32) {
            // The sheet opens when either requirement is missing, and statuses load only when both
            // are present, so exactly one of these two branches acts.
            if (!isPermissionGranted(this, *Utils.STORAGE_PERMISSIONS) || baseDocUri.isNullOrEmpty()) {
                if (permissionDialog != null && !permissionDialog!!.isShowing && !isFinishing) {
                    try {
                        permissionDialog!!.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // activity already closed or not attached
                    }
                }
            }
            if (isPermissionGranted(this, *Utils.STORAGE_PERMISSIONS) && !baseDocUri.isNullOrEmpty()) {
                permissionDialog?.setCancelable(true)
                permissionDialog?.setCanceledOnTouchOutside(true)
                createStatusFolders()
                Utils.onPermissionsGranted?.invoke(true)
                loadStatuses(currentAppType)
            }
        } else if (!isPermissionGranted(this, *Utils.STORAGE_PERMISSIONS)) {
            if (permissionDialog != null && !permissionDialog!!.isShowing && !isFinishing) {
                try {
                    permissionDialog!!.show()
                } catch (e: WindowManager.BadTokenException) {
                    // activity already closed or not attached
                }
            }
        } else {
            Utils.onPermissionsGranted?.invoke(true)
            createStatusFolders()
            // Loads through the view model with WHATSAPP fixed rather than currentAppType.
            statusViewModel.loadStatuses(StatuesAppType.WHATSAPP)
        }
    }

    /**
     * Finishes first-run state and wires the screen. It marks the language flag as done, selects
     * the first bottom-nav item, hides the back arrow, and returns the pager to the home page
     * without animation. It then attaches every click listener, each given a number that picks the
     * action inside its listener class. It also stores the selection callbacks in Utils and the
     * folder listener in SafHelper; onDestroy clears the two Utils callbacks.
     */
    private fun setupHandler() {

        val localPreferences = this.applicationContext.getSharedPreferences(
            "status_saver",
            MODE_PRIVATE
        )
        // Writing true here is what stops later launches from taking the 100 ms delay in
        // goToNextActivity.
        localPreferences.edit().putBoolean("IS_LANGUAGE_SCREEN_SHOW_NEW", true).apply()

        // Only the first item is marked selected, matching the home page that the pager is moved
        // to below.
        mBinding.ivNavFirst.isSelected = true
        mBinding.tvNavFirst.isSelected = true
        mBinding.ivNavSecond.isSelected = false
        mBinding.tvNavSecond.isSelected = false
        mBinding.ivNavThird.isSelected = false
        mBinding.tvNavThird.isSelected = false


        mBinding.includes.ivBack.visibility = View.GONE
        // Skips setCurrentItem when the pager is already on the home page.
        if (mBinding.viewPager.currentItem != initialPosition) {
            mBinding.viewPager.setCurrentItem(initialPosition, false)

        }
        mBinding.layoutNavFirst.setOnClickListener(NavClickListener(this, 1))
        mBinding.layoutNavSecond.setOnClickListener(ToolbarClickListener(this, 1))
        mBinding.layoutNavThird.setOnClickListener(MainClickListener(this, 2))

        // Static callbacks pointing at this activity; onDestroy sets both back to null.
        Utils.onSelectionStateChanged = SelectionStateCallback(this)
        Utils.onSelectionCountChanged = SelectionCountCallback(this)
        mBinding.includes.ivMenu.setOnClickListener(MainClickListener(this, 0))
        SafHelper.selectionListener = FolderSelectionCallback(this)
        mBinding.includes.ivBack.setOnClickListener(ToolbarClickListener(this, 0))
        mBinding.includes.ivPremium.setOnClickListener(MainClickListener(this, 1))
        mBinding.includes.ivAppType.setOnClickListener(OptionClickListener(this, 0))
        mBinding.includes.ivSettings.setOnClickListener(HeaderClickListener(this, 1))
        mBinding.includes.ivHelp.setOnClickListener(IconClickListener(3))
        mBinding.includes.ivSelectAllStatus.setOnClickListener(StatusActionListener(4))
        mBinding.includes.ivPrivateFolder.setOnClickListener(ActionClickListener(2))
        // This view alone is wired through Utils.setSafeClickListener rather than a plain
        // setOnClickListener, with the shared EmptyViewAction instance.
        Utils.setSafeClickListener(mBinding.includes.ivEmpty, EmptyViewAction.INSTANCE)
        mBinding.includes.ivShare.setOnClickListener(ToggleClickListener(2))
        mBinding.includes.ivSelectAllSaved.setOnClickListener(SavedActionListener(3))
        mBinding.includes.ivFilter.setOnClickListener(ToggleClickListener(1))
        mBinding.includes.ivSaveToGallery.setOnClickListener(HeaderClickListener(this, 0))
        mBinding.includes.ivCloseSelection.setOnClickListener(NavClickListener(this, 0))
        mBinding.includes.ivSelectAll.setOnClickListener(OptionClickListener(this, 1))
        mBinding.includes.ivShareSelected.setOnClickListener(HeaderClickListener(this, 2))
        mBinding.includes.ivDeleteSelected.setOnClickListener(NavClickListener(this, 2))
        mBinding.includes.ivDownloadSelected.setOnClickListener(ToolbarClickListener(this, 2))

    }

    /**
     * Sets up in this order: binding, restored app type, flags and analytics, observers, pager,
     * the home listener, then the startup coroutine. The onMainReady hook is assigned last, which
     * still comes before the coroutine body runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil inflates the layout typed as MainActivityBinding2, and
        // ActivityMainNewBinding wraps it to give the view fields used throughout.
        mBinding = ActivityMainNewBinding(DataBindingUtil.setContentView<MainActivityBinding2>(this, R.layout.activity_main_new))

        // Utils.selectedAppType survives recreation because onDestroy keeps it during
        // configuration changes; on a fresh start it is null and the WHATSAPP default stays.
        val appType = Utils.selectedAppType
        if (appType != null) {
            currentAppType = appType
        }


        // Set back to false in onDestroy, so it marks the span between creation and destruction of
        // this screen.
        Utils.isHomeVisible = true

        Analytics.logEvent(this, "home_screen_displayed")


        // Premium users lose the premium icon; nothing here shows it again.
        if (Analytics.isPremium(this)) {
            mBinding.includes.ivPremium.visibility = View.GONE
        }

        // A switch of app type may start again once its statuses have loaded.
        statusViewModel.statusesHolder.observe(this) { FilterState.isFilterApplied = true }

        val appTypeObserver = AppTypeObserver(this)
        // Each type that switchAppType writes into filterViewModel reaches AppTypeObserver while
        // the activity is at least started.
        filterViewModel.appTypeLiveData().observe(this) { appTypeObserver.invoke(it) }
        val viewpager = mBinding.viewPager
        viewpager.setCurrentItem(initialPosition, false)
        // With isSaveFromParentEnabled true, the pager keeps its saved state when the parent saves
        // its hierarchy.
        viewpager.isSaveFromParentEnabled = true

        viewpager.addOnPageChangeListener(MainPageChangeListener(this))
        // Static listener cleared in onDestroy.
        Utils.homeListener = HomeCallback(this)

        goToNextActivity()
        // The hook posts MainDelayedTask with mode 15 after 500 ms, unless an interstitial is
        // showing when the hook is called.
        Utils.onMainReady = {
            if (!AppDelegate.isInterstitialShowing) {
                Handler(Looper.getMainLooper()).postDelayed(MainDelayedTask(15, this), 500)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Passes the result straight to the superclass; nothing here reacts to it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The superclass is called only for request 111 with RESULT_OK; every other request code is
     * handled only in the when block below.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        if (requestCode == 111 && resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
        }
        when (requestCode) {
            // Request 1 sends the pager home and fires onNavigateHome only if the result carries
            // isNavigate=true and the pager is not already on the home page.
            1 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val isFromBottomNav = data.getBooleanExtra("isNavigate", false)
                    if (isFromBottomNav && mBinding.viewPager.currentItem != initialPosition) {
                        mBinding.viewPager.currentItem = initialPosition
                        Utils.onNavigateHome?.invoke()
                    }
                }
            }

            1111 -> {
                // The external-screen flag is cleared before the result code is checked, so it
                // resets even when the picker was cancelled.
                AppOpenState.setExternalScreenOpen(this, false)

                if (resultCode == RESULT_OK) {
                    val treeUri = SafHelper.getTreeUri(this, data)
                    var uriReceived = false

                    treeUri?.let { uri ->
                        val documentIdInner = uri.toString()
                        // Only tree URIs whose string contains the encoded segment "%2Fmedia" are
                        // accepted; any other pick shows the wrong-path snackbar.
                        if (documentIdInner.contains("%2Fmedia")) {
                            val prefManager = PrefsManager.getInstance(this)
                            // The base tree is stored first, and each resolver callback then
                            // stores its own per-type URI, writing "" when it resolves nothing.
                            prefManager.putString("WA_BASE_DOC_URI", uri.toString())
                            SafHelper.resolveWhatsAppUri(this, uri) {
                                applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE).edit()
                                    .putString("WA_WHATSAPP_DOC_URI", it?.toString() ?: "").apply()
                            }
                            SafHelper.resolveBusinessUri(this, uri) {
                                applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE).edit()
                                    .putString("WA_BUSINESS_WA_DOC_URI", it?.toString() ?: "").apply()
                            }
                            SafHelper.resolveGbUri(this, uri) {
                                applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE).edit()
                                    .putString("WA_GB_WA_DOC_URI", it?.toString() ?: "").apply()
                            }

                            // keys and values are paired by index: 24 keys (eight media kinds
                            // times three app types) and 24 values in the same order. For example,
                            // index 3, WA_WHATSAPP_VIDEOS_URI, receives the fourth value. Adding a
                            // key without a value at the same index throws
                            // ArrayIndexOutOfBoundsException in the loop.
                            val keys = arrayOf(
                                "WA_WHATSAPP_IMAGES_URI",
                                "WA_WHATSAPP_BUSINESS_IMAGES_URI",
                                "WA_GB_WHATSAPP_IMAGES_URI",
                                "WA_WHATSAPP_VIDEOS_URI",
                                "WA_WHATSAPP_BUSINESS_VIDEOS_URI",
                                "WA_GB_WHATSAPP_VIDEOS_URI",
                                "WA_WHATSAPP_AUDIOS_URI",
                                "WA_WHATSAPP_BUSINESS_AUDIOS_URI",
                                "WA_GB_WHATSAPP_AUDIOS_URI",
                                "WA_WHATSAPP_DOCUMENTS_URI",
                                "WA_WHATSAPP_BUSINESS_DOCUMENTS_URI",
                                "WA_GB_WHATSAPP_DOCUMENTS_URI",
                                "WA_WHATSAPP_GIF_URI",
                                "WA_WHATSAPP_BUSINESS_GIF_URI",
                                "WA_GB_WHATSAPP_GIF_URI",
                                "WA_WHATSAPP_STICKERS_URI",
                                "WA_WHATSAPP_BUSINESS_STICKERS_URI",
                                "WA_GB_WHATSAPP_STICKERS_URI",
                                "WA_WHATSAPP_VOICE_URI",
                                "WA_WHATSAPP_BUSINESS_VOICE_URI",
                                "WA_GB_WHATSAPP_VOICE_URI",
                                "WA_WHATSAPP_VIDEO_NOTES_URI",
                                "WA_WHATSAPP_BUSINESS_VIDEO_NOTES_URI",
                                "WA_GB_WHATSAPP_VIDEO_NOTES_URI"
                            )

                            val values = arrayOf(
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Images",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Images",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Images",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Video",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Video",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Video",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Audio",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Audio",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Audio",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Documents",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Documents",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Documents",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Animated%20Gifs",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Animated%20Gifs",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Animated%20Gifs",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Stickers",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Stickers",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Stickers",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Voice%20Notes",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Voice%20Notes",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Voice%20Notes",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Video%20Notes",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Video%20Notes",
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.gbwhatsapp%2FGBWhatsApp%2FMedia%2FGB%20WhatsApp%20Video%20Notes"
                            )

                            // Runs on every accepted pick and overwrites earlier values, including
                            // the video-notes URIs seeded in checkPermissionsAndLoad.
                            keys.forEachIndexed { index, key ->
                                PrefsManager.getInstance(this).putString(key, values[index])
                            }

                            folderPermissionCheck?.setImageResource(R.drawable.ic_permission_check)

                            // On 33 and up, the sheet closes once notification access is also
                            // granted, and otherwise only becomes dismissible. Below 33, storage
                            // permission is required as well: with both grants it closes, and with
                            // storage alone it becomes dismissible. Every branch that loads uses
                            // WHATSAPP rather than currentAppType.
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (Utils.isNotificationAccessGranted(this)) {
                                    if (permissionDialog != null && permissionDialog!!.isShowing && !isFinishing) {
                                        permissionDialog!!.dismiss()
                                    }
                                } else {
                                    permissionDialog?.setCanceledOnTouchOutside(true)
                                    permissionDialog?.setCancelable(true)
                                }
                                statusViewModel.loadStatusesFromTree(this, uri, StatuesAppType.WHATSAPP)
                            } else if (Utils.isNotificationAccessGranted(this) && isPermissionGranted(
                                    this, *Utils.STORAGE_PERMISSIONS
                                )
                            ) {
                                if (permissionDialog != null && permissionDialog!!.isShowing && !isFinishing) {
                                    permissionDialog!!.dismiss()
                                }
                                statusViewModel.loadStatusesFromTree(this, uri, StatuesAppType.WHATSAPP)
                            } else if (isPermissionGranted(this, *Utils.STORAGE_PERMISSIONS)) {
                                permissionDialog?.setCanceledOnTouchOutside(true)
                                permissionDialog?.setCancelable(true)
                                statusViewModel.loadStatusesFromTree(this, uri, StatuesAppType.WHATSAPP)
                            }
                            // Folders are created for every accepted tree, whichever grant branch
                            // ran above.
                            createStatusFolders()
                        } else {
                            Utils.showSnackbar(
                                100, mBinding.lyBottomNav, "Please choose correct path"
                            )
                        }
                        // Set for any non-null tree, including a rejected one, so a wrong pick
                        // shows only the snackbar above and not the one below.
                        uriReceived = true
                    }

                    // Reached with false only when SafHelper.getTreeUri returned null.
                    if (!uriReceived) {
                        Utils.showSnackbar(
                            100, mBinding.lyBottomNav, "Please choose correct path"
                        )
                    }
                }


            }

            // The delete and write hooks run only on RESULT_OK, while the settings hook for 12356
            // runs whatever the result code.
            6666 -> {
                if (resultCode == RESULT_OK) {
                    Utils.onDeleteRequestResult?.invoke()
                }
            }

            7777 -> {
                if (resultCode == RESULT_OK) {
                    Utils.onWriteRequestResult?.invoke(false)
                }
            }
            12356 -> {
                Utils.onSettingsResult?.invoke()
            }

        }
    }

    /**
     * Reads the same three extras as goToNextActivity but hands them to NotificationClickRunnable
     * after 1000 ms. It does not call setIntent, so the intent handling in goToNextActivity is not
     * repeated for this one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("StatusViewerActivity", "onNewIntent: ")
        if (intent != null) {
            val onClick: String? = intent.getStringExtra("onNotificationClick")
            val onDeleteClick: String? = intent.getStringExtra("onDeletedNotificationClick")
            val type: String? = intent.getStringExtra("statusType")

            Handler(Looper.getMainLooper()).postDelayed(
                NotificationClickRunnable(
                    onClick, onDeleteClick, this, type, intent
                ), 1000
            )
        }
    }

    /**
     * Only refreshes the notification icon and dismisses the sheet; it never loads statuses. The
     * dismiss rule follows the SDK bands of checkPermissionsAndLoad but also requires notification
     * access. For example, on API 34 with a tree URI stored but no notification access, the sheet
     * stays open. The storage and folder icons are not refreshed here.
     */
    override fun onResume() {
        super.onResume()
        if (Utils.isNotificationAccessGranted(this)) {
            notificationAccessCheck?.setImageResource(R.drawable.ic_permission_check)
        }
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            val baseDocUri = applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
                .getString("WA_BASE_DOC_URI", "")
            if (baseDocUri != null && baseDocUri.length > 0 && Utils.isNotificationAccessGranted(this)) {
                if (permissionDialog != null && permissionDialog!!.isShowing && !isFinishing) {
                    permissionDialog!!.dismiss()
                }
            }
        } else if (sdkInt in 30..32) {
            val baseDocUri = applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
                .getString("WA_BASE_DOC_URI", "")
            if (baseDocUri != null && baseDocUri.length > 0 &&
                isPermissionGranted(this, *Utils.STORAGE_PERMISSIONS) && Utils.isNotificationAccessGranted(this)
            ) {
                if (permissionDialog != null && permissionDialog!!.isShowing && !isFinishing) {
                    permissionDialog!!.dismiss()
                }
            }
        } else if (isPermissionGranted(this, *Utils.STORAGE_PERMISSIONS) && Utils.isNotificationAccessGranted(this)) {
            if (permissionDialog != null && permissionDialog!!.isShowing && !isFinishing) {
                permissionDialog!!.dismiss()
            }
        }
    }

    /**
     * Clears the static state this screen set up, so a later instance starts from defaults.
     */
    override fun onDestroy() {
        super.onDestroy()
        Analytics.logEvent(this, "home_destroyed")
        Utils.isHomeVisible = false
        Utils.statusCallback = null
        AppDelegate.interAdPair = null
        // Kept during a configuration change so the recreated activity restores the type in
        // onCreate; cleared otherwise.
        if (!isChangingConfigurations) Utils.selectedAppType = null
        Utils.homeListener = null
        Utils.onSelectionCountChanged = null
        Utils.onSelectionStateChanged = null
        // The counters go back to zero, except sessionCounter, which is set to 1.
        AppDelegate.clickCounter = 0
        AppDelegate.backCounter = 0
        AppDelegate.viewCounter = 0
        AppDelegate.adCounter = 0
        AppDelegate.sessionCounter = 1
        AppDelegate.isAdLoading = false
        AppDelegate.isInterstitialShowing = false
        (application as AppDelegate).appOpenTracker?.apply {
            isShowing = false
            currentActivity = null
            AppOpenState.listener = null
        }
        (application as AppDelegate).appOpenTracker = null
    }

    /**
     * Checks run in order: an open overlay is closed; otherwise, if the active fragment's adapter
     * is in selection mode, the selection is cleared; otherwise the outcome depends on the page.
     * If getCurrentActiveFragment returns anything other than the two status fragments, the
     * adapter is null and the app closes at once.
     */
    override fun onBackPressed() {
        if (mBinding.overlayLayout.visibility == View.VISIBLE) {
            SafHelper.hideOverlay(this, mBinding)
            return
        }
        // Returns binding2 as it stands after registering a new observer; the when below resolves
        // the adapter only for the two known fragment types.
        val fragment = getCurrentActiveFragment()
        val adapter: RecyclerView.Adapter<*>? = when (fragment) {
            is SavedStatusFragment -> fragment.adapter
            is LiveStatusFragment -> fragment.adapter
            else -> null
        }

        if (adapter != null) {
            val isSelectionActive = when (adapter) {
                is SavedStatusRVAdapter -> adapter.isSelectionMode
                is LiveStatusRVAdapter -> adapter.isSelectionMode
                else -> false
            }

            if (isSelectionActive) {
                if (adapter is SavedStatusRVAdapter) adapter.clearSelection()
                else if (adapter is LiveStatusRVAdapter) adapter.clearSelection()
                return
            }

            // On the home page, the exit flow runs only while the fragment's inner pager is on
            // item 1; any other inner item sends the user home through onNavigateHome.
            if (mBinding.viewPager.currentItem == 0) {
                if (WhatsappStatusMainFragment.binding?.viewPager?.currentItem == 1) {
                    val applicationContext1 = applicationContext
                    // The rating dialog appears on every exit attempt until
                    // is_rated_once_from_exit is true, and not while an interstitial is showing.
                    if (!PrefsManager(applicationContext1)
                            .getBoolean("is_rated_once_from_exit", false) && !AppDelegate.isInterstitialShowing
                    ) {
                        if (isFinishing) {
                            return
                        }
                        val dialogExit =
                            Dialog(this, R.style.CustomAlertDialog_new)
                        dialogExit.setContentView(R.layout.exit_dialog_new)
                        dialogExit.setCancelable(true)
                        val cancel = dialogExit.findViewById<TextView>(
                            R.id.tv_cancelBtn
                        )
                        val okbtn = dialogExit.findViewById<TextView>(
                            R.id.tv_okBtn
                        )
                        val emojis = dialogExit.findViewById<ImageView>(
                            R.id.iv_emojis
                        )
                        val scaleRatingBar = dialogExit.findViewById<ScaleRatingBar>(
                            R.id.srb_rating_bar
                        )
                        // step the rating bar up one star at a time, then back to one
                        Handler(Looper.getMainLooper()).postDelayed(RatingResetRunnable(scaleRatingBar, 0), 200)
                        Handler(Looper.getMainLooper()).postDelayed(RatingTwoThreeRunnable(scaleRatingBar, 0), 400)
                        Handler(Looper.getMainLooper()).postDelayed(RatingThreeFourRunnable(scaleRatingBar, 0), 600)
                        Handler(Looper.getMainLooper()).postDelayed(RatingFourFiveRunnable(scaleRatingBar, 0), 800)
                        Handler(Looper.getMainLooper()).postDelayed(RatingFiveZeroRunnable(scaleRatingBar, 0), 1000)
                        Handler(Looper.getMainLooper()).postDelayed(RatingResetRunnable(scaleRatingBar, 1), 1200)
                        // The drawables are set right away, before the first animation step runs
                        // at 200 ms.
                        scaleRatingBar.setFilledDrawableRes(R.drawable.ic_rate_1)
                        scaleRatingBar.setEmptyDrawableRes(R.drawable.ic_rate_grey)
                        // The rating listener gets the OK button, mode 8 and the activity, while
                        // the OK button's own listener gets the rating bar and dialog so it can
                        // read the rating.
                        scaleRatingBar.setOnRatingChangeListener(RatingChangeHandler(okbtn, 8, this))
                        okbtn.setOnClickListener(ExitRateClickListener(this, okbtn, scaleRatingBar, dialogExit))
                        cancel.setOnClickListener(ExitCancelClickListener(dialogExit, 6, this))
                        dialogExit.show()
                        return
                    }
                    // Two presses within 2000 ms exit. For example, presses at 0 s and 1.5 s close
                    // the app, while presses at 0 s and 2.5 s show the toast twice.
                    if (backPressedOnce) {
                        AppDelegate.interAdPair = null
                        finishAffinity()
                        return
                    }
                    backPressedOnce = true
                    Toast.makeText(
                        this, getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT
                    ).show()

                    // The reset posted here is never cancelled, so it fires 2000 ms after the
                    // first press even if the activity is gone.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { backPressedOnce = false }, 2000
                    )
                } else {
                    Utils.onNavigateHome?.invoke()
                }
            } else if (mBinding.viewPager.currentItem == 1 && hasFirstTabCallback) {
                Utils.onFirstTabBack?.invoke()
            } else if (mBinding.viewPager.currentItem == 1 && hasSecondTabCallback) {
                Utils.onSecondTabBack?.invoke()
            } else {
                // Any other page animates back to the home page instead of exiting.
                mBinding.viewPager.setCurrentItem(initialPosition, true)
            }
        } else {
            // With no known adapter, back closes the whole task.
            AppDelegate.interAdPair = null
            finishAffinity()
            finish()
        }
    }

    /**
     * On SDK 30 and up, it needs a non-empty WA_BASE_DOC_URI. When one is present, it loads from
     * that tree for the given type; when it is empty, it shows the permission sheet if one exists
     * and is not already showing. For example, on API 34 with nothing stored, nothing loads and
     * the sheet opens. Below 30, it uses the view model's loader directly.
     */
    fun loadStatuses(type: StatuesAppType) {

        Log.d("StatusViewerActivity", "getAllStatuses: $type")
        if (Build.VERSION.SDK_INT >= 30) {
            val sharedPref = applicationContext.getSharedPreferences("status_saver", MODE_PRIVATE)
            val treeUri = sharedPref.getString("WA_BASE_DOC_URI", "")
            if (treeUri != null && treeUri != "") statusViewModel.loadStatusesFromTree(
                this, treeUri.toUri(), type
            )
            else {
                if (permissionDialog != null && !permissionDialog!!.isShowing && !isFinishing) {
                    try {
                        permissionDialog!!.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // activity already closed or not attached
                    }
                }
            }
        } else {
            statusViewModel.loadStatuses(type)
        }
    }

    /**
     * Builds a new filter sheet on each call and returns it unshown, for the caller to show. Only
     * the row matching currentAppType is highlighted. Each row listener gets this sheet and a mode
     * number.
     */
    fun createFilterBottomSheet(): BottomSheetDialog {
        val filterSheetView =
            layoutInflater.inflate(R.layout.filter_bottom_sheet, null)
        val filterBottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        filterBottomSheetDialog.setContentView(filterSheetView)
        val waCheck = filterSheetView.findViewById<ImageView>(R.id.iv_whatsapp_select)
        val wbCheck =
            filterSheetView.findViewById<ImageView>(R.id.iv_whatsapp_business_select)
        val gbCheck = filterSheetView.findViewById<ImageView>(R.id.iv_gb_whatsapp_select)
        val waText = filterSheetView.findViewById<TextView>(R.id.tv_whatsappFilter)
        val wbText =
            filterSheetView.findViewById<TextView>(R.id.tv_whatsapp_business_filter)
        val gbText =
            filterSheetView.findViewById<TextView>(R.id.tv_gb_whatsapp_filter)
        val waLayout =
            filterSheetView.findViewById<RelativeLayout>(R.id.rl_whatsapp_select)
        val wbLayout =
            filterSheetView.findViewById<RelativeLayout>(R.id.rl_whatsapp_business_select)
        val gbLayout =
            filterSheetView.findViewById<RelativeLayout>(R.id.rl_gb_whatsapp_select)
        val filterDialogBehavior = filterBottomSheetDialog.behavior
        filterDialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        filterDialogBehavior.skipCollapsed = true
        // Other values of currentAppType leave all three rows unhighlighted.
        when (currentAppType) {
            StatuesAppType.WHATSAPP -> {
                waLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.colorPrimary15Percent
                    )
                )
                waText.setTextColor(ContextCompat.getColor(this, R.color.blackColor_100))
                waCheck.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            StatuesAppType.BUSINESS_WA -> {
                wbLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.colorPrimary15Percent
                    )
                )
                wbText.setTextColor(ContextCompat.getColor(this, R.color.blackColor_100))
                wbCheck.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            StatuesAppType.GB_WHATSAPP -> {
                gbLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.colorPrimary15Percent
                    )
                )
                gbText.setTextColor(ContextCompat.getColor(this, R.color.blackColor_100))
                gbCheck.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            }

            else -> {}
        }
        waLayout.setOnClickListener(WhatsAppFilterClickListener(this, 3, filterBottomSheetDialog))
        wbLayout.setOnClickListener(BusinessFilterClickListener(this, 1, filterBottomSheetDialog))
        gbLayout.setOnClickListener(GbFilterClickListener(this, 5, filterBottomSheetDialog))
        return filterBottomSheetDialog
    }

    /**
     * Registers a new FragmentObserver with mode 3 on activeFragment, bound to this activity's
     * lifecycle, each time it is called, and then returns whatever binding2 holds.
     */
    fun getCurrentActiveFragment(): Any? {
        Log.d("StatusViewerActivity", "outer getCurrentActiveFragment: $binding2")
        statusViewModel.activeFragment.observe(this, FragmentObserver(3, this))
        return binding2
    }

    /** The app-type filter sheet. */
    fun getFilterDialog(): BottomSheetDialog = createFilterBottomSheet()

    /** An observer that runs a function (PackageLiveDataCallback observes the chats with it). */
    class ObserverWrapper(function: (Any?) -> Unit) :
        androidx.lifecycle.Observer<Any?> by statussaver.statusdownloader.videodownloader.wastatus.ui.main.ObserverWrapper(function)

    companion object {
        // Page index treated as home by the pager resets, the bottom navigation and back handling.
        const val initialPosition = 0

        // JvmStatic gives Java callers a static form that forwards to the instance method.
        @JvmStatic
        fun notifyActivity(activity: MainActivityA, position: Int) = activity.notifyActivity(position)
    }
}
