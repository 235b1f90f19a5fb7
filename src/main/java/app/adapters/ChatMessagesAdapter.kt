/*
 * Shows a list of chat records in a RecyclerView, picking one of two row layouts for each item by
 * whether its sender equals "FROM_USER", then binding the row's text, time, optional image,
 * selection marks and top spacing. The public messages list is read directly by getItemViewType,
 * getItemCount and onBindViewHolder, so it must be filled before the adapter is notified.
 * searchQuery, selectedPosition, selectionMode and each entity's isSelected flag are shared state
 * read on every bind. setSearchQuery and clearSelection change that state and then request a
 * rebind. Taps and long presses on rows go to four optional callbacks, each given the entity and
 * the row's binding.
 */
package app.adapters

import app.ui.binding.MessageItemBindingBase as LiIncommingMessageLayoutBinding
import app.ui.binding.TwoTextBindingBase as LiSendReplyLayoutBinding
import app.utils.TimeStampUtils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity

/**
 * Context used on every bind for colors, dimension lookups and Glide loads.
 */
class ChatMessagesAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data that positions index into directly, so any change to it needs a matching notify
     * call before the RecyclerView binds again.
     */
    @JvmField
    var messages = ArrayList<ChatsEntity>()

    /**
     * Current search text; when it is not blank, each bind highlights its words in the shown
     * message. It is changed only through setSearchQuery.
     */
    private var searchQuery: String = ""

    /**
     * Adapter position of the row drawn with the colorBlue_20 background; -1, or any negative
     * value, means no row is highlighted. setSearchQuery resets it to -1.
     */
    @JvmField
    var selectedPosition: Int = -1

    // 2: message sent by the user, 22: any other sender
    override fun getItemViewType(position: Int): Int {
        // The comparison is exact and case-sensitive, so any other sender value, including an
        // empty one, falls to 22.
        return if (messages[position].sender == "FROM_USER") {
             2
        } else {
            22
        }
    }

    /**
     * Called with the entity and its binding when a "FROM_USER" row, or its photo, is tapped;
     * while it is null, taps do nothing.
     */
    @JvmField
    var onIncomingClick: ((ChatsEntity,LiIncommingMessageLayoutBinding) -> Unit)? = null
    /**
     * Long-press callback for the same rows; the long press is consumed even when this is null.
     */
    @JvmField
    var onIncomingLongClick: ((ChatsEntity,LiIncommingMessageLayoutBinding) -> Unit)? = null

    /**
     * Tap callback for rows of any other sender, which are bound through OutgoingViewHolder.
     */
    @JvmField
    var onOutgoingClick: ((ChatsEntity,LiSendReplyLayoutBinding) -> Unit)? = null
    /**
     * Long-press counterpart for those rows; as with the other long press, it is consumed even
     * when this is null.
     */
    @JvmField
    var onOutgoingLongClick: ((ChatsEntity,LiSendReplyLayoutBinding) -> Unit)? = null

    /**
     * When true, each bind disables the photo view in IncomingViewHolder rows; clearSelection sets
     * it back to false.
     */
    @JvmField
    var selectionMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 2 (sender "FROM_USER") gets li_incomming_message_layout in an
        // IncomingViewHolder; every other value gets li_send_reply_layout in an
        // OutgoingViewHolder.
        return if (viewType == 2) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed so that the XML layout params are built for it, which the margin cast in
            // bind relies on.
            val binding: LiIncommingMessageLayoutBinding = DataBindingUtil.inflate(
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                R.layout.li_incomming_message_layout, parent, false
            )
            IncomingViewHolder(binding)
        }else{
            val binding: LiSendReplyLayoutBinding = DataBindingUtil.inflate(
                (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
                R.layout.li_send_reply_layout, parent, false
            )
            OutgoingViewHolder(binding)
        }


    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Both branches set every view state (background, text, visibility, listeners, margins) on
     * each bind, because holders are recycled and would otherwise keep the previous row's values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val chatsEntity: ChatsEntity = messages[position]

        if (holder is IncomingViewHolder) {


            // The background is colorBlue_20 only when selectedPosition is non-negative and equals
            // this holder's adapter position. Otherwise it is transparent, so a recycled row loses
            // any old highlight.
            if (selectedPosition >= 0) {
                if (holder.adapterPosition == selectedPosition) {
                    holder.binding.clMessage.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBlue_20
                        )
                    )
                } else {
                    holder.binding.clMessage.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                }
            } else {
                holder.binding.clMessage.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            }

            // A group message that contains a colon is shown as a red prefix taken from before the
            // first colon, then a space, then the rest in blackColor_100. Any other message goes
            // to the else branch.
            if (chatsEntity.message.contains(":") && chatsEntity.isGroup == 1) {

                // limit = 2 splits only at the first colon, and the contains(":") check guarantees
                // two parts. Example: "12345: see you: soon" gives "12345" and "see you: soon",
                // which is shown as "12345 see you: soon".
                val parts = chatsEntity.message.split(":", limit = 2).map { it.trim() }

                if (parts.size >= 2) {

                    val number = parts[0]
                    val text = parts[1]

                    val spannableString = SpannableStringBuilder()

                    val numberSpannable = SpannableString(number)
                    numberSpannable.setSpan(
                        ForegroundColorSpan(
                            Color.RED
                        ), 0, number.length, 0
                    )
                    spannableString.append(numberSpannable)

                    val textSpannable = SpannableString(text)
                    textSpannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.blackColor_100
                            )
                        ), 0, text.length, 0
                    )
                                    // A plain space takes the place of the colon and whitespace
                                    // that split and trim removed; no span is attached to it.
                                    spannableString.append("${" "}")
                                    spannableString.append(textSpannable)


                    // Highlighting runs over the composed text, so match indices refer to the
                    // prefix, the space and the rest as the user sees them.
                    if (searchQuery.isNotBlank()) {
                        // Highlight every word of the search query
                        val keywords = searchQuery.lowercase().split("\\s+".toRegex()).filter { it.isNotEmpty() }.joinToString("|") { Regex.escape(it) }

                        // Example: the query "Hi  There" becomes the words "hi" and "there". Each
                        // is escaped so characters such as "." or "+" match literally, then joined
                        // with "|", so every occurrence of either word is found.
                        val matches = Regex(keywords, RegexOption.IGNORE_CASE)
                            .findAll(spannableString.toString().lowercase())
                        for (match in matches) {
                            val startIndex = match.range.first
                            // range.last is inclusive, so adding 1 gives the exclusive end that
                            // setSpan expects; "hi" at index 4 covers 4 until 6.
                            val endIndex = match.range.last + 1
                            // Each match gets a highlight background plus blackColor text.
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps these spans from widening if text is
                            // later inserted at their edges.
                            spannableString.setSpan(
                                BackgroundColorSpan(
                                    context.resources.getColor(
                                        R.color.text_search_highlight_text_color
                                    )
                                ),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableString.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.blackColor
                                    )
                                ),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        holder.binding.tvMessageFromUsers.text = spannableString

                    } else {
                        holder.binding.tvMessageFromUsers.text = spannableString
                    }


                    // tvEditedText shows the entity's chatId in this branch and in the else
                    // branch.
                    holder.binding.tvEditedText.text = chatsEntity.chatId
                }
            }else {
                // This path covers non-group messages and colon-free ones: the raw message gets
                // the same word highlighting, or is shown as plain text when there is no query.
                if (searchQuery.isNotBlank()) {
                    val spannableString = SpannableStringBuilder(chatsEntity.message)
                    // isNotBlank guarantees at least one non-empty word, so the joined pattern is
                    // never empty; filtering drops the empty piece that leading whitespace leaves
                    // after split.
                    val keywords = searchQuery.lowercase().split("\\s+".toRegex()).filter { it.isNotEmpty() }.joinToString("|") { Regex.escape(it) }

                    val matches = Regex(keywords, RegexOption.IGNORE_CASE)
                        .findAll(chatsEntity.message.lowercase())
                    for (match in matches) {
                        val startIndex = match.range.first
                        val endIndex = match.range.last + 1
                        spannableString.setSpan(
                            BackgroundColorSpan(
                                context.resources.getColor(
                                    R.color.text_search_highlight_text_color
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.blackColor
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    holder.binding.tvMessageFromUsers.text = spannableString

                } else {
                    holder.binding.tvMessageFromUsers.text = chatsEntity.message
                }



                holder.binding.tvEditedText.text = chatsEntity.chatId
            }

            // Listeners are set again on each bind so they capture this position's entity rather
            // than the one the recycled holder showed before.
            holder.binding.root.setOnClickListener {
                onIncomingClick?.invoke(chatsEntity,holder.binding)
            }
            holder.binding.ivPhoto.isEnabled = !selectionMode
            holder.binding.root.setOnLongClickListener {
                onIncomingLongClick?.invoke(chatsEntity,holder.binding)
                // Returning true consumes the long press, so no tap is delivered after it.
                return@setOnLongClickListener true
            }

            // The photo is hidden when imagePath is null or empty and shown otherwise.
            if (chatsEntity.imagePath.isNullOrEmpty()) {
                holder.binding.ivPhoto.visibility = View.GONE
                holder.binding.ivPhoto.visibility = View.GONE
            } else {
                holder.binding.ivPhoto.visibility = View.VISIBLE
                holder.binding.ivPhoto.visibility = View.VISIBLE
            }
            val imagePath = chatsEntity.imagePath
            // Glide is skipped only when the path is null; the image is requested at an override
            // size of 300 by 500 pixels.
            if (imagePath != null) {
                Glide.with(context)
                    .load(imagePath)
                    .apply(
                        RequestOptions()
                            .override(300, 500)
                    )
                    .into(holder.binding.ivPhoto)
            }

            holder.binding.ivPhoto.setOnClickListener {
                onIncomingClick?.invoke(chatsEntity, holder.binding)
            }

            // The time text comes from TimeStampUtils, applied to the entity's time.
            holder.binding.tvTimeMessage.text = TimeStampUtils.getFormattedTime(5, chatsEntity.time)

            // The per-entity isSelected flag, which clearSelection clears in bulk, controls the
            // clSelectedView overlay.
            if (chatsEntity.isSelected) {
                holder.binding.clSelectedView.visibility = View.VISIBLE
            } else {
                holder.binding.clSelectedView.visibility = View.GONE
            }

            // A row that follows another "FROM_USER" row gets default_margin_top; the first row,
            // or a change of sender, gets new_margin_top. For senders [other, FROM_USER,
            // FROM_USER], position 1 gets new_margin_top and position 2 gets default_margin_top.
            val isConsecutiveIncomingMessage = position > 0 && messages[position - 1].sender == "FROM_USER"

            Log.d("TAG", "message-isConsecutiveIncomingMessage: ${messages[position].sender}")
            val topMargin = if (isConsecutiveIncomingMessage) {
                context.resources.getDimensionPixelSize(R.dimen.default_margin_top)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.new_margin_top)
            }

            // Only the top margin changes. Assigning the params back requests a new layout so that
            // the margin takes effect.
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            holder.itemView.layoutParams = layoutParams
        }

        else if (holder is OutgoingViewHolder) {


            // The same selection-background rule as the other row type, applied to
            // constraintLayout.
            if (selectedPosition >= 0) {
                if (holder.adapterPosition == selectedPosition) {
                    holder.binding.constraintLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBlue_20
                        )
                    )
                } else {
                    holder.binding.constraintLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                }
            } else {
                holder.binding.constraintLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            }

            // Unlike the other row type, a group message here is not split: the whole message,
            // colon included, is shown and searched.
            if (chatsEntity.message.contains(":") && chatsEntity.isGroup == 1) {

                val spannableString = SpannableStringBuilder()

                val numberSpannable = SpannableString( chatsEntity.message)
                spannableString.append(numberSpannable)

                if (searchQuery.isNotBlank()) {
                    val keywords = searchQuery.lowercase().split("\\s+".toRegex()).filter { it.isNotEmpty() }.joinToString("|") { Regex.escape(it) }

                    val matches = Regex(keywords, RegexOption.IGNORE_CASE)
                        .findAll(spannableString.toString().lowercase())
                    for (match in matches) {
                        val startIndex = match.range.first
                        val endIndex = match.range.last + 1
                        spannableString.setSpan(
                            BackgroundColorSpan(
                                context.resources.getColor(
                                    R.color.text_search_highlight_text_color
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.blackColor
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.binding.headingText.text = spannableString

                } else {
                    holder.binding.headingText.text = spannableString
                }
            }else {
                // The non-group path matches the other row type: highlighted words over the raw
                // message, or the plain string when the query is blank.
                if (searchQuery.isNotBlank()) {
                    val spannableString = SpannableStringBuilder(chatsEntity.message)
                    val keywords = searchQuery.lowercase().split("\\s+".toRegex()).filter { it.isNotEmpty() }.joinToString("|") { Regex.escape(it) }

                    val matches = Regex(keywords, RegexOption.IGNORE_CASE)
                        .findAll(chatsEntity.message.lowercase())
                    for (match in matches) {
                        val startIndex = match.range.first
                        val endIndex = match.range.last + 1
                        spannableString.setSpan(
                            BackgroundColorSpan(
                                context.resources.getColor(
                                    R.color.text_search_highlight_text_color
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.blackColor
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.binding.headingText.text = spannableString
                } else {
                    holder.binding.headingText.text = chatsEntity.message
                }
            }
            // subText holds the formatted time of the entity.
            holder.binding.subText.text = TimeStampUtils.getFormattedTime(5, chatsEntity.time)

            // isSelected shows or hides contentLayout, which serves as this row type's selection
            // overlay.
            if (chatsEntity.isSelected) {
                holder.binding.contentLayout.visibility = View.VISIBLE
            } else {
                holder.binding.contentLayout.visibility = View.GONE
            }

            // Listeners are set again on each bind, as for the other row type, and forward to the
            // outgoing callbacks.
            holder.binding.root.setOnClickListener {
                    onOutgoingClick?.invoke(chatsEntity,holder.binding)
            }

            holder.binding.root.setOnLongClickListener {
                    onOutgoingLongClick?.invoke(chatsEntity,holder.binding)
                return@setOnLongClickListener true
            }

            // This mirrors the other row type: default_margin_top when the previous row's sender
            // is also not "FROM_USER". For senders [FROM_USER, other, other], position 1 gets
            // new_margin_top and position 2 gets default_margin_top.
            val isConsecutiveOutgoingMessage = position > 0 && messages[position - 1].sender != "FROM_USER"

            Log.d("TAG", "message-isConsecutiveOutgoingMessage: ${messages[position].sender}")
            val topMargin = if (isConsecutiveOutgoingMessage) {
                context.resources.getDimensionPixelSize(R.dimen.default_margin_top)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.new_margin_top)
            }

            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            holder.itemView.layoutParams = layoutParams
        }


    }

    /**
     * Leaves selection mode and clears isSelected on every entity in place, then rebinds all rows
     * so that the overlays and the photo enabled state update.
     */
    fun clearSelection() {
        selectionMode = false
        messages.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Stores the query, drops the highlighted position and rebinds every current row so
     * highlighting is redone; a blank query brings back plain text.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query
        selectedPosition = -1
        notifyItemRangeChanged(0, messages.size)
    }


    /**
     * Holder for rows whose sender is not "FROM_USER"; it keeps the binding so that bind can reach
     * the row's views directly.
     */
    inner class OutgoingViewHolder(@JvmField val binding: LiSendReplyLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for "FROM_USER" rows, which are inflated from li_incomming_message_layout.
     */
    inner class IncomingViewHolder(@JvmField val binding: LiIncommingMessageLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
