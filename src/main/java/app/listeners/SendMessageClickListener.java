/*
 * Click listener for DirectMessageActivity's send dialog: it logs the direct_msg_send analytics
 * event, dismisses the dialog and calls sendMessage with the captured position, in that order.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;

public final class SendMessageClickListener implements View.OnClickListener {
    public final Context context;

    public final Dialog dialog;

    public final DirectMessageActivity activity;

    public final int position;

    @Override
    public final void onClick(View v) {
        Context dialogContext = this.context;
        Dialog shownDialog = this.dialog;
        DirectMessageActivity hostActivity = this.activity;
        int selectedPosition = this.position;
        // Each check throws NullPointerException on a null capture, so in that case nothing is
        // logged or sent.
        Intrinsics.checkNotNullParameter(dialogContext, "$this_sendMessageDialog");
        Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
        Intrinsics.checkNotNullParameter(hostActivity, "this$0");
        Analytics.logEvent(dialogContext, "direct_msg_send");
        shownDialog.dismiss();
        hostActivity.sendMessage(selectedPosition);
    }

    /**
     * The context parameter is typed as DirectMessageActivity, so the analytics event is always
     * logged against an activity.
     */
    public SendMessageClickListener(DirectMessageActivity context, Dialog dialog, DirectMessageActivity activity, int position) {
        this.context = context;
        this.dialog = dialog;
        this.activity = activity;
        this.position = position;
    }
}
