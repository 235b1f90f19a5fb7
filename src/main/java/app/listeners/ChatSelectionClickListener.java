/*
 * Handles two toolbar clicks on the chat details screen, chosen by the action id. Id 0 is the
 * backward counterpart of the forward search: it scans upward from just above the first fully
 * visible row for a message containing the search text, then scrolls to it and highlights it. Any
 * other id toggles select-all: it either marks every adapter message and fills the activity's
 * selectedChats list, or clears the selection and leaves selection mode. Both branches work on the
 * activity's fields (matchedPositions, linearLayoutManager, messages, adapter, selectedChats,
 * isSelectionMode, binding) and keep the toolbar count text in step with selectedChats.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.ChatMessagesAdapter;
import app.ui.binding.ChatDetailsBinding;
import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import kotlin.text.StringsKt;

public final class ChatSelectionClickListener implements View.OnClickListener {
    /**
     * 0 selects the search-previous branch, and every other value selects the select-all toggle.
     */
    public final int actionId;
    public final ChatDetailsActivity activity;

    public ChatSelectionClickListener(ChatDetailsActivity chatDetailsActivity, int i) {
        this.actionId = i;
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ChatDetailsActivity chatDetailsActivity = this.activity;
                int requestCode = ChatDetailsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(chatDetailsActivity, "this$0");
                // With no recorded matches the Not found toast shows at once. Otherwise the scan
                // below tests the messages directly.
                if (!chatDetailsActivity.matchedPositions.isEmpty()) {
                    LinearLayoutManager linearLayoutManager = chatDetailsActivity.linearLayoutManager;
                    if (linearLayoutManager != null) {
                        // search backward, starting before the first completely visible item
                        View firstVisible = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                        // If the first fully visible item is at 5, the scan checks 4, 3 and so on
                        // down to 0. If no view is found, the start is -1 - 1 = -2, the loop
                        // condition holds at once, and the result is Not found.
                        int position = (firstVisible == null ? -1 : linearLayoutManager.getPosition(firstVisible)) - 1;
                        while (true) {
                            // The loop stops at index 0 at the latest, so an upward search never
                            // wraps to the bottom of the list.
                            if (-1 >= position) {
                                position = -1;
                                break;
                            } else if (StringsKt.contains(chatDetailsActivity.messages.get(position).getMessage(), chatDetailsActivity.searchText, true)) {
                                break;
                            } else {
                                position--;
                            }
                        }
                        if (position != -1) {
                            ChatDetailsBinding chatDetailsBinding = chatDetailsActivity.binding;
                            if (chatDetailsBinding != null) {
                                chatDetailsBinding.rvChatDetails.scrollToPosition(position);
                                ChatMessagesAdapter chatMessagesAdapter = chatDetailsActivity.adapter;
                                if (chatMessagesAdapter != null) {
                                    // notifyDataSetChanged rebinds every row so the highlight
                                    // follows the new selectedPosition.
                                    chatMessagesAdapter.selectedPosition = position;
                                    chatMessagesAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppUiUtilsKt.showToast(chatDetailsActivity, "Not found");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                    throw null;
                }
                AppUiUtilsKt.showToast(chatDetailsActivity, "Not found");
                return;
            }
            default: {
                ChatDetailsActivity chatDetailsActivity = this.activity;
                int requestCode = ChatDetailsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(chatDetailsActivity, "this$0");
                ArrayList<ChatsEntity> adapterMessages;
                ChatMessagesAdapter currentAdapter = chatDetailsActivity.adapter;
                // Only sizes are compared, not contents: with 10 adapter messages and 10 entries
                // in selectedChats this counts as all selected. A null adapter or a null message
                // list counts as not all selected.
                boolean allSelected = (currentAdapter == null || (adapterMessages = currentAdapter.messages) == null || chatDetailsActivity.selectedChats.size() != adapterMessages.size()) ? false : true;
                if (!allSelected) {
                    ChatMessagesAdapter selectAdapter = chatDetailsActivity.adapter;
                    if (selectAdapter != null) {
                        // Flags each entity first, so the rebind that follows draws every row as
                        // selected.
                        for (ChatsEntity chatsEntity : selectAdapter.messages) {
                            chatsEntity.setSelected(true);
                        }
                        selectAdapter.notifyDataSetChanged();
                    }
                    // Clearing before addAll keeps selectedChats free of duplicates from earlier
                    // partial selections. With 10 messages and 4 selected, the list ends with
                    // exactly 10 entries and the title shows "10".
                    chatDetailsActivity.selectedChats.clear();
                    ArrayList<ChatsEntity> allMessages;
                    ChatMessagesAdapter sourceAdapter = chatDetailsActivity.adapter;
                    if (!(sourceAdapter == null || (allMessages = sourceAdapter.messages) == null)) {
                        chatDetailsActivity.selectedChats.addAll(allMessages);
                    }
                    ChatDetailsBinding countBinding = chatDetailsActivity.binding;
                    if (countBinding != null) {
                        countBinding.ivToolbarSelectionTitleTxtChat.setText(String.valueOf(chatDetailsActivity.selectedChats.size()));
                        // true switches the toolbar icon to its all-selected state. The branch
                        // below passes false on deselect.
                        chatDetailsActivity.updateSelectAllIcon(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (chatDetailsActivity.selectedChats.size() > 0) {
                    ChatMessagesAdapter clearAdapter = chatDetailsActivity.adapter;
                    if (clearAdapter != null) {
                        clearAdapter.clearSelection();
                    }
                    chatDetailsActivity.selectedChats.clear();
                    // Leaving selection mode together with hiding the selection toolbar puts the
                    // screen back in normal browsing mode.
                    chatDetailsActivity.isSelectionMode = false;
                    ChatDetailsBinding selectionBinding = chatDetailsActivity.binding;
                    if (selectionBinding != null) {
                        selectionBinding.toolbarChatSelectionLayout.setVisibility(View.GONE);
                        ChatDetailsBinding countBinding = chatDetailsActivity.binding;
                        if (countBinding != null) {
                            // selectedChats was just cleared, so this always writes "0".
                            countBinding.ivToolbarSelectionTitleTxtChat.setText(String.valueOf(chatDetailsActivity.selectedChats.size()));
                            chatDetailsActivity.updateSelectAllIcon(false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            }
        }
    }
}
