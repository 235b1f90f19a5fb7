/*
 * Select-all toggle for RecoverChatFragment's chat list, decided by list size alone. When
 * selectedChats and the adapter's chats differ in count, every chat is marked selected and copied
 * into selectedChats. When the counts match, the shared onLanguageChanged and onInterAdFailed
 * callbacks run instead. Both paths update MainActivityB's counter text and select-all icon.
 */
package app.statusui;

import android.content.Context;

import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

import app.adapters.ChatListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Toggles select-all for the chat list
public final class SelectAllToggleAction extends Lambda implements Function0 {
    public final RecoverChatFragment fragment;

    public SelectAllToggleAction(RecoverChatFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        int size = fragment.selectedChats.size();
        ChatListAdapter adapter = fragment.adapter;
        // An unset adapter throws through throwUninitializedPropertyAccessException before any
        // selection state changes.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Only counts are compared. With 3 of 5 chats selected the sizes differ and all 5 become
        // selected, while 5 of 5 takes the else branch.
        if (size != adapter.chats.size()) {
            ChatListAdapter chatAdapter = fragment.adapter;
            if (chatAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            for (ChatsEntity chat : chatAdapter.chats) {
                chat.setSelected(true);
            }
            chatAdapter.notifyDataSetChanged();
            // Clearing before addAll keeps duplicates out: starting from 3 selected, the list ends
            // with exactly 5 entries, not 8.
            fragment.selectedChats.clear();
            // The TRUE notice goes out between clear and addAll, so a listener that reads
            // selectedChats sees it empty.
            var listener = app.dialogs.AppUiUtilsKt.onLanguageChanged;
            if (listener != null) {
                listener.invoke(Boolean.TRUE);
            }
            ArrayList<ChatsEntity> selectedChats = fragment.selectedChats;
            ChatListAdapter allChatsAdapter = fragment.adapter;
            if (allChatsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            selectedChats.addAll(allChatsAdapter.chats);
            Context context = fragment.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // The context is cast to MainActivityB, so any other host throws ClassCastException.
            var activity = (MainActivityB) context;
            activity.setSecondSelectionText(String.valueOf(fragment.selectedChats.size()));
            activity.updateSelectAllIconSecond(true);
        } else {
            // This branch changes neither the chats' selected flags nor selectedChats itself; any
            // clearing is left to the callbacks.
            var listener = app.dialogs.AppUiUtilsKt.onLanguageChanged;
            if (listener != null) {
                listener.invoke(Boolean.FALSE);
            }
            var onFailed = app.dialogs.AppUiUtilsKt.onInterAdFailed;
            if (onFailed != null) {
                onFailed.invoke();
            }
            Context context = fragment.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            var activity = (MainActivityB) context;
            // The count is read after the callbacks run, so it shows whatever they left in
            // selectedChats.
            activity.setSecondSelectionText(String.valueOf(fragment.selectedChats.size()));
            activity.updateSelectAllIconSecond(false);
        }
        return Unit.INSTANCE;
    }
}
