package app.repository

import chatstorage.ChatsDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity

class WhatsappChatRepository(val chatsDao: ChatsDao) {
    // Java callers read the DAO as a field.
    @JvmField
    val dao: ChatsDao = chatsDao

    // Save WhatsApp message
    suspend fun saveWaMessage(chat: ChatsEntity) {
        // Runs the insert on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            chatsDao.insertChat(chat)
        }
    }

    // Number of stored chat rows of one app (statusType is its package name), read on the caller's thread.
    fun unreadCount(statusType: String): Int = chatsDao.countChats(statusType)

    // Number of recovered media rows of one app (statusType is its enum name), read on the caller's thread.
    fun messageCount(statusType: String): Int = chatsDao.countRecoverMedia(statusType)
}
