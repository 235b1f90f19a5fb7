/*
 * Tests the chat side of recovery. Notifications are posted straight into
 * NotificationListenService, and each post waits until its package's row count grows by one. The
 * tests then open MainActivityB's chat list and ChatDetailsActivity to check listing, replies,
 * search, opening the messenger and deletion. Rows are read through the Koin-held repository's DAO
 * on one worker thread. grantAccess resets the service's static notification state and the static
 * appType before each test, so earlier notifications cannot reach the next test.
 */
package deletedmessages

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.app.RemoteInput
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChatMessagesAdapter
import app.dialogs.appType
import app.repository.WhatsappChatRepository
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import statussaver.statusdownloader.videodownloader.wastatus.Host
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB

/** Messenger notifications become stored chats, listed in the Recover tab and opened as chat details. */
@RunWith(RobolectricTestRunner::class)
class DeletedMessagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks Koin for the current repository instead of keeping one from
     * construction.
     */
    private val dao get() = GlobalContext.get().get<WhatsappChatRepository>().chatsDao
    /**
     * One worker thread serves every DAO read and is shut down after each test.
     */
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun grantAccess() {
        NotificationListenService.pendingNotifications.clear()
        NotificationListenService.latestNotification = null
        appType = null
        // the user turned on notification access for the app's listener
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListenService::class.java).flattenToString())
    }

    @After
    fun shutDown() {
        io.shutdown()
    }

    /** A messenger's message notification, as WhatsApp posts it (the Host's messenger). */
    private fun message(pkg: String, id: Int, sender: String, text: String, time: Long, reply: PendingIntent? = null) =
        Host.message(app, pkg, id, sender, text, time, reply)

    /** Hands the listener a posted notification, as the system does, and waits for its row. */
    private fun post(service: NotificationListenService, sbn: StatusBarNotification) {
        // Counting before the post makes the wait exact: it ends when exactly one new row exists
        // for the package.
        val before = rows(sbn.packageName)
        service.onNotificationPosted(sbn)
        waitFor("the message of ${sbn.key} stored") { rows(sbn.packageName) == before + 1 }
    }

    /** Opens the Recover tab's chat list (titles, newest first) and taps the chat at [position]. */
    private fun openChat(titles: List<String>, position: Int): ChatDetailsActivity {
        val activity = Robolectric.buildActivity(MainActivityB::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recView)
        // One list item per sender, so the count must equal the number of titles.
        waitFor("the chat list") { list.adapter?.itemCount == titles.size }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // Reads every row's sender name in order, which checks the newest-first order as well.
        assertEquals(titles, titles.indices.map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_userName).text.toString()
        })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The chat opens for a result, so its intent comes from nextStartedActivityForResult.
        val open = shadowOf(activity).nextStartedActivityForResult.intent
        val details = Robolectric.buildActivity(ChatDetailsActivity::class.java, open).setup().get()
        // Messages load after the screen is set up, so the test waits for at least one.
        waitFor("the chat's messages") { (details.binding.rvChatDetails.adapter?.itemCount ?: 0) > 0 }
        return details
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    // Room refuses the main thread; the rows are read as the app reads them, off it
    private fun <T> offMain(read: () -> T): T = io.submit<T> { read() }.get()
    private fun chats(pkg: String): List<ChatsEntity> = offMain { dao.getChatsByStatusType(pkg) }
    private fun rows(pkg: String): Int = offMain { dao.countChats(pkg) }

    @Test
    fun postedMessagesBecomeChatsListedInRecoverTab() {
        val service = Robolectric.buildService(NotificationListenService::class.java).create().get()
        post(service, message("com.whatsapp", 1, "Ann", "hi there", 1000))
        post(service, message("com.whatsapp", 2, "Bob", "see you", 2000))
        post(service, message("com.whatsapp", 1, "Ann", "second", 3000))
        // Ann's two notifications share id 1, yet both are stored: three rows make two chats.
        assertEquals(2, chats("com.whatsapp").size)

        val details = openChat(listOf("Ann", "Bob"), 0)
        val messages = details.binding.rvChatDetails
        // The details list Ann's messages oldest first.
        assertEquals(listOf("hi there", "second"), (messages.adapter as ChatMessagesAdapter).messages.map { it.message })
        // Opening the chat marks it seen after the details load, hence the wait.
        waitFor("the chat seen") { chats("com.whatsapp").first { it.title == "Ann" }.isSeen == 1 }
    }

    @Test
    fun replyGoesThroughTheNotificationsRemoteInputAndIsStored() {
        var sent: Intent? = null
        // Catches the broadcast that the notification's reply action fires.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { sent = intent }
        }, IntentFilter("messenger.REPLY"), Context.RECEIVER_EXPORTED)
        // FLAG_MUTABLE lets the sender add the RemoteInput results to the intent when sending.
        val reply = PendingIntent.getBroadcast(app, 0, Intent("messenger.REPLY").setPackage(app.packageName),
            PendingIntent.FLAG_MUTABLE)
        val service = Robolectric.buildService(NotificationListenService::class.java).create().get()
        post(service, message("com.whatsapp", 3, "Cy", "are you there?", 1000, reply))

        val details = openChat(listOf("Cy"), 0)
        // A notification with a reply action shows the reply bar.
        assertEquals(View.VISIBLE, details.binding.sendMessageLayout.visibility)
        details.binding.etReply.setText(" on my way ")
        details.binding.ivFab.performClick()
        waitFor("the reply sent") { sent != null }
        // The text is trimmed before sending: " on my way " arrives as "on my way" under
        // "extra_remote_reply".
        assertEquals("on my way", RemoteInput.getResultsFromIntent(sent!!)!!.getCharSequence("extra_remote_reply").toString())
        waitFor("the reply shown") { details.binding.rvChatDetails.adapter!!.itemCount == 2 }
        val stored = (details.binding.rvChatDetails.adapter as ChatMessagesAdapter).messages.last()
        // The reply is stored as its own row, with sender FROM_ME, under the chat's title.
        assertEquals(listOf("on my way", "FROM_ME", "Cy"), listOf(stored.message, stored.sender, stored.title))
        // The input is cleared after a send.
        assertEquals("", details.binding.etReply.text.toString())
    }

    @Test
    fun searchingAChatHighlightsTheTypedText() {
        val service = Robolectric.buildService(NotificationListenService::class.java).create().get()
        post(service, message("com.whatsapp", 6, "Gus", "see you :)", 1000))

        val details = openChat(listOf("Gus"), 0)
        details.findViewById<View>(R.id.iv_search_chat).performClick()
        details.findViewById<TextView>(R.id.et_search_chat_message).text = ":)"
        val messages = details.binding.rvChatDetails
        messages.measure(1080, 1920); messages.layout(0, 0, 1080, 1920)
        val shown = messages.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tv_message_from_users).text as Spanned
        val mark = shown.getSpans(0, shown.length, BackgroundColorSpan::class.java).single()
        // Exactly one BackgroundColorSpan, covering the two characters of ":)" in "see you :)",
        // from 8 to 10.
        assertEquals(":)", shown.substring(shown.getSpanStart(mark), shown.getSpanEnd(mark)))
    }

    @Test
    fun tappingAMessageWhoseNotificationWasOpenedOpensTheMessenger() {
        val service = Robolectric.buildService(NotificationListenService::class.java).create().get()
        val sbn = message("com.whatsapp", 7, "Hal", "ping", 1000)
        // A content intent the test can cancel; its request code 7 matches the notification id.
        val open = PendingIntent.getActivity(app, 7, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)
        sbn.notification.contentIntent = open
        post(service, sbn)
        // the user opens the messenger's notification, which uses up its intent
        open.cancel()

        val details = openChat(listOf("Hal"), 0)
        val messages = details.binding.rvChatDetails
        messages.measure(1080, 1920); messages.layout(0, 0, 1080, 1920)
        // With the stored intent canceled, the tap must still start an activity in the messenger's
        // package.
        messages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.whatsapp", shadowOf(details).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun deletingSelectedMessagesRemovesTheirRows() {
        val service = Robolectric.buildService(NotificationListenService::class.java).create().get()
        post(service, message("com.whatsapp", 4, "Dee", "first", 1000))
        post(service, message("com.whatsapp", 4, "Dee", "keep me", 2000))
        // The same sender under another package, which must survive the delete.
        post(service, message("com.whatsapp.w4b", 5, "Dee", "other app", 3000))

        val details = openChat(listOf("Dee"), 0)
        val messages = details.binding.rvChatDetails
        messages.measure(1080, 1920); messages.layout(0, 0, 1080, 1920)
        // Oldest first, so position 0 is "first", the message to delete.
        messages.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        details.binding.ivToolbarSelectDeleteImgChat.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_okBtn).performClick()

        // Only the selected row goes: "keep me" stays, and the other package's row is untouched.
        waitFor("the message deleted") { rows("com.whatsapp") == 1 }
        assertEquals("keep me", chats("com.whatsapp").single().message)
        assertEquals(1, rows("com.whatsapp.w4b"))
    }

    @Test
    fun deletingASelectedChatFromTheListRemovesItsRows() {
        val service = Robolectric.buildService(NotificationListenService::class.java).create().get()
        post(service, message("com.whatsapp", 6, "Eve", "bye", 1000))
        post(service, message("com.whatsapp", 7, "Fay", "stay", 2000))
        val activity = Robolectric.buildActivity(MainActivityB::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recView)
        waitFor("the chat list") { list.adapter?.itemCount == 2 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // the loaded list leaves the plain toolbar; a long press starts the selection bar, with the count
        val toolbar = activity.binding.toolbarBinding
        // clToolbarRoot is the selection bar, and tvSubtitle shows the selected count.
        val bar = toolbar.clToolbarRoot
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(View.GONE, bar.visibility)
        row(1).performLongClick()
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("1", toolbar.tvSubtitle.text.toString())
        // While selecting, a tap toggles selection instead of opening: the count goes from 1 to 2.
        // A long press on a selected row removes it again, from 2 to 1.
        row(0).performClick()
        assertEquals("2", toolbar.tvSubtitle.text.toString())
        row(0).performLongClick()
        assertEquals("1", toolbar.tvSubtitle.text.toString())
        // a back press clears the selection: no bar, no marked row, and a tap opens the chat again
        activity.onBackPressedDispatcher.onBackPressed()
        // Layout runs again so the rows show their state after the back press.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, bar.visibility)
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.iv_chat_selected_icon).visibility)
        row(1).performClick()
        assertEquals(ChatDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // a long press on Eve, then delete from the bar and OK on the sheet
        row(1).performLongClick()
        // ivAction4 is the selection bar's delete on the chat list.
        toolbar.ivAction4.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_okBtn).performClick()

        // The rows go first; the list then reloads to one item and the bar is hidden.
        waitFor("the chat deleted") { chats("com.whatsapp").map { it.title } == listOf("Fay") }
        waitFor("the list reloaded") { list.adapter?.itemCount == 1 }
        assertEquals(View.GONE, bar.visibility)
        // a back press on the first page leaves the app
        activity.onBackPressedDispatcher.onBackPressed()
        // With nothing selected, back on the first page finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
