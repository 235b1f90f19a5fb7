/*
 * Toggles a chat row's selection in RecoverChatFragment. A chat already in selectedChats is
 * deselected and any other chat is selected. hasSelection is not checked and no navigation
 * happens, so every tap only flips selection.
 */
package app.statusui;

import app.ui.binding.BaseChatItemBinding;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatSelectionHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverChatFragment owner;

    public ChatSelectionHandler(RecoverChatFragment recoverChatFragment) {
        super(2);
        this.owner = recoverChatFragment;
    }

    @Override
    public final Unit invoke(Object chat, Object itemBinding) {
        ChatsEntity chatsEntity = (ChatsEntity) chat;
        BaseChatItemBinding baseChatItemBinding = (BaseChatItemBinding) itemBinding;
        Intrinsics.checkNotNullParameter(chatsEntity, "chatItem");
        Intrinsics.checkNotNullParameter(baseChatItemBinding, "view");
        // contains relies on ChatsEntity equality, so an equal but distinct entity counts as
        // selected.
        if (this.owner.selectedChats.contains(chatsEntity)) {
            RecoverChatFragment.onChatDeselected(this.owner, chatsEntity, baseChatItemBinding);
        } else {
            RecoverChatFragment.onChatSelected(this.owner, chatsEntity, baseChatItemBinding);
        }
        return Unit.INSTANCE;
    }
}
