/*
 * Maps the old main screen's view-model names and calls onto the shared status, chat and media
 * view models, using type aliases and one-line extension functions. The only new state lives in
 * slot. Each string LiveData is created on first access and stored among the view model's
 * closeables under its key. Later reads of openAppText or instructionText therefore return the
 * same instance for as long as that view model lives.
 */
package viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.statuses.SharedWaViewModel
import app.statuses.WaChatViewModel
import app.statuses.WhatsappMediaViewModel
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

/**
 * MainActivityA's status view model is the old design's shared one: its status pages take it with
 * activityViewModels<SharedWaViewModel>(), so `by viewModels<MainViewModel>()` is the same instance.
 */
typealias MainViewModel = SharedWaViewModel

/** The chats view model (Koin): PackageLiveDataCallback reads its repository. */
typealias FilterViewModel = WaChatViewModel

/** The recovered-media view model (Koin). */
typealias MediaViewModel = WhatsappMediaViewModel

fun WaChatViewModel.appTypeLiveData(): MutableLiveData<StatuesAppType> = getStatusTypeLive()

fun WhatsappMediaViewModel.appTypeLiveData(): MutableLiveData<StatuesAppType> = getStatusType()

/** Loads from the status folders (below Android 11). */
fun SharedWaViewModel.loadStatuses(type: StatuesAppType) = loadStatusesBelowAndroid10(type)

/** Loads from the granted documents tree (Android 11 and up). */
fun SharedWaViewModel.loadStatusesFromTree(context: Context, treeUri: Uri, type: StatuesAppType) =
    loadStatuses(context, treeUri, type)

/**
 * postValue lets any thread set the type, and observers get it later on the main thread. If two
 * posts come before that, only the last is delivered.
 */
fun SharedWaViewModel.setAppType(type: StatuesAppType) = appTypeHolder.postValue(type)

/** A LiveData that lives as long as its view model (kept in the view model's closeables under [key]). */
private class LiveDataSlot<T> : AutoCloseable {
    val data = MutableLiveData<T>()
    // There is nothing to release. The slot is AutoCloseable only so that addCloseable can hold
    // it.
    override fun close() {}
}

private fun <T> ViewModel.slot(key: String): MutableLiveData<T> {
    // A second read with the same key finds the stored slot and returns its LiveData. The cast
    // trusts the key, so each key must always be used with one type T.
    getCloseable<LiveDataSlot<T>>(key)?.let { return it.data }
    // On first access, a new slot is registered under the key and its LiveData is returned.
    return LiveDataSlot<T>().also { addCloseable(key, it) }.data
}

/** The "open WhatsApp" button text of the empty status pages. */
val SharedWaViewModel.openAppText: MutableLiveData<String> get() = slot("openAppText")

/** The how-to text of the empty status pages. */
val SharedWaViewModel.instructionText: MutableLiveData<String> get() = slot("instructionText")

/**
 * The status page shown (SavedStatusesFragment or LiveStatusFragment): the status pager's TabPageChangeListener
 * posts it in anyData; MainActivityA keeps it in binding2.
 */
val SharedWaViewModel.activeFragment: MutableLiveData<Any> get() = anyData
