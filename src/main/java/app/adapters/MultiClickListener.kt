/*
 * Handles four unrelated click actions in one View.OnClickListener, chosen by kind, with owner,
 * target and extra cast to the types each action needs. The actions remove a feedback image,
 * forward an incoming chat tap, copy a direct-message link, or mark the business-WhatsApp filter.
 */
package app.adapters

import parcel.Analytics
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import app.models.FeedbackImage
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

class MultiClickListener(
    val owner: Any,
    val target: Any,
    val extra: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val adapter = owner as FeedbackImageAdapter
                val holder = target as FeedbackImageAdapter.ImageViewHolder
                val item = extra as FeedbackImage

                // Reads the holder's position at click time rather than at bind time, so earlier
                // removals are accounted for. NO_POSITION ends the click without touching the
                // list.
                val position = holder.absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.imagesList.removeAt(position)
                adapter.onCancelImage?.invoke(item)
                // The whole list is redrawn because every row after the removed one shifts up by
                // one position.
                adapter.notifyDataSetChanged()
            }

            1 -> {
                val adapter = owner as ChatMessagesAdapter
                val item = target as ChatsEntity
                val holder = extra as ChatMessagesAdapter.IncomingViewHolder

                // Any exception thrown by the incoming-message callback is caught and printed, so
                // the click does not propagate it.
                try {
                    val listener = adapter.onIncomingClick
                    listener?.invoke(item, holder.binding)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                val context = owner as Context
                val activity = target as DirectMessageActivity
                val url = extra as String

                Analytics.logEvent(context, "direct_msg_link_copy")

                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                Toast.makeText(activity, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                clipboard.setPrimaryClip(ClipData.newPlainText("text", url))
            }

            else -> {
                // The default kind marks the business icon checked and the WhatsApp icon
                // unchecked. It writes BUSINESS_WA into the shared Ref, so whatever holds that Ref
                // reads the choice later.
                val businessView = owner as ImageView
                val whatsappView = target as ImageView
                val filterHolder = extra as Ref.ObjectRef<StatuesAppType>
                businessView.setImageResource(R.drawable.ic_language_check)
                whatsappView.setImageResource(R.drawable.ic_language_uncheck)
                filterHolder.element = StatuesAppType.BUSINESS_WA
            }
        }
    }
}
