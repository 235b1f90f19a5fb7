/*
 * Click listener for DirectMessageActivity's confirm dialog: it dismisses the dialog and then
 * calls sendMessage with the position captured at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final DirectMessageActivity activity;

    /**
     * Passed unchanged to sendMessage on every click.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        Dialog shownDialog = this.dialog;
        DirectMessageActivity hostActivity = this.activity;
        int selectedPosition = this.position;
        Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
        Intrinsics.checkNotNullParameter(hostActivity, "this$0");
        // The dialog is closed before sendMessage runs; the null checks above throw first if
        // either captured object is null.
        shownDialog.dismiss();
        hostActivity.sendMessage(selectedPosition);
    }

    public DialogConfirmClickListener(Dialog dialog, DirectMessageActivity activity, int position) {
        this.dialog = dialog;
        this.activity = activity;
        this.position = position;
    }
}
