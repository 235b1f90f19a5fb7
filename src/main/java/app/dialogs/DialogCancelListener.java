/*
 * Finishes the activity that showed a dialog when that dialog is cancelled, so cancelling the
 * dialog also leaves the screen; the DialogInterface argument is ignored.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public DialogCancelListener(Activity $this$showPermissionDialog) {
        super();
        this.$this_showPermissionDialog = $this$showPermissionDialog;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        Activity $this$showPermissionDialog = this.$this_showPermissionDialog;
        Intrinsics.checkNotNullParameter($this$showPermissionDialog, "$this_showPermissionDialog");
        this.$this_showPermissionDialog.finish();
    }

    public final Activity $this_showPermissionDialog;
}
