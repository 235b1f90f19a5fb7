/*
 * Clears the open chat's stored data: using the chat's title and the activity's status type, it
 * asks the chat view model to clear the chat and then to clear its messages, in that order.
 * Nothing happens when no chat item is loaded or its title is null.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;

public final class ChatTitleClearAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatDetailsActivity activity;

    @Override
    public final Unit invoke() {
        ChatsEntity entity = this.activity.chatItem;
        if (entity != null) {
            String title = entity.getTitle();
            if (title != null) {
                ChatDetailsActivity chatActivity = this.activity;
                chatActivity.getChatViewModel().clearChat(title, chatActivity.statusType);
                chatActivity.getChatViewModel().clearMessages(title, chatActivity.statusType);
            }
        }
        return Unit.INSTANCE;
    }

    public ChatTitleClearAction(ChatDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }
}
