package app.statusui;

import android.content.Context;

import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

import app.adapters.ChatListAdapter;

// Toggles select-all for the chat list
public final class SelectAllToggleAction extends bc.k_2 implements ac.a_2 {
    public final RecoverChatFragment fragment;

    public SelectAllToggleAction(RecoverChatFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        int size = fragment.selectedChats.size();
        ChatListAdapter adapter = fragment.adapter;
        // An unset adapter throws through bc.j_2.j before any selection state changes.
        if (adapter == null) {
            bc.j_2.j("adapter");
            throw null;
        }
        // Only the counts are compared. If every chat is already counted as selected, the tap
        // clears the selection; otherwise it selects all.
        if (size != adapter.chats.size()) {
            ChatListAdapter chatAdapter = fragment.adapter;
            if (chatAdapter == null) {
                bc.j_2.j("adapter");
                throw null;
            }
            for (ChatsEntity chat : chatAdapter.chats) {
                chat.setSelected(true);
            }
            chatAdapter.f();
            // The list is cleared before addAll, so chats that were already selected aren't added
            // twice.
            fragment.selectedChats.clear();
            var listener = app.dialogs.AppUiUtilsKt.onLanguageChanged;
            if (listener != null) {
                listener.d(Boolean.TRUE);
            }
            ArrayList<ChatsEntity> selectedChats = fragment.selectedChats;
            ChatListAdapter allChatsAdapter = fragment.adapter;
            if (allChatsAdapter == null) {
                bc.j_2.j("adapter");
                throw null;
            }
            // Afterwards the count equals the adapter size; for example, 12 chats give the text
            // "12".
            selectedChats.addAll(allChatsAdapter.chats);
            Context context = fragment.mContext;
            if (context == null) {
                bc.j_2.j("mContext");
                throw null;
            }
            // mContext must be a MainActivityB, or this cast throws ClassCastException.
            var activity = (MainActivityB) context;
            activity.setSecondSelectionText(String.valueOf(fragment.selectedChats.size()));
            activity.updateSelectAllIconSecond(true);
        } else {
            // selectedChats isn't cleared here. The count shown below is read after both callbacks
            // run.
            var listener = app.dialogs.AppUiUtilsKt.onLanguageChanged;
            if (listener != null) {
                listener.d(Boolean.FALSE);
            }
            var onFailed = app.dialogs.AppUiUtilsKt.onInterAdFailed;
            if (onFailed != null) {
                onFailed.a();
            }
            Context context = fragment.mContext;
            if (context == null) {
                bc.j_2.j("mContext");
                throw null;
            }
            var activity = (MainActivityB) context;
            activity.setSecondSelectionText(String.valueOf(fragment.selectedChats.size()));
            activity.updateSelectAllIconSecond(false);
        }
        return qb.j_2.a;
    }
}
