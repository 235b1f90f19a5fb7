package app.statusui;

import app.ui.binding.BaseChatItemBinding;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

/**
 * Toggle used while selecting: a chat already in selectedChats is deselected and any other is
 * selected. Unlike ChatItemClickHandler, it never opens the chat.
 */
public final class ChatSelectionHandler extends bc.k_2 implements ac.p_2 {
    public final RecoverChatFragment owner;

    public ChatSelectionHandler(RecoverChatFragment recoverChatFragment) {
        super(2);
        this.owner = recoverChatFragment;
    }

    @Override
    public final Object h(Object chat, Object itemBinding) {
        ChatsEntity chatsEntity = (ChatsEntity) chat;
        BaseChatItemBinding baseChatItemBinding = (BaseChatItemBinding) itemBinding;
        bc.j_2.e(chatsEntity, "chatItem");
        bc.j_2.e(baseChatItemBinding, "view");
        if (this.owner.selectedChats.contains(chatsEntity)) {
            RecoverChatFragment.onChatDeselected(this.owner, chatsEntity, baseChatItemBinding);
        } else {
            RecoverChatFragment.onChatSelected(this.owner, chatsEntity, baseChatItemBinding);
        }
        return qb.j_2.a;
    }
}
