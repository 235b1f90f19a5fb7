package app.statuses

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import app.utils.findGbWhatsappStatusFolder
import app.utils.findStatusFolderInAndroidDirs
import app.utils.findWhatsappStatusFolder
import app.utils.isAppInstalled
import ic.m0_2
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import y9.CoroutineUtils
import java.io.File
import java.util.ArrayList

class SharedWaViewModel : ViewModel() {
    var loadingState = u_2<Boolean>()
    var anyData = u_2<Any>()
    var errorData = u_2<String>()
    var pathData = u_2<String>()
    val statusesHolder by lazy { u_2<Triple<ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>>>() }
    val savedStatusesHolder by lazy { u_2<ArrayList<WhatsappStatusModel>>() }
    val appTypeHolder by lazy { u_2<StatuesAppType>() }
    val flagHolder by lazy { u_2<Boolean>() }

    private fun getViewType(file: File): String {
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

    private fun collectStatuses(
        context: Context,
        uri: Uri?,
        type: StatuesAppType
    ): Triple<ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>, ArrayList<WhatsappStatusModel>> {
        val models = Triple(
            first = ArrayList<WhatsappStatusModel>(),
            second = ArrayList<WhatsappStatusModel>(),
            third = ArrayList<WhatsappStatusModel>(),
        )
        val allStatuses =
            x0.a_2.a(context, uri).f()

        val imgStatuses = ArrayList<x0.a_2?>()
        val vidStatuses = ArrayList<x0.a_2?>()
        allStatuses.forEachIndexed { _, file ->
            val fileName = file?.b()

            if (fileName != null) {
                var saved: File?
                saved = File(type.savePath, fileName)
                when {
                    fileName.endsWith(".jpg", true) -> {
                        models.first.add(
                            WhatsappStatusModel(
                                fileUri = (file as x0.c_2).b,
                                progressType = "IMAGE_VIEW_TYPE",
                                name = fileName,
                                savePath = type,
                                modifiedDate = file.c(),
                                isSaved = saved.exists(),
                                fileSize = file.d()
                            )
                        )
                    }

                    fileName.lowercase()
                        .endsWith(".mp4", true) -> {
                        models.second.add(
                            WhatsappStatusModel(
                                fileUri = (file as x0.c_2).b,
                                progressType = "VIDEO_VIEW_TYPE",
                                name = fileName,
                                savePath = type,
                                modifiedDate = file.c(),
                                isSaved = saved.exists(),
                                fileSize = file.d()
                            )
                        )
                    }

                    fileName.lowercase()
                        .endsWith(".opus", true) -> {
                        models.third.add(
                            WhatsappStatusModel(
                                fileUri = (file as x0.c_2).b,
                                progressType = "AUDIO_VIEW_TYPE",
                                name = fileName,
                                savePath = type,
                                modifiedDate = file.c(),
                                isSaved = saved.exists(),
                                fileSize = file.d()
                            )
                        )
                    }

                }

            }
        }
        return models
    }

    fun loadStatuses(context: Context, uri: Uri?, mType: StatuesAppType) {
        if (isAppInstalled(context, StatuesAppType.WHATSAPP.packageName)
            || isAppInstalled(context, StatuesAppType.BUSINESS_WA.packageName)
            || isAppInstalled(context, StatuesAppType.GB_WHATSAPP.packageName)
        ) appTypeHolder.h(mType)
        else statusesHolder.h(null)
        savedStatusesHolder.h(null)

        when (mType) {
            StatuesAppType.WHATSAPP -> {
                if (!isAppInstalled(context, StatuesAppType.WHATSAPP.packageName)) {
                    statusesHolder.h(null)
                    return
                }
                val uriString =
                    context.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                        .getString("WA_WHATSAPP_DOC_URI", "")
                if (uriString != null && uriString.endsWith("Statuses", false).not()) statusesHolder.h(null)
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {
                            findWhatsappStatusFolder(
                                context,
                                uri
                            ) { path ->
                                if (path != null) {
                                    context.applicationContext.getSharedPreferences(
                                        "status_saver", Context.MODE_PRIVATE
                                    ).edit().putString("WA_WHATSAPP_DOC_URI", path.toString()).apply()
                                    val list =
                                        collectStatuses(
                                            context,
                                            path,
                                            mType
                                        )
                                    statusesHolder.h(list)
                                } else {
                                    statusesHolder.h(null)
                                }
                            }
                        }
                    }
                )
            }

            StatuesAppType.BUSINESS_WA -> {
                val uriString =
                    context.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                        .getString("WA_BUSINESS_WA_DOC_URI", "")
                if (uriString != null && uriString.endsWith(
                        "Statuses",
                        false
                    ).not()
                ) statusesHolder.h(null)
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {
                            findStatusFolderInAndroidDirs(
                                context,
                                uri
                            ) { path ->
                                if (path != null) {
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
                                    statusesHolder.h(list)
                                } else {
                                    statusesHolder.h(null)
                                }
                            }
                        }

                    }
                )
            }

            StatuesAppType.GB_WHATSAPP -> {
                val uriString =
                    context.applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                        .getString("WA_GB_WA_DOC_URI", "")
                if (uriString != null && uriString.endsWith(
                        "Statuses",
                        false
                    ).not()
                ) statusesHolder.h(null)
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {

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
                                    statusesHolder.h(list)
                                } else {
                                    statusesHolder.h(null)
                                }
                            }
                        }
                    }
                )
            }
        }
        loadSavedStatuses(mType)
    }

    // True only when the directory exists and contains at least one entry
    private fun hasFiles(path: String): Boolean {
        val dir = File(path)
        if (dir.exists()) {
            val files = dir.listFiles()
            if (files == null || files.isEmpty()) {
                return false
            }
            return true
        } else return false
    }

    fun loadStatusesBelowAndroid10(mType: StatuesAppType) {
        appTypeHolder.h(mType)
        loadSavedStatuses(mType)
        when (mType) {
            StatuesAppType.WHATSAPP -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {
                            val models = Triple(
                                first = ArrayList<WhatsappStatusModel>(),
                                second = ArrayList<WhatsappStatusModel>(),
                                third = ArrayList<WhatsappStatusModel>(),
                            )
                            // Legacy folder first, otherwise the Android/media location
                            val allStatuses = if (
                                hasFiles("/storage/emulated/0/WhatsApp/Media/.Statuses/")
                            ) {
                                File("/storage/emulated/0/WhatsApp/Media/.Statuses/").listFiles()
                            } else File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/").listFiles()
                            var saved: File?
                            val size = allStatuses?.size ?: 0
                            if (allStatuses == null && size == 0) {
                                statusesHolder.h(null)
                                return@withContext
                            }
                            allStatuses?.forEachIndexed { _, file ->
                                saved = File(mType.savePath, file.name)
                                val name = file.name

                                when {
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
                            statusesHolder.h(models)
                        }
                    }
                )
            }

            StatuesAppType.BUSINESS_WA -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {
                            val models = Triple(
                                first = ArrayList<WhatsappStatusModel>(),
                                second = ArrayList<WhatsappStatusModel>(),
                                third = ArrayList<WhatsappStatusModel>(),
                            )
                            val allStatuses = if (
                                hasFiles("/storage/emulated/0/WhatsApp Business/Media/.Statuses/")
                            ) {
                                File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/").listFiles()
                            } else File("/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/").listFiles()
                            var saved: File?
                            val size = allStatuses?.size ?: 0
                            if (allStatuses == null && size == 0) {
                                statusesHolder.h(null)
                                return@withContext
                            }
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
                            statusesHolder.h(models)
                        }
                    }
                )
            }

            StatuesAppType.GB_WHATSAPP -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {
                            val models = Triple(
                                first = ArrayList<WhatsappStatusModel>(),
                                second = ArrayList<WhatsappStatusModel>(),
                                third = ArrayList<WhatsappStatusModel>(),
                            )
                            val allStatuses = if (
                                hasFiles("/storage/emulated/0/GBWhatsApp/Media/.Statuses/")
                            ) {
                                File("/storage/emulated/0/GBWhatsApp/Media/.Statuses/").listFiles()
                            } else File("/storage/emulated/0/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/").listFiles()
                            var saved: File?
                            val size = allStatuses?.size ?: 0
                            if (allStatuses == null && size == 0) {
                                statusesHolder.h(null)
                                return@withContext
                            }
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
                            statusesHolder.h(models)
                        }

                    }
                )
            }
        }
    }


    fun loadSavedStatuses(mType: StatuesAppType) {
        savedStatusesHolder.h(null)
        when (mType) {
            StatuesAppType.WHATSAPP -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {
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
                            savedStatusesHolder.h(models)
                        }
                    }
                )
            }

            StatuesAppType.BUSINESS_WA -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {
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
                            savedStatusesHolder.h(models)
                        }
                    }
                )
            }

            StatuesAppType.GB_WHATSAPP -> {
                CoroutineUtils.launch(
                    scope = CoroutineUtils.viewModelScope(this),
                    block = {
                        CoroutineUtils.withContext(m0_2.b) {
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
                            savedStatusesHolder.h(models)
                        }
                    }
                )
            }
        }
    }
}
