/*
 * Keeps a floating date label in step with a chat message list. onScrolled reads the timestamp of
 * the first visible message and turns it into "Today", "Yesterday", a weekday date for the current
 * year, or a full date with the year. It writes that text to both the label and the activity's
 * searchQuery. onScrollStateChanged shows the label while scrolling and fades it out over 1000 ms
 * when scrolling stops.
 */
package app.listeners

import android.text.format.DateFormat
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity

class DateHeaderScrollListener(private val activity: ChatDetailsActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Because onScrolled writes the label text into searchQuery, this second test also hides
        // the label mid-scroll whenever the top message is from today.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || activity.searchQuery == "Today") {
            // The transition starts before visibility is set to GONE so that the change plays as a
            // fade instead of applying instantly.
            TransitionManager.beginDelayedTransition(
                activity.binding.tvDateText.parent as ViewGroup, Fade().setDuration(1000)
                    .addTarget(activity.binding.tvDateText)
            )
            activity.binding.tvDateText.visibility = View.GONE
        } else {
            activity.binding.tvDateText.visibility = View.VISIBLE
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = activity.linearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val adapter = activity.adapter
        // findFirstVisibleItemPosition gives -1 when nothing is laid out, so this range check
        // keeps the lookup inside messages.
        if (adapter != null && adapter.messages.size > 0 && firstVisibleItemPosition >= 0 && firstVisibleItemPosition < adapter.messages.size) {
            val messageDate = Calendar.getInstance()
            messageDate.timeInMillis = adapter.messages[firstVisibleItemPosition].time
            val currentDate = Calendar.getInstance()
            val yesterday = Calendar.getInstance()
            // On the first day of a year this rolls back into the previous year, which the YEAR
            // comparison below accounts for.
            yesterday.add(Calendar.DAY_OF_YEAR, -1)
            val text: String
            if (currentDate[Calendar.YEAR] == messageDate[Calendar.YEAR] &&
                currentDate[Calendar.DAY_OF_YEAR] == messageDate[Calendar.DAY_OF_YEAR]
            ) {
                text = "Today"
            } else if (yesterday[Calendar.YEAR] == messageDate[Calendar.YEAR] &&
                yesterday[Calendar.DAY_OF_YEAR] == messageDate[Calendar.DAY_OF_YEAR]
            ) {
                text = "Yesterday"
            } else if (currentDate[Calendar.YEAR] == messageDate[Calendar.YEAR]) {
                text =
                    DateFormat.format("EEEE, MMMM d, h:mm aa", messageDate).toString()
            } else text = DateFormat.format(
                "MMMM dd yyyy, h:mm aa", messageDate
            ).toString()
            activity.searchQuery = text
            activity.binding.tvDateText.text = text
        }
    }
}
