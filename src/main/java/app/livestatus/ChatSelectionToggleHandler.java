/*
 * Toggles a chat row's selection in the chat fragment, whether or not selection mode is on. A chat
 * already in selectedChats is deselected and any other chat is selected. Both paths go through the
 * fragment's static helpers, with the row binding passed along.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import app.ui.binding.BaseChatItemBinding;
import kotlin.Unit;
import functional.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

public final class ChatSelectionToggleHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverChatFragment owner;

    public ChatSelectionToggleHandler(RecoverChatFragment recoverChatFragment) {
        super(2);
        this.owner = recoverChatFragment;
    }

    @Override // functional.BinaryFunction
    public final Unit invoke(Object obj, Object obj2) {
        ChatsEntity chatsEntity = (ChatsEntity) obj;
        BaseChatItemBinding itemBinding = (BaseChatItemBinding) obj2;
        Intrinsics.checkNotNullParameter(chatsEntity, "chatItem");
        Intrinsics.checkNotNullParameter(itemBinding, "view");
        // contains compares with equals, so the toggle depends on how ChatsEntity instances
        // compare.
        if (this.owner.selectedChats.contains(chatsEntity)) {
            RecoverChatFragment.deselectChat(this.owner, chatsEntity, itemBinding);
        } else {
            RecoverChatFragment.selectChat(this.owner, chatsEntity, itemBinding);
        }
        return Unit.INSTANCE;
    }
}
