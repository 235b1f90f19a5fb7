/*
 * Handles the keyboard action on the chat search field: a search action becomes a click on the
 * activity's ivSearchUp view, so pressing search behaves like the up arrow. Every action id
 * returns true, so the editor treats all of them as consumed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSearchEditorListener implements TextView.OnEditorActionListener {
    public final ChatDetailsActivity chatActivity;

    public ChatSearchEditorListener(ChatDetailsActivity chatDetailsActivity) {
        this.chatActivity = chatDetailsActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ChatDetailsActivity chatDetailsActivity = this.chatActivity;
        int requestCode = ChatDetailsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(chatDetailsActivity, "this$0");
        // 3 is the IME search action
        if (actionId != 3) {
            return true;
        }
        View view = chatDetailsActivity.ivSearchUp;
        if (view != null) {
            view.performClick();
            return true;
        }
        // Reached only when ivSearchUp was never set; it throws instead of returning a result.
        Intrinsics.throwUninitializedPropertyAccessException("ivSearchUp");
        throw null;
    }
}
