/*
 * Every status load posts the app type into appTypeHolder, launches a type-specific loader in
 * viewModelScope and reloads that type's saved list. Results arrive later through LiveData, and
 * all such work is cancelled when the view model is cleared. The loadStatuses overload called
 * picks the path: one reads a document-tree Uri, the other reads folders directly. Saving copies a
 * file on the IO dispatcher and reloads the saved list on success. The many same-valued names
 * return the very same LiveData objects, so observing any of them sees the same values.
 */
package app.statuses

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialogs.copyFiles
import app.dialogs.isAppInstalled
import app.dialogs.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import java.io.File

/**
 * The new design's shared status view model, one instance per MainActivityB (the fragments take it
 * from the activity's store). It keeps the old design's holders (SharedWaViewModel) and adds the
 * new design's loaders in this package (GetStatuses*, SavedStatuses*Load), which post into the
 * LiveData below. Several names stand for one LiveData, as the screens read them.
 */
open class SharedWaViewModelX : SharedWaViewModel() {

    /** Statuses of WhatsApp / GB WhatsApp: images, videos, audios. */
    val statusesLiveData get() = statusesHolder

    /** Statuses of WhatsApp Business: images, videos, audios. */
    val businessStatusesLiveData = MutableLiveData<Triple<ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>>?>()

    /** Saved statuses of WhatsApp Business (the other types post into savedStatusesHolder). */
    val savedStatusesLive: Lazy<MutableLiveData<ArrayList<WhatsappStatusModel>?>> = lazy { MutableLiveData<ArrayList<WhatsappStatusModel>?>() }

    /**
     * This is the same Lazy object, so the LiveData is created once, on the first value read
     * through either name.
     */
    @JvmField val savedStatuses = savedStatusesLive

    /** Whether the statuses screen is in selection mode. */
    @JvmField val selectionState = MutableLiveData<Boolean>()
    /**
     * Its JVM getter is getSelectionMode, which is why the function further down carries another
     * JVM name.
     */
    val selectionMode get() = selectionState

    /** The fragment shown in the status pager; MainActivityB follows it. */
    @JvmField val currentFragment = MutableLiveData<Any?>()
    val activeFragment get() = currentFragment

    /** A page of the status pagers was selected: the page observers update currentFragment. */
    @JvmField val statusPage = MutableLiveData<Any?>()
    @JvmField val statusState = statusPage

    /** Ads went away (premium): the fragments drop their ad containers. */
    @JvmField val statusEvents = MutableLiveData<Any?>()
    @JvmField val liveData = statusEvents

    /** A native ad is shown above the list: the no-media guideline moves. */
    @JvmField val guidelineState = MutableLiveData<Boolean>()

    @JvmField val interAdDismissed = MutableLiveData<Boolean>()

    private val copying = MutableLiveData<Boolean>()

    /**
     * The app type that every status-loading call posts.
     */
    val statusBinding get() = appTypeHolder
    val issueState get() = errorData
    /**
     * Without this JvmName the getter would be getStatusList, the same JVM signature as the
     * getStatusList function below.
     */
    @get:JvmName("businessStatusList") val statusList get() = businessStatusesLiveData

    fun statusesData() = statusesHolder
    fun businessStatusesData() = businessStatusesLiveData
    fun savedStatusesData() = savedStatusesHolder
    fun getStatuses() = savedStatusesHolder
    fun getStatusList() = statusesHolder
    @JvmName("loadingStateData") fun getLoadingState() = loadingState
    fun isLoading() = loadingState
    fun copyingState() = copying
    fun statusUpdates() = deletedStatus
    fun selectionModeLiveData() = selectionState
    /**
     * The JvmName keeps it apart from getSelectionMode, the JVM getter of selectionMode above.
     */
    @JvmName("selectionModeData") fun getSelectionMode() = selectionState
    fun getLiveSelection() = selectionState

    fun isPathAvailable(path: String) = hasFiles(path)
    fun fileDescription(file: File) = getViewType(file)
    /**
     * This and loadStatusLists run collectStatuses with the same arguments.
     */
    fun buildStatusList(context: Context, uri: Uri?, type: StatuesAppType) = collectStatuses(context, uri, type)
    fun loadStatusLists(context: Context, uri: Uri?, type: StatuesAppType) = collectStatuses(context, uri, type)

    /** Loads the statuses of [type] from the granted document tree [uri] (Android 11 and up). */
    fun loadStatuses(context: Context, uri: Uri, type: StatuesAppType, isBusiness: Boolean = false, callback: (() -> Unit)? = null) {
        // postValue works from any thread. Observers get the type later on the main thread, and
        // when posts come in quick succession, only the last may arrive.
        appTypeHolder.postValue(type)
        viewModelScope.launch {
            // WHATSAPP and BUSINESS_WA have their own Uri loaders. Every other type goes through
            // GetStatusesCoroutine, which gets no callback.
            when (type) {
                StatuesAppType.WHATSAPP -> getStatusesUriLoad(context, uri, callback, type, isBusiness)
                StatuesAppType.BUSINESS_WA -> getStatusesBusinessLoad(context, uri, callback, type, isBusiness)
                else -> GetStatusesCoroutine(context, uri, this@SharedWaViewModelX, type)()
            }
        }
        // launch returns at once, so the saved-list reload runs alongside the status load, not
        // after it.
        loadSaved(type)
    }

    /**
     * Both pass no callback.
     */
    fun loadFromUri(context: Context, uri: Uri, type: StatuesAppType, isBusiness: Boolean) = loadStatuses(context, uri, type, isBusiness, null)
    fun loadSafStatuses(context: Context, uri: Uri, type: StatuesAppType, isBusiness: Boolean) = loadStatuses(context, uri, type, isBusiness, null)

    /** Loads the statuses of [type] from the messenger's folder (below Android 11). */
    fun loadStatuses(type: StatuesAppType, callback: (() -> Unit)?) {
        appTypeHolder.postValue(type)
        viewModelScope.launch {
            when (type) {
                // Only the WHATSAPP loader receives callback, so for other types this overload
                // never calls it.
                StatuesAppType.WHATSAPP -> GetStatusesBelowAndroid10Coroutine(this@SharedWaViewModelX, callback, type)()
                StatuesAppType.BUSINESS_WA -> GetStatusesWhatsAppBusinessCoroutine(this@SharedWaViewModelX, type)()
                else -> GetStatusesGbWhatsAppCoroutine(this@SharedWaViewModelX, type)()
            }
        }
        loadSaved(type)
    }

    fun loadFolder(type: StatuesAppType, callback: (() -> Unit)?) = loadStatuses(type, callback)
    fun loadDefaultStatuses(type: StatuesAppType, callback: (() -> Unit)?) = loadStatuses(type, callback)

    /** Reloads the saved statuses of [type]. */
    fun loadStatuses(type: StatuesAppType) = loadSaved(type)

    /** Saved statuses: WhatsApp Business into savedStatusesLive, the others into savedStatusesHolder. */
    fun loadSaved(mType: StatuesAppType) {
        viewModelScope.launch {
            when (mType) {
                StatuesAppType.WHATSAPP -> savedStatusesFirstLoad(mType)
                StatuesAppType.BUSINESS_WA -> savedStatusesSecondLoad(mType)
                else -> savedStatusesThirdLoad(mType)
            }
        }
    }

    /** Leaves selection mode for [type]'s screens. */
    fun clearSelection(type: StatuesAppType, callback: (() -> Unit)?) {
        // setValue must run on the main thread and notifies active observers right away, so they
        // see false before callback runs.
        selectionState.value = false
        callback?.invoke()
    }

    /**
     * Copies the status at [uri] into [type]'s save folder and reloads the saved list; [callback]
     * gets whether it was copied.
     */
    fun saveStatus(activity: Activity, uri: Uri, type: StatuesAppType, showMessage: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            // Switching to the IO dispatcher keeps the file lookup and the copy off the main
            // thread.
            withContext(Dispatchers.IO) {
                // Content URIs are resolved to a File through FileUtils; any other scheme is taken
                // as a file path.
                val source = if (uri.scheme == "content") FileUtils.getFileFromUri(activity, uri) else File(uri.path ?: "")
                val folder = File(type.savePath)
                // Creates the save folder if it is missing and leaves an existing one as it is.
                folder.mkdirs()
                if (source == null || !source.exists()) {
                    // This runs on an IO thread, so a callback that touches views must switch to
                    // the main thread itself.
                    callback?.invoke(false)
                } else {
                    activity.copyFiles(source, folder) { copied ->
                        callback?.invoke(copied)
                        // A successful copy reloads the type's saved list so the new file shows
                        // up; a failed copy reloads nothing.
                        if (copied) loadSaved(type)
                    }
                }
            }
        }
    }

    companion object {
        /** Java callers' form of saveStatus with its defaults; the values passed are the defaults. */
        @JvmStatic
        @JvmName("saveStatus\$default")
        fun saveStatusDefault(vm: SharedWaViewModelX, activity: Activity, uri: Uri, type: StatuesAppType, showMessage: Boolean, callback: ((Boolean) -> Unit)?, mask: Int) =
            vm.saveStatus(activity, uri, type, showMessage, callback)

        /** Java callers' form of loadStatuses(context, uri, ...) with its defaults; the values passed are the defaults. */
        @JvmStatic
        @JvmName("loadStatuses\$default")
        fun loadStatusesDefault(vm: SharedWaViewModelX, context: Context, uri: Uri, type: StatuesAppType, isBusiness: Boolean, callback: (() -> Unit)?, mask: Int) =
            vm.loadStatuses(context, uri, type, isBusiness, callback)

        /**
         * A third Java entry point to the same loadStatuses call.
         */
        @JvmStatic
        fun loadStatusesFromUri(vm: SharedWaViewModelX, context: Context, uri: Uri, type: StatuesAppType, isBusiness: Boolean, callback: (() -> Unit)?, mask: Int) =
            loadStatusesDefault(vm, context, uri, type, isBusiness, callback, mask)
    }
}
