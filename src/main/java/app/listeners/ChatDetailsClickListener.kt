/*
 * Handles two clicks on the chat details screen, chosen by action: opening the in-chat search bar,
 * or copying the selected messages to the clipboard. The search branch shows the search panel,
 * focuses its field, raises the keyboard and re-applies any query already typed, through the
 * activity's adapter. The copy branch turns activity.selectedChats into text, puts it on the
 * clipboard and then resets the selection state held in the activity and its adapter. Both
 * branches read and change the activity's views and fields directly, so they must exist when the
 * click arrives.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import app.dialogs.showSnackbar
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatDetailsClickListener(
    val activity: ChatDetailsActivity,
    val action: Int // 0 opens the chat search, any other value copies the selected messages
) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (action) {

            0 -> {
                Analytics.logEvent(
                    activity,
                    "search_notification_messages"
                )
                // 1. Update the UI
                if ((NotificationListenService.latestNotification != null)){
                    // The send layout is hidden only while the service holds a latest
                    // notification; otherwise its visibility is left unchanged.
                    activity.binding.sendMessageLayout.visibility = View.GONE

                }

                activity.clSearchChat.visibility = View.VISIBLE

                // 2. Focus the input and show the keyboard
                activity.etSearchChat.requestFocus()
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(activity.etSearchChat, InputMethodManager.SHOW_IMPLICIT)

                // 3. Initial Search Trigger
                val initialQuery = activity.etSearchChat.text.toString()
                // Text left in the field from an earlier search is applied straight away, so
                // matches show without retyping; an empty field skips both calls.
                if (initialQuery.isNotEmpty() && activity.clSearchChat.isVisible ==true) {
                    activity.adapter?.setSearchQuery(initialQuery)
                    // Matched positions are recomputed after the adapter has the new query, since
                    // they are derived from it.
                    activity.updateMatchedPositions()

                }
            }

            else -> {
                    // 1. Build the text string from selected items
                    val textToCopy = StringBuilder()


                    // A single selected message is copied as its bare text, with no timestamp
                    // prefix.
                    if (activity.selectedChats.size == 1) {
                        textToCopy.append(activity.selectedChats[0].message)
                    } else {
                        // Each message becomes one line "[date, time]: text". For example, a
                        // message from 5 March 2023 at 14:07, copied in 2024, gives "[05-03-2023,
                        // 14:07 PM]: hi". "HH" is the 24-hour clock, so the AM/PM marker follows a
                        // 24-hour value.
                        activity.selectedChats.forEach { chat ->
                            val timePattern = "HH:mm a"
                            val timestamp = chat.time
                            val currentTimeMillis = System.currentTimeMillis()

                            // Years are compared as formatted strings in the default locale. The
                            // year is dropped only when the message's year equals the current one.
                            val messageYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(timestamp)
                            val currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(currentTimeMillis)

                            val datePatern = if (messageYear != currentYear) {
                                "dd-MM-yyyy" // Show full date if message is from a different year
                            } else {
                                "dd-MM" // Show only day & month if same year
                            }

                            val fullPatern = "$datePatern, $timePattern"

                            val dateFormat = SimpleDateFormat(fullPatern, Locale.getDefault())
                            val formattedDate = dateFormat.format(Date(timestamp))
                            textToCopy.append("[")
                                .append(formattedDate)
                                .append("]: ")
                                .append(chat.message)
                                .append("\n")

                        }
                    }

                    // The text can be empty when nothing is selected, or when the only selected
                    // message is empty; then the clipboard and the selection are left untouched.
                    if (textToCopy.isNotEmpty()) {
                        // The count is read from selectedChats before the list is cleared below,
                        // so it reflects the messages just copied.
                        showSnackbar(
                            0,
                            activity.binding.root,
                            "${activity.selectedChats.size} messages copied"
                        )

                        val clipboard =
                            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip label is the current time in milliseconds; only the text is the
                        // copied content.
                        val clip = ClipData.newPlainText("${System.currentTimeMillis()}", textToCopy.toString())
                        clipboard.setPrimaryClip(clip)


                        // Hiding the toolbar, clearing both the activity's list and the adapter's
                        // selection, and dropping isSelectionMode together leave the screen in
                        // normal mode.
                        activity.binding.toolbarChatSelectionLayout.visibility = View.GONE

                        // Clear selection
                        activity.selectedChats.clear()
                        activity.adapter?.clearSelection()
                        activity.isSelectionMode = false
                    }else{
                        showSnackbar(0, activity.binding.root, "Nothing to copy")
                    }

            }
        }
    }
}
