/*
 * Dispatches a long press by the kind chosen at construction, which decides the types the adapter,
 * item and holder fields are cast to. Kind 0 passes an audio row's media item and selection
 * overlay to MediaRecoveryAdapter's itemLongClickListener, and kind 1 passes a chat-list row's
 * item and binding to onItemLongClick. Any other kind passes an outgoing message and its binding
 * to ChatMessagesAdapter's onOutgoingLongClick. Every branch returns true, consuming the press
 * even when its callback is null.
 */
package app.adapters;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class ItemLongClickListener
        implements View.OnLongClickListener {

    public final RecyclerView.Adapter adapter;
    public final Parcelable item;
    public final RecyclerView.ViewHolder holder;
    /**
     * Must agree with the actual types of adapter, item and holder, or the casts in onLongClick
     * throw ClassCastException.
     */
    public final int kind;

    public ItemLongClickListener(
            RecyclerView.Adapter adapter,
            Parcelable item,
            RecyclerView.ViewHolder holder,
            int n
    ) {
        kind = n;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                MediaRecoveryAdapter mediaRecoveryAdapter = (MediaRecoveryAdapter) adapter;
                MediaEntity mediaEntity = (MediaEntity) item;
                // Kept as the base ViewHolder type and cast to AudioViewHolder only once the
                // callback exists, so a null callback never reaches that cast.
                RecyclerView.ViewHolder viewHolder = holder;
                Intrinsics.checkNotNullParameter(mediaRecoveryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediaEntity, "$item");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Function2 function2 = mediaRecoveryAdapter.itemLongClickListener;
                if (function2 != null) {
                    function2.invoke(mediaEntity, ((MediaRecoveryAdapter.AudioViewHolder) viewHolder).selectedOverlay);
                }
                // True tells Android the long press was handled, so no click event follows it.
                return true;
            }
            case 1: {
                ChatListAdapter chatListAdapter = (ChatListAdapter) adapter;
                ChatsEntity chatsEntity = (ChatsEntity) item;
                ChatListAdapter.ChatViewHolder chatViewHolder = (ChatListAdapter.ChatViewHolder) holder;
                Intrinsics.checkNotNullParameter(chatListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chatsEntity, "$item");
                Intrinsics.checkNotNullParameter(chatViewHolder, "this$1");
                Function2 function2 = chatListAdapter.onItemLongClick;
                if (function2 != null) {
                    function2.invoke(chatsEntity, chatViewHolder.binding);
                }
                return true;
            }
            default: {
                ChatMessagesAdapter chatMessagesAdapter = (ChatMessagesAdapter) adapter;
                ChatsEntity chatsEntity = (ChatsEntity) item;
                ChatMessagesAdapter.OutgoingViewHolder outgoingViewHolder = (ChatMessagesAdapter.OutgoingViewHolder) holder;
                Intrinsics.checkNotNullParameter(chatMessagesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chatsEntity, "$item");
                Intrinsics.checkNotNullParameter(outgoingViewHolder, "this$1");
                // This branch leaves the adapter's selectionMode untouched; only the callback
                // reacts.
                Function2 function2 = chatMessagesAdapter.onOutgoingLongClick;
                if (function2 != null) {
                    function2.invoke(chatsEntity, outgoingViewHolder.binding);
                }
                return true;
            }
        }
    }
}
