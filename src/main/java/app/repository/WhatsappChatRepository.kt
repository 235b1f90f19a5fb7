package app.repository

import chatstorage.ChatsDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity

class WhatsappChatRepository(private val chatsDao: ChatsDao) {
    // Save WhatsApp message
    suspend fun saveWaMessage(chat: ChatsEntity) {
        // Runs the insert on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            chatsDao.insertChat(chat)
        }
    }
}
