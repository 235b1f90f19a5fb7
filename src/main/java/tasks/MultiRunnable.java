/*
 * Scrolls the chat details list to its last item when run.
 */
package tasks;

import app.adapters.ChatMessagesAdapter;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;

/**
 * Posted to the chat list after its first update: scrolls to the newest (last) message.
 */
public final class MultiRunnable implements Runnable {
    public final ChatDetailsActivity activity;
    public final int kind;
    public final ChatMessagesAdapter adapter;

    public MultiRunnable(ChatDetailsActivity activity, int kind, ChatMessagesAdapter adapter) {
        this.activity = activity;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // The count is read when run, so items added after posting are included. The guard skips
        // an empty list, where count - 1 would be -1.
        int count = this.adapter.getItemCount();
        if (count > 0) {
            this.activity.binding.rvChatDetails.scrollToPosition(count - 1);
        }
    }
}
