/*
 * Two-argument Kotlin function that handles a tap on a chat message in ChatDetailsActivity. It
 * casts its arguments to the chat entity and its bound view, then resets any search by clearing
 * the adapter's query and hiding the search bar. Last, it toggles the message in or out of the
 * activity's selectedChats. The activity's selectChat and deselectChat make the actual state and
 * view change; this class only picks one of them by membership.
 */
package app.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.adapters.ChatMessagesAdapter;
import app.ui.binding.MessageItemBindingBase;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;

public final class ChatItemClickAction extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final ChatDetailsActivity activity;

    @Override
    public final Unit invoke(Object p1, Object p2) {
        ChatsEntity chatItem = (ChatsEntity) p1;
        MessageItemBindingBase view = (MessageItemBindingBase) p2;
        Intrinsics.checkNotNullParameter(chatItem, "chatItem");
        Intrinsics.checkNotNullParameter(view, "view");
        ChatMessagesAdapter chatAdapter = this.activity.adapter;
        if (chatAdapter != null) {
            chatAdapter.setSearchQuery("");
        }

        View searchView = this.activity.clSearchChat;
        if (searchView == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs and setVisibility below is never reached with null.
            Intrinsics.throwUninitializedPropertyAccessException("clSearchChat");
            searchView = (View) null;
        }

        // GONE, not INVISIBLE, so the search bar takes no layout space.
        searchView.setVisibility(View.GONE);
        if (this.activity.selectedChats.contains(chatItem)) {
            ChatDetailsActivity.deselectChat(this.activity, chatItem, view);
        } else {
            ChatDetailsActivity.selectChat(this.activity, chatItem, view);
        }

        return Unit.INSTANCE;
    }

    public ChatItemClickAction(ChatDetailsActivity activity) {
        super(2);
        this.activity = activity;
    }
}
