/*
 * Clears RecoverChatFragment's chat selection, but only when the selection is non-empty; an empty
 * selection makes the call do nothing. It unmarks every chat in the adapter, refreshes the list,
 * empties selectedChats and resets hasSelection. It then invokes onLanguageChanged with TRUE and
 * updates the host MainActivityB: the banner is hidden, the select-all icon is reset and pager
 * interception is turned on. Last, onAdLoadedChanged runs with FALSE.
 */
package app.statusui;

import android.content.Context;

import app.adapters.ChatListAdapter;
import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectionAction2 extends Lambda implements Function0 {
    public final RecoverChatFragment owner;

    public ClearSelectionAction2(RecoverChatFragment recoverChatFragment) {
        super(0);
        this.owner = recoverChatFragment;
    }

    @Override
    public final Object invoke() {
        if (this.owner.selectedChats.size() > 0) {
            // A null adapter ends in throwUninitializedPropertyAccessException naming adapter;
            // nothing has been changed at that point.
            ChatListAdapter chatListAdapter = this.owner.adapter;
            if (chatListAdapter != null) {
                for (ChatsEntity chatsEntity : chatListAdapter.chats) {
                    chatsEntity.setSelected(false);
                }
                // Runs after every selected flag is flipped, so each row redraws without its
                // selection state.
                chatListAdapter.notifyDataSetChanged();
                this.owner.selectedChats.clear();
                this.owner.hasSelection = false;
                Function1 languageCallback = AppUiUtilsKt.onLanguageChanged;
                if (languageCallback != null) {
                    languageCallback.invoke(Boolean.TRUE);
                }
                Context context = this.owner.mContext;
                if (context != null) {
                    // mContext is cast to MainActivityB, so a different host context throws
                    // ClassCastException. By this point the list and selection state have already
                    // been reset.
                    MainActivityB mainActivityB = (MainActivityB) context;
                    mainActivityB.setBannerVisible(false);
                    mainActivityB.updateSelectAllIconSecond(false);
                    mainActivityB.getBinding().pager.isUserIntercept(true);
                    Function1 adLoadedCallback = AppUiUtilsKt.onAdLoadedChanged;
                    if (adLoadedCallback != null) {
                        adLoadedCallback.invoke(Boolean.FALSE);
                    }
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
