package deletedmessages

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.recyclerview.widget.RecyclerView
import app.repository.WhatsappChatRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import app.adapters.ChatMessagesAdapter
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

/** J11: messenger notifications become stored chats, listed in the Recover tab and opened as chat details. */
@RunWith(RobolectricTestRunner::class)
class DeletedMessagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<WhatsappChatRepository>().chatsDao

    @Before
    fun grantAccess() {
        // the user turned on notification access for the app's listener
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListenService::class.java).flattenToString())
    }

    /** A messenger's message notification, as WhatsApp posts it: sender as title, message as text, a reply action. */
    private fun message(pkg: String, id: Int, sender: String, text: String, time: Long, reply: PendingIntent? = null): StatusBarNotification {
        val me = Person.Builder().setName("You").build()
        val builder = NotificationCompat.Builder(app, "messages")
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(sender).setContentText(text).setWhen(time)
            .setStyle(NotificationCompat.MessagingStyle(me)
                .addMessage(text, time, Person.Builder().setName(sender).build()))
        if (reply != null) {
            builder.addAction(NotificationCompat.Action.Builder(0, "Reply", reply)
                .addRemoteInput(RemoteInput.Builder("extra_remote_reply").setLabel("Reply").build()).build())
        }
        return StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, builder.build(),
            Process.myUserHandle(), null, time)
    }

    /** Hands the listener a posted notification, as the system does, and waits for its row. */
    private fun post(service: NotificationListenService, sbn: StatusBarNotification) {
        val before = rows(sbn.packageName)
        service.onNotificationPosted(sbn)
        waitFor("the message of ${sbn.key} stored") { rows(sbn.packageName) == before + 1 }
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    // Room refuses the main thread; the rows are read as the app reads them, off it
    private fun <T> offMain(read: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { read() }.get()
    private fun chats(pkg: String): List<ChatsEntity> = offMain { dao.getChatsByStatusType(pkg) }
    private fun rows(pkg: String): Int = offMain { dao.countChats(pkg) }

    @Test
    fun postedMessagesBecomeChatsListedInRecoverTab() {
        val service = Robolectric.buildService(NotificationListenService::class.java).create().get()
        post(service, message("com.whatsapp", 1, "Ann", "hi there", 1000))
        post(service, message("com.whatsapp", 2, "Bob", "see you", 2000))
        post(service, message("com.whatsapp", 1, "Ann", "second", 3000))
        assertEquals(2, chats("com.whatsapp").size)

        val activity = Robolectric.buildActivity(MainActivityB::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recView)
        waitFor("the chat list") { list.adapter?.itemCount == 2 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val titles = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_userName).text.toString() }
        assertEquals(listOf("Ann", "Bob"), titles)

        // opening Ann's chat shows her messages in order and marks the chat seen
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(activity).nextStartedActivityForResult.intent
        val details = Robolectric.buildActivity(ChatDetailsActivity::class.java, open).setup().get()
        val messages = details.binding.rvChatDetails
        waitFor("the chat's messages") { messages.adapter?.itemCount == 2 }
        assertEquals(listOf("hi there", "second"), (messages.adapter as ChatMessagesAdapter).messages.map { it.message })
        waitFor("the chat seen") { chats("com.whatsapp").first { it.title == "Ann" }.isSeen == 1 }
    }
}
