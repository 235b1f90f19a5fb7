/*
 * Handles one broadcast per incoming chat row. It reads the row from the intent, then, on an IO
 * coroutine, counts the chat's unseen rows, stamps the count on the row and saves it through the
 * repository that Koin injects.
 */
package notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.repository.WhatsappChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity

/**
 * Registered by NotificationListenService at run time (not exported). Stores each chat row that
 * SendMessageViaBroadcast sends. The row's unread counter becomes the number of unseen rows of its
 * chat, itself included; a row already stored (same time and message) is skipped by the insert.
 */
class DeletionReceiver : BroadcastReceiver(), KoinComponent {
    private val repository: WhatsappChatRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the extra returns before goAsync, so nothing is left pending.
        val chat = intent.getParcelableExtra<ChatsEntity>("chatItem") ?: return
        // goAsync keeps the broadcast open past onReceive; the finally below releases it even when
        // the count or the save throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val unseen = repository.chatsDao.countUnseenByTitle(chat.title, chat.statusType) ?: 0
                // With no unseen row yet, a null count reads as 0 and the row gets 1; with 2
                // unseen rows it gets 3.
                chat.numberOfNotifications = unseen + 1
                // The chat lists pick the row up when they reload (on resume or a pull to refresh).
                repository.saveWaMessage(chat)
            } finally {
                pending.finish()
            }
        }
    }
}
