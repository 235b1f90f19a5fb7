/*
 * Key listener for SavedStatusesFragment's dialog: a back-key press dismisses the dialog if it is
 * showing, and all other key-down events are passed on.
 */
package app.statusui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final SavedStatusesFragment owner;

    public DialogBackKeyListener(SavedStatusesFragment savedStatusesFragment) {
        this.owner = savedStatusesFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        SavedStatusesFragment savedStatusesFragment = this.owner;
        int noOpFlag = SavedStatusesFragment.NO_OP_FLAG;
        Intrinsics.checkNotNullParameter(savedStatusesFragment, "this$0");
        boolean showing = false;
        // 0 is KeyEvent.ACTION_DOWN. Every other action, such as ACTION_UP, is reported as handled
        // without doing anything, so the dialog's own key handling never sees it.
        if (keyEvent.getAction() != 0) {
            return true;
        }
        // 4 is KeyEvent.KEYCODE_BACK; any other key returns false and the dialog handles it
        // normally.
        if (i != 4) {
            return false;
        }
        Dialog dialog = savedStatusesFragment.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                showing = true;
            }
            if (showing) {
                Dialog shownDialog = savedStatusesFragment.dialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
            }
        }
        // The back key is consumed even when the dialog is null or already hidden.
        return true;
    }
}
