/*
 * Two-argument Kotlin function for ChatDetailsActivity that removes a chat item from the selection
 * when it is already selected, and adds it only while the activity is in selection mode. Its
 * arguments are the chat entity and its two-text view binding, which go to the Alt select and
 * deselect methods.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.TwoTextBindingBase;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;

public final class ChatSelectionAction extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final ChatDetailsActivity activity;

    @Override
    public final Unit invoke(Object p1, Object p2) {
        ChatsEntity chatItem = (ChatsEntity) p1;
        TwoTextBindingBase view = (TwoTextBindingBase) p2;
        Intrinsics.checkNotNullParameter(chatItem, "chatItem");
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.activity.selectedChats.contains(chatItem)) {
            ChatDetailsActivity.deselectChatAlt(this.activity, chatItem, view);
        } else if (this.activity.isSelectionMode) {
            ChatDetailsActivity.selectChatAlt(this.activity, chatItem, view);
        }

        return Unit.INSTANCE;
    }

    public ChatSelectionAction(ChatDetailsActivity activity) {
        super(2);
        this.activity = activity;
    }
}
