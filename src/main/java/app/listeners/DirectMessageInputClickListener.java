/*
 * Shared listener for two DirectMessageActivity controls, chosen by caseIndex: 0 empties the
 * message input, and any other value fills the country list and shows the country dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.ui.binding.LayoutViewHolder;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DirectMessageInputClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final DirectMessageActivity directMessageActivity;

    public DirectMessageInputClickListener(DirectMessageActivity directMessageActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.directMessageActivity = directMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                DirectMessageActivity directMessageActivity = this.directMessageActivity;
                int modeNone = DirectMessageActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(directMessageActivity, "this$0");
                LayoutViewHolder layoutViewHolder = directMessageActivity.binding;
                if (layoutViewHolder != null) {
                    // Only the message field is cleared; the number and the selected country stay
                    // as they are.
                    layoutViewHolder.messageInput.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
            default:
                DirectMessageActivity directMessageActivity2 = this.directMessageActivity;
                int modeNone2 = DirectMessageActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(directMessageActivity2, "this$0");
                // Codes are loaded before show() is called; loadCountryCodes still runs when
                // countryDialog is null, and then nothing is shown.
                directMessageActivity2.loadCountryCodes();
                Dialog dialog = directMessageActivity2.countryDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
