/*
 * No-argument Kotlin function that ends chat selection in ChatDetailsActivity: it clears the
 * adapter's marked items, empties selectedChats, turns off selection mode, resets the select-all
 * icon and hides the selection toolbar. All of this is skipped when nothing is selected.
 */
package app.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.adapters.ChatMessagesAdapter;
import app.ui.binding.ChatDetailsBinding;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;

public final class ClearChatSelectionAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatDetailsActivity activity;

    @Override
    public final Unit invoke() {
        // With an empty selection the call just returns Unit and leaves the mode flag and the
        // toolbar untouched.
        if (this.activity.selectedChats.size() > 0) {
            ChatMessagesAdapter chatAdapter = this.activity.adapter;
            if (chatAdapter != null) {
                chatAdapter.clearSelection();
            }

            this.activity.selectedChats.clear();
            this.activity.isSelectionMode = false;
            this.activity.updateSelectAllIcon(false);
            ChatDetailsBinding binding = this.activity.binding;
            if (binding == null) {
                // This throws when binding was never set, so the toolbar line below only runs on
                // an initialized binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = (ChatDetailsBinding) null;
            }

            binding.toolbarChatSelectionLayout.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

    public ClearChatSelectionAction(ChatDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }
}
