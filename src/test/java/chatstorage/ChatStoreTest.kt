/*
 * Exercises WhatsappChatRepository and the chat DAO on an in-memory Room database that is built
 * per test instance and closed after the test. Messages are saved through the repository and read
 * back per messenger package. The checks cover that chats group by sender, that unread counts and
 * the seen flag stay within one package, and that deletes reach only the named package.
 */
package chatstorage

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.repository.WhatsappChatRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import statussaver.statusdownloader.videodownloader.wastatus.database.WARecoverDatabase
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity

/** The chat store that deleted-message recovery rests on: Room's generated DAO code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatStoreTest {
    /**
     * allowMainThreadQueries lets the blocking DAO calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WARecoverDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The repository and the direct DAO calls share one database, so writes through one are seen
     * by the other.
     */
    private val repository = WhatsappChatRepository(db.chatDao)

    @After
    fun close() = db.close()

    private fun chat(title: String, message: String, time: Long, app: String = "com.whatsapp") =
        ChatsEntity(0, "tag", title, message, title, "", time, app, 0, 0)

    @Test
    fun chatsAreListedOnePerSenderPerAppNewestFirst() = runBlocking {
        repository.saveWaMessage(chat("Ann", "hi", 1))
        repository.saveWaMessage(chat("Bob", "hello", 2))
        repository.saveWaMessage(chat("Ann", "there", 3))
        repository.saveWaMessage(chat("Cy", "other app", 4, "com.whatsapp.w4b"))

        val chats = db.chatDao.getChatsByStatusType("com.whatsapp")
        // Ann's two messages make one chat. Ann, newest at time 3, comes before Bob at time 2. Cy,
        // under the other package, stays out.
        assertEquals(listOf("Ann", "Bob"), chats.map { it.title })
        // Unread counts rows, not chats: Ann 2 + Bob 1 = 3 for "com.whatsapp"; Cy alone gives 1
        // for the other package.
        assertEquals(3, repository.unreadCount("com.whatsapp"))
        assertEquals(1, repository.unreadCount("com.whatsapp.w4b"))
    }

    @Test
    fun seenAndDeleteWorkWithinOneApp() = runBlocking {
        repository.saveWaMessage(chat("Ann", "hi", 1))
        repository.saveWaMessage(chat("Ann", "hi", 2, "com.gbwhatsapp"))

        // The same title exists under two packages, and marking it seen must touch only the
        // "com.whatsapp" row.
        db.chatDao.markAsSeen("Ann", "com.whatsapp")
        assertEquals(1, db.chatDao.getChatsByStatusType("com.whatsapp").single().isSeen)
        assertEquals(0, db.chatDao.getChatsByStatusType("com.gbwhatsapp").single().isSeen)

        // The delete is scoped the same way: the "com.gbwhatsapp" row keeps its unread count of 1.
        db.chatDao.deleteChatsByTitleAndStatus("Ann", "com.whatsapp")
        assertEquals(0, repository.unreadCount("com.whatsapp"))
        assertEquals(1, repository.unreadCount("com.gbwhatsapp"))
    }
}
