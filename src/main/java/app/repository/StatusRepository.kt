/*
 * Wraps the media DAO and starts each write in a new IO coroutine, through a small coroutine
 * class.
 */
package app.repository

import app.recover.MediaRecoverDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity

/**
 * Repository over media_recover_table. The two writes return at once and run on the IO
 * dispatcher, so the service can call them from onStartCommand.
 */
class StatusRepository(val mediaDao: MediaRecoverDao) {
    val mediaRecoverDao: MediaRecoverDao get() = mediaDao

    fun insertMedia(media: MediaEntity) {
        val insert = InsertMediaCoroutine(this, media)
        // Each call gets its own unscoped CoroutineScope. The write is therefore not cancelled
        // with any screen, and two calls run in no set order.
        CoroutineScope(Dispatchers.IO).launch { insert() }
    }

    // Flags the copy of a file that its app has deleted: name and statusType pick the row.
    fun saveDeletedMedia(name: String, statusType: String) {
        val markDeleted = IsMediaDeletedCoroutine(this, name, statusType)
        CoroutineScope(Dispatchers.IO).launch { markDeleted() }
    }
}
