/*
 * Handles two toolbar clicks on the chat details screen, chosen by the action id given at
 * construction. Id 0 searches forward through the activity's messages for the current search text
 * and highlights the first hit below the visible area. Any other id acts as the back button. The
 * search reads and writes the activity's shared state directly (matchedPositions,
 * linearLayoutManager, messages, searchText, binding, adapter), so the activity must have set
 * these up before the button can be tapped.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChatMessagesAdapter;
import app.ui.binding.ChatDetailsBinding;
import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import kotlin.text.StringsKt;

public final class ChatDetailsClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 means find next, and every other value means back.
     */
    public final int actionId;
    public final ChatDetailsActivity activity;

    public ChatDetailsClickListener2(ChatDetailsActivity chatDetailsActivity, int i) {
        this.actionId = i;
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ChatDetailsActivity chatDetailsActivity = this.activity;
                int requestCode = ChatDetailsActivity.REQUEST_CODE;
                // Throws NullPointerException if the listener was built with a null activity,
                // before any state is read.
                Intrinsics.checkNotNullParameter(chatDetailsActivity, "this$0");
                // An empty match list goes straight to the Not found toast without scanning.
                // Otherwise the scan below re-tests every message itself and does not read the
                // stored positions.
                if (!chatDetailsActivity.matchedPositions.isEmpty()) {
                    LinearLayoutManager linearLayoutManager = chatDetailsActivity.linearLayoutManager;
                    if (linearLayoutManager != null) {
                        // search forward, starting after the last completely visible item
                        View lastVisible = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                        // If no view comes back for the last fully visible position (for example
                        // when no item is completely on screen), the scan starts at 0. If item 7
                        // is the last fully visible one, the scan starts at 8.
                        int position = (lastVisible == null ? -1 : linearLayoutManager.getPosition(lastVisible)) + 1;
                        int size = chatDetailsActivity.messages.size();
                        while (true) {
                            if (position >= size) {
                                position = -1;
                                break;
                            } else if (StringsKt.contains(chatDetailsActivity.messages.get(position).getMessage(), chatDetailsActivity.searchText, true)) {
                                break;
                            } else {
                                position++;
                            }
                        }
                        if (position != -1) {
                            ChatDetailsBinding chatDetailsBinding = chatDetailsActivity.binding;
                            if (chatDetailsBinding != null) {
                                chatDetailsBinding.rvChatDetails.scrollToPosition(position);
                                ChatMessagesAdapter chatMessagesAdapter = chatDetailsActivity.adapter;
                                if (chatMessagesAdapter != null) {
                                    // The adapter's selectedPosition marks the hit, and
                                    // notifyDataSetChanged rebinds every row so each one redraws
                                    // against the new value.
                                    chatMessagesAdapter.selectedPosition = position;
                                    chatMessagesAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            // A missing binding here throws UninitializedPropertyAccessException
                            // instead of silently skipping the scroll.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppUiUtilsKt.showToast(chatDetailsActivity, "Not found");
                        return;
                    }
                    // Reached only when matches exist but the layout manager was never assigned.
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
                // Every action id other than 0 falls through to here.
                chatDetailsActivity.onBackPressed();
                return;
            }
        }
    }
}
