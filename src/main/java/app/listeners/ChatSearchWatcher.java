/*
 * Keeps the chat details screen's stored searchText in step with the search field. Only
 * afterTextChanged acts: when the text differs from the stored one it stores it, and while the
 * search bar is visible it passes the query to the adapter and recomputes matched positions. The
 * other two callbacks only check their argument.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.adapters.ChatMessagesAdapter;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;

public final class ChatSearchWatcher implements TextWatcher {
    public final ChatDetailsActivity activity;

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String text = s.toString();
        // An unchanged string, such as an edit that only changes spans, does nothing.
        if (!Intrinsics.areEqual(this.activity.searchText, text)) {
            ChatDetailsActivity chatActivity = this.activity;
            chatActivity.getClass();
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            chatActivity.searchText = text;
            // clSearchChat is read at each change, so the watcher must not fire before the
            // activity sets that view, or the uninitialized-property exception is thrown.
            View view = this.activity.clSearchChat;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clSearchChat");
                throw null;
            }
            // The text is stored even while the bar is hidden, but the adapter
            // and match positions are refreshed only while it shows. A null adapter still gets its
            // matches recomputed.
            if (view.getVisibility() == View.VISIBLE) {
                ChatMessagesAdapter adapter = this.activity.adapter;
                if (adapter != null) {
                    adapter.setSearchQuery(text);
                }
                this.activity.updateMatchedPositions();
            }
        }
    }

    public ChatSearchWatcher(ChatDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
