/*
 * Loads status media for one of three StatuesAppType values and publishes it through LiveData for
 * the status screens. On scoped storage, loadStatuses asks a folder finder for a tree Uri, caches
 * it in the "status_saver" preferences and lets collectStatuses sort the DocumentFile children
 * into image, video and audio lists. loadStatusesBelowAndroid10 does the same sorting with plain
 * File listings of fixed folders. Both also call loadSavedStatuses, which lists the type's
 * savePath folder into savedStatusesHolder. The work runs on Dispatchers.IO inside the view
 * model's scope, so results arrive through postValue, and observers often see a null reset before
 * the new lists.
 */
package app.statuses

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import app.dialogs.findGbWhatsappStatusFolder
import app.dialogs.findStatusFolderInAndroidDirs
import app.dialogs.findWhatsappStatusFolder
import app.dialogs.isAppInstalled
import kotlinx.coroutines.Dispatchers
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import app.utils.CoroutineUtils
import java.io.File
import java.util.ArrayList

/**
 * Open view model shared by the status screens; subclasses can reuse the protected helpers
 * getViewType, collectStatuses and hasFiles, and the loaders write only to the holders below.
 */
open class SharedWaViewModel : ViewModel() {
    var loadingState = MutableLiveData<Boolean>()
    var anyData = MutableLiveData<Any>()
    var errorData = MutableLiveData<String>()
    var pathData = MutableLiveData<String>()
    /**
     * Live statuses as a Triple of images, videos and audios, always in that order. The loaders
     * post null when nothing could be read, and also as a reset before a new search finishes.
     */
    val statusesHolder by lazy { MutableLiveData<Triple<ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>>>() }
    /**
     * Files already in the type's save folder, each built with isFromSaved set. Every reload posts
     * null first, then the new list, which is empty rather than null when the folder can't be
     * listed.
     */
    val savedStatusesHolder by lazy { MutableLiveData<ArrayList<WhatsappStatusModel>>() }
    /**
     * The StatuesAppType being loaded. loadStatuses posts it only when one of the three packages
     * is reported installed; loadStatusesBelowAndroid10 always posts it.
     */
    val appTypeHolder by lazy { MutableLiveData<StatuesAppType>() }
    val flagHolder by lazy { MutableLiveData<Boolean>() }

    /** A saved status was deleted: the live lists show it as not downloaded again. */
    val deletedStatus by lazy { MutableLiveData<WhatsappStatusModel>() }

    /** The selected media tab of the status page: 0 images, 1 videos, else audios. */
    val selectedTab by lazy { MutableLiveData<Int>() }

    /** Whether the status page's ad container is shown. */
    @JvmField val containerVisible = MutableLiveData<Boolean>()

    /**
     * Maps a file name's extension, ignoring case, to the view-type string stored in progressType.
     * For example "a.JPG" gives "IMAGE_VIEW_TYPE", "b.mp3" gives "AUDIO_VIEW_TYPE" and "c.gif"
     * gives an empty string. Only the name is tested, so a folder called "x.mp4" is typed as
     * video.
     */
    protected fun getViewType(file: File): String {
        return when {
            file.name.endsWith(
                ".jpg",
                true
            ) || file.name.endsWith(".png", true) -> "IMAGE_VIEW_TYPE"
            file.name.endsWith(
                ".mp4",
                true
            ) -> "VIDEO_VIEW_TYPE"
            file.name.endsWith(
                ".opus",
                true
            ) || file.name.endsWith(".mp3", true) -> "AUDIO_VIEW_TYPE"
            else -> ""
        }
    }

    /**
     * Lists the children of a granted tree Uri and builds one WhatsappStatusModel per recognised
     * file, carrying the DocumentFile's Uri rather than a path. It does blocking provider queries,
     * so the callers run it on Dispatchers.IO. uri must be non-null and resolve to a tree;
     * otherwise one of the !! operators throws NullPointerException.
     */
    protected fun collectStatuses(
        context: Context,
        uri: Uri?,
        type: StatuesAppType
    ): Triple<ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>> {
        // Three new lists, in fixed order: first images, second videos, third audios. Observers of
        // statusesHolder rely on this order.
        val models = Triple(
            first = ArrayList<WhatsappStatusModel>(),
            second = ArrayList<WhatsappStatusModel>(),
            third = ArrayList<WhatsappStatusModel>(),
        )
        // Each listFiles call queries the provider again, so it is called once here and the
        // resulting array is reused for the whole loop.
        val allStatuses =
            DocumentFile.fromTreeUri(context, uri!!)!!.listFiles()

        val imgStatuses = ArrayList<DocumentFile?>()
        val vidStatuses = ArrayList<DocumentFile?>()
        allStatuses.forEachIndexed { _, file ->
            val fileName = file?.name

            // Entries the provider reports without a name are skipped, because both the extension
            // test and the saved-copy lookup need the name.
            if (fileName != null) {
                // saved is where a download of this status would be: the type's savePath joined
                // with the same file name. isSaved is therefore true only when a file of exactly
                // that name already exists there. For example, savePath "/s/Saved" and "abc.mp4"
                // check "/s/Saved/abc.mp4".
                var saved: File?
                saved = File(type.savePath, fileName)
                // Only the first matching branch runs. Names ending in anything other than .jpg,
                // .mp4 or .opus match no branch and are left out of all three lists.
                when {
                    // ignoreCase is true, so "IMG.JPG" goes to the image list.
                    fileName.endsWith(".jpg", true) -> {
                        models.first.add(
                            WhatsappStatusModel(
                                fileUri = file.uri,
                                progressType = "IMAGE_VIEW_TYPE",
                                name = fileName,
                                savePath = type,
                                modifiedDate = file.lastModified(),
                                isSaved = saved.exists(),
                                fileSize = file.length()
                            )
                        )
                    }

                    // The comparison ignores case, so "CLIP.MP4" lands in the video list.
                    fileName.lowercase()
                        .endsWith(".mp4", true) -> {
                        models.second.add(
                            WhatsappStatusModel(
                                fileUri = file.uri,
                                progressType = "VIDEO_VIEW_TYPE",
                                name = fileName,
                                savePath = type,
                                modifiedDate = file.lastModified(),
                                isSaved = saved.exists(),
                                fileSize = file.length()
                            )
                        )
                    }

                    // Audio goes to the third list; a name ending in both .mp4 and .opus can't
                    // occur, so the branches never compete.
                    fileName.lowercase()
                        .endsWith(".opus", true) -> {
                        models.third.add(
                            WhatsappStatusModel(
                                fileUri = file.uri,
                                progressType = "AUDIO_VIEW_TYPE",
                                name = fileName,
                                savePath = type,
                                modifiedDate = file.lastModified(),
                                isSaved = saved.exists(),
                                fileSize = file.length()
                            )
                        )
                    }

                }

            }
        }
        // The Triple may hold three empty lists when the folder had nothing recognisable. It is
        // never null here; the callers decide when to post null.
        return models
    }

    /**
     * Entry point for scoped storage. It resets the observers, locates the status folder for mType
     * through the matching finder, caches the folder's Uri and publishes the sorted lists, then
     * starts the saved-folder load. uri is handed to the finder unchanged. The live results arrive
     * asynchronously, after this method has returned.
     */
    fun loadStatuses(context: Context, uri: Uri?, mType: StatuesAppType) {
        // appTypeHolder is posted only when isAppInstalled reports at least one of the three
        // package names. When none is reported, the live lists are cleared with null instead, and
        // the search below still runs for the BUSINESS_WA and GB_WHATSAPP types.
        if (isAppInstalled(context, StatuesAppType.WHATSAPP.packageName)
            || isAppInstalled(context, StatuesAppType.BUSINESS_WA.packageName)
            || isAppInstalled(context, StatuesAppType.GB_WHATSAPP.packageName)
        ) appTypeHolder.postValue(mType)
        else statusesHolder.postValue(null)
        // Clearing the saved list first leaves the saved view empty until loadSavedStatuses,
        // called at the end, posts the fresh list.
        savedStatusesHolder.postValue(null)

        when (mType) {
            StatuesAppType.WHATSAPP -> {
                // Only for WHATSAPP, a package that isn't reported installed ends the load here.
                // No folder search runs and loadSavedStatuses is never reached.
                if (!isAppInstalled(context, StatuesAppType.WHATSAPP.packageName)) {
                    statusesHolder.postValue(null)
                    return
                }
                // Reads the tree Uri string cached by an earlier successful search under this
                // type's key.
                val uriString =
                    context.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                        .getString("WA_WHATSAPP_DOC_URI", "")
                // A cached value that doesn't end in "Statuses" clears the live list at once. The
                // folder search below runs whether or not this reset happens.
                if (uriString != null && uriString.endsWith("Statuses", false).not()) statusesHolder.postValue(null)
                // The coroutine belongs to the view model's scope, so it ends with the view model.
                // The folder search and the listing run on Dispatchers.IO.
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {
                            // The finder reports through a callback. A non-null path is read as
                            // the status tree, and a null path is treated as not found.
                            findWhatsappStatusFolder(
                                context,
                                uri
                            ) { path ->
                                if (path != null) {
                                    // Caches the found Uri under the WHATSAPP key so the check
                                    // above can see it on the next load. apply writes the
                                    // preference asynchronously.
                                    context.applicationContext.getSharedPreferences(
                                        "status_saver", Context.MODE_PRIVATE
                                    ).edit().putString("WA_WHATSAPP_DOC_URI", path.toString()).apply()
                                    val list =
                                        collectStatuses(
                                            context,
                                            path,
                                            mType
                                        )
                                    // postValue is used because this callback runs off the main
                                    // thread.
                                    statusesHolder.postValue(list)
                                } else {
                                    // No folder means no lists, so observers receive null rather
                                    // than an empty Triple.
                                    statusesHolder.postValue(null)
                                }
                            }
                        }
                    }
                )
            }

            // Same flow as WHATSAPP, with its own cache key and findStatusFolderInAndroidDirs.
            // There is no installed-package early return, so the search always runs.
            StatuesAppType.BUSINESS_WA -> {
                val uriString =
                    context.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                        .getString("WA_BUSINESS_WA_DOC_URI", "")
                // Same stale-cache reset as the WHATSAPP branch, against the BUSINESS_WA key.
                if (uriString != null && uriString.endsWith(
                        "Statuses",
                        false
                    ).not()
                ) statusesHolder.postValue(null)
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {
                            // The result is cached and published exactly as in the WHATSAPP
                            // branch.
                            findStatusFolderInAndroidDirs(
                                context,
                                uri
                            ) { path ->
                                if (path != null) {
                                    // Cached under the BUSINESS_WA key, separate from the other
                                    // two types.
                                    context.applicationContext.getSharedPreferences(
                                        "status_saver",
                                        Context.MODE_PRIVATE
                                    ).edit().putString("WA_BUSINESS_WA_DOC_URI", path.toString()).apply()
                                    val list =
                                        collectStatuses(
                                            context,
                                            path,
                                            mType
                                        )
                                    statusesHolder.postValue(list)
                                } else {
                                    statusesHolder.postValue(null)
                                }
                            }
                        }

                    }
                )
            }

            // Same flow again, with the GB_WHATSAPP key and findGbWhatsappStatusFolder, and also
            // no early return.
            StatuesAppType.GB_WHATSAPP -> {
                val uriString =
                    context.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                        .getString("WA_GB_WA_DOC_URI", "")
                // Same stale-cache reset, checked against the GB_WHATSAPP key.
                if (uriString != null && uriString.endsWith(
                        "Statuses",
                        false
                    ).not()
                ) statusesHolder.postValue(null)
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {

                            // A null path posts null; otherwise the Uri is cached and the sorted
                            // lists are posted.
                            findGbWhatsappStatusFolder(
                                context,
                                uri
                            ) { path ->
                                if (path != null) {
                                    context.applicationContext.getSharedPreferences(
                                        "status_saver",
                                        Context.MODE_PRIVATE
                                    ).edit().putString("WA_GB_WA_DOC_URI", path.toString()).apply()
                                    val list =
                                        collectStatuses(
                                            context,
                                            path,
                                            mType
                                        )
                                    statusesHolder.postValue(list)
                                } else {
                                    statusesHolder.postValue(null)
                                }
                            }
                        }
                    }
                )
            }
        }
        // This runs once the coroutines have been launched, not after they finish. Saved and live
        // lists load concurrently and may arrive in either order.
        loadSavedStatuses(mType)
    }

    // True only when the directory exists and contains at least one entry
    protected fun hasFiles(path: String): Boolean {
        // listFiles returns null when the path isn't a readable directory. That counts as no
        // files, so a plain file, a missing folder or a denied folder all give false.
        val dir = File(path)
        if (dir.exists()) {
            val files = dir.listFiles()
            if (files == null || files.isEmpty()) {
                return false
            }
            return true
        } else return false
    }

    /**
     * Direct-path variant. It reads fixed folders under /storage/emulated/0 with java.io.File and
     * stores absolute paths in fileUrl instead of Uris. It posts the app type unconditionally,
     * skips the installed-package check and the preference cache, and starts the saved-folder load
     * before the live one.
     */
    fun loadStatusesBelowAndroid10(mType: StatuesAppType) {
        appTypeHolder.postValue(mType)
        loadSavedStatuses(mType)
        when (mType) {
            StatuesAppType.WHATSAPP -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {
                            // Same image, video, audio order as collectStatuses, so observers
                            // handle both loaders alike.
                            val models = Triple(
                                first = ArrayList<WhatsappStatusModel>(),
                                second = ArrayList<WhatsappStatusModel>(),
                                third = ArrayList<WhatsappStatusModel>(),
                            )
                            // Legacy folder first, otherwise the Android/media location
                            val allStatuses = if (
                                hasFiles("/storage/emulated/0/WhatsApp/Media/.Statuses/")
                            ) {
                                // Because the choice goes through hasFiles, an existing but empty
                                // legacy folder also falls back to the Android/media location.
                                File("/storage/emulated/0/WhatsApp/Media/.Statuses/").listFiles()
                            } else File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/").listFiles()
                            // saved is reassigned for each file before use, so the null-safe
                            // exists() below reflects that file's own saved copy.
                            var saved: File?
                            val size = allStatuses?.size ?: 0
                            // The condition holds only when listing failed, for example a missing
                            // folder or denied access. The lists are then cleared with null and
                            // nothing more is posted. An empty folder gives a size-0 array, which
                            // continues and posts three empty lists.
                            if (allStatuses == null && size == 0) {
                                statusesHolder.postValue(null)
                                return@withContext
                            }
                            // Every File from listFiles has a name, so unlike collectStatuses no
                            // null check is needed.
                            allStatuses?.forEachIndexed { _, file ->
                                saved = File(mType.savePath, file.name)
                                val name = file.name

                                when {
                                    // Sorting matches collectStatuses: .jpg to images, .mp4 to
                                    // videos, .opus to audios, ignoring case, and other names
                                    // dropped.
                                    name.endsWith(".jpg", true) -> {
                                        models.first.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath,
                                                progressType = "IMAGE_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }

                                    name.lowercase().endsWith(
                                        ".mp4",
                                        true
                                    ) -> {
                                        models.second.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath,
                                                progressType = "VIDEO_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }

                                    name.lowercase().endsWith(
                                        ".opus",
                                        true
                                    ) -> {
                                        models.third.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath,
                                                progressType = "AUDIO_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }
                                }
                            }
                            // Posted even when no file matched, giving three empty lists rather
                            // than null.
                            statusesHolder.postValue(models)
                        }
                    }
                )
            }

            // Same as the WHATSAPP branch, using the BUSINESS_WA legacy folder first and its
            // Android/media folder as fallback.
            StatuesAppType.BUSINESS_WA -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {
                            val models = Triple(
                                first = ArrayList<WhatsappStatusModel>(),
                                second = ArrayList<WhatsappStatusModel>(),
                                third = ArrayList<WhatsappStatusModel>(),
                            )
                            // The legacy path is used only when hasFiles sees at least one entry
                            // there.
                            val allStatuses = if (
                                hasFiles("/storage/emulated/0/WhatsApp Business/Media/.Statuses/")
                            ) {
                                File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/").listFiles()
                            } else File("/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/").listFiles()
                            var saved: File?
                            val size = allStatuses?.size ?: 0
                            // A failed listing of the chosen folder posts null and returns; an
                            // empty one continues.
                            if (allStatuses == null && size == 0) {
                                statusesHolder.postValue(null)
                                return@withContext
                            }
                            // Sorting and the saved check match the WHATSAPP branch, with saved
                            // paths built from this type's savePath.
                            allStatuses?.forEachIndexed { _, file ->
                                saved = File(mType.savePath, file.name)
                                val name = file.name

                                when {
                                    name.endsWith(".jpg", true) -> {
                                        models.first.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath.toString(),
                                                progressType = "IMAGE_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }

                                    name.lowercase().endsWith(
                                        ".mp4",
                                        true
                                    ) -> {
                                        models.second.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath.toString(),
                                                progressType = "VIDEO_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }

                                    name.lowercase().endsWith(
                                        ".opus",
                                        true
                                    ) -> {
                                        models.third.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath,
                                                progressType = "AUDIO_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }
                                }
                            }
                            // Three lists are posted, possibly empty.
                            statusesHolder.postValue(models)
                        }
                    }
                )
            }

            // Same as the WHATSAPP branch, using the GB_WHATSAPP legacy folder first and its
            // Android/media folder as fallback.
            StatuesAppType.GB_WHATSAPP -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {
                            val models = Triple(
                                first = ArrayList<WhatsappStatusModel>(),
                                second = ArrayList<WhatsappStatusModel>(),
                                third = ArrayList<WhatsappStatusModel>(),
                            )
                            // The fallback is taken when the legacy folder is missing, unreadable
                            // or empty.
                            val allStatuses = if (
                                hasFiles("/storage/emulated/0/GBWhatsApp/Media/.Statuses/")
                            ) {
                                File("/storage/emulated/0/GBWhatsApp/Media/.Statuses/").listFiles()
                            } else File("/storage/emulated/0/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/").listFiles()
                            var saved: File?
                            val size = allStatuses?.size ?: 0
                            // Null is posted only when the chosen folder couldn't be listed at
                            // all.
                            if (allStatuses == null && size == 0) {
                                statusesHolder.postValue(null)
                                return@withContext
                            }
                            // Each status is compared against the GB_WHATSAPP save folder for
                            // isSaved.
                            allStatuses?.forEachIndexed { _, file ->
                                saved = File(mType.savePath, file.name)
                                val name = file.name

                                when {
                                    name.endsWith(".jpg", true) -> {
                                        models.first.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath.toString(),
                                                progressType = "IMAGE_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }

                                    name.lowercase().endsWith(
                                        ".mp4",
                                        true
                                    ) -> {
                                        models.second.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath.toString(),
                                                progressType = "VIDEO_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }

                                    name.lowercase().endsWith(
                                        ".opus",
                                        true
                                    ) -> {
                                        models.third.add(
                                            WhatsappStatusModel(
                                                fileUrl = file.absolutePath,
                                                progressType = "AUDIO_VIEW_TYPE",
                                                name = name,
                                                savePath = mType,
                                                modifiedDate = file.lastModified(),
                                                isSaved = saved?.exists() ?: false,
                                                fileSize = file.length()
                                            )
                                        )
                                    }
                                }
                            }
                            // Three lists are posted even when nothing matched.
                            statusesHolder.postValue(models)
                        }

                    }
                )
            }
        }
    }


    /**
     * Lists every file in mType.savePath with no extension filter, marks each isFromSaved and
     * types it through getViewType. isSaved and fileSize are left to the model's defaults. A
     * missing or unreadable folder posts an empty list, not null.
     */
    fun loadSavedStatuses(mType: StatuesAppType) {
        // Null goes out first so observers drop the old list before the new one arrives from the
        // IO coroutine.
        savedStatusesHolder.postValue(null)
        when (mType) {
            StatuesAppType.WHATSAPP -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {
                            val models = ArrayList<WhatsappStatusModel>()

                            // listFiles also returns subfolders; they get a model too, typed only
                            // by their name.
                            val allStatuses =
                                File(mType.savePath).listFiles()
                            // The order follows listFiles, which guarantees none, so sorting is
                            // left to the observers.
                            allStatuses?.forEach { file ->
                                models.add(
                                    WhatsappStatusModel(
                                        fileUrl = file.absolutePath,
                                        progressType = getViewType(file),
                                        name = file.name,
                                        savePath = mType,
                                        modifiedDate = file.lastModified(),
                                        isFromSaved = true
                                    )
                                )
                            }
                            // Posted once the whole folder has been read. Observers never see a
                            // partial list.
                            savedStatusesHolder.postValue(models)
                        }
                    }
                )
            }

            // Identical to the WHATSAPP branch; only mType's savePath differs.
            StatuesAppType.BUSINESS_WA -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {
                            val models = ArrayList<WhatsappStatusModel>()

                            val allStatuses =
                                File(mType.savePath).listFiles()
                            allStatuses?.forEach { file ->
                                models.add(
                                    WhatsappStatusModel(
                                        fileUrl = file.absolutePath,
                                        progressType = getViewType(file),
                                        name = file.name,
                                        savePath = mType,
                                        modifiedDate = file.lastModified(),
                                        isFromSaved = true
                                    )
                                )
                            }
                            savedStatusesHolder.postValue(models)
                        }
                    }
                )
            }

            // Identical to the WHATSAPP branch; only mType's savePath differs.
            StatuesAppType.GB_WHATSAPP -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(Dispatchers.IO) {
                            val models = ArrayList<WhatsappStatusModel>()

                            val allStatuses =
                                File(mType.savePath).listFiles()
                            allStatuses?.forEach { file ->
                                models.add(
                                    WhatsappStatusModel(
                                        fileUrl = file.absolutePath,
                                        progressType = getViewType(file),
                                        name = file.name,
                                        savePath = mType,
                                        modifiedDate = file.lastModified(),
                                        isFromSaved = true
                                    )
                                )
                            }
                            // The result is always a list, so null on this holder only ever means
                            // a reload is in progress.
                            savedStatusesHolder.postValue(models)
                        }
                    }
                )
            }
        }
    }
}
