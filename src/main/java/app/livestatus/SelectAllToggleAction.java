/*
 * Toggles select-all for the chat list. When fewer chats are selected than the adapter holds, it
 * marks every chat selected, redraws the list, and refills selectedChats with all of the adapter's
 * chats. It then fires onLanguageChanged with true and shows the count with the checked icon. When
 * the counts are already equal, it only fires onLanguageChanged with false and onInterAdFailed and
 * shows the count with the unchecked icon. The adapter and mContext must be set, or the call
 * throws.
 */
package app.livestatus;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.ChatListAdapter;
import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class SelectAllToggleAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecoverChatFragment owner;

    public SelectAllToggleAction(RecoverChatFragment recoverChatFragment) {
        super(0);
        this.owner = recoverChatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int size = this.owner.selectedChats.size();
        ChatListAdapter chatListAdapter = this.owner.adapter;
        if (chatListAdapter != null) {
            // Only the counts are compared. With 3 of 5 selected, the select-all branch runs; with
            // 5 of 5, the other branch runs. An empty list with no selection gives 0 equals 0, so
            // it also takes the second branch.
            if (size != chatListAdapter.chats.size()) {
                ChatListAdapter chatListAdapter2 = this.owner.adapter;
                if (chatListAdapter2 != null) {
                    for (ChatsEntity chatsEntity : chatListAdapter2.chats) {
                        chatsEntity.setSelected(true);
                    }
                    chatListAdapter2.notifyDataSetChanged();
                    // Clearing before addAll means a chat that was already selected does not end
                    // up in the list twice.
                    this.owner.selectedChats.clear();
                    kotlin.jvm.functions.Function1 function1 = AppUiUtilsKt.onLanguageChanged;
                    if (function1 != null) {
                        function1.invoke(Boolean.TRUE);
                    }
                    ArrayList<ChatsEntity> arrayList = this.owner.selectedChats;
                    ChatListAdapter chatListAdapter3 = this.owner.adapter;
                    if (chatListAdapter3 != null) {
                        // Afterwards selectedChats holds exactly the adapter's chats in adapter
                        // order, so with 5 chats the label reads "5".
                        arrayList.addAll(chatListAdapter3.chats);
                        RecoverChatFragment recoverChatFragment = this.owner;
                        Context context = recoverChatFragment.mContext;
                        if (context != null) {
                            // The cast throws ClassCastException if mContext is not a
                            // MainActivityA.
                            MainActivityA mainActivityA = (MainActivityA) context;
                            mainActivityA.setSecondSelectionText(String.valueOf(recoverChatFragment.selectedChats.size()));
                            mainActivityA.setSelectAllStatusIcon(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                // This branch changes neither the chats' flags nor selectedChats, so the count it
                // shows is the size the list has at that moment.
                kotlin.jvm.functions.Function1 function12 = AppUiUtilsKt.onLanguageChanged;
                if (function12 != null) {
                    function12.invoke(Boolean.FALSE);
                }
                Function0<Unit> function0 = AppUiUtilsKt.onInterAdFailed;
                if (function0 != null) {
                    function0.invoke();
                }
                RecoverChatFragment recoverChatFragment2 = this.owner;
                Context context2 = recoverChatFragment2.mContext;
                if (context2 != null) {
                    MainActivityA mainActivityA = (MainActivityA) context2;
                    mainActivityA.setSecondSelectionText(String.valueOf(recoverChatFragment2.selectedChats.size()));
                    mainActivityA.setSelectAllStatusIcon(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
