/*
 * Key listener that dismisses the StatusViewerFragment's dialog on a back press. It consumes every
 * key event except a key-down of a key other than back.
 */
package app.statusui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final StatusViewerFragment this$0;

    public DialogKeyListener(StatusViewerFragment fragment) {
        this.this$0 = fragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface $noName_0, int keyCode, KeyEvent event) {
        Dialog dialog;
        StatusViewerFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Action 0 is KeyEvent.ACTION_DOWN. Up and other actions skip the switch and return true,
        // so they are swallowed as well.
        if (event.getAction() == 0) {
            switch (keyCode) {
                // Key code 4 is KEYCODE_BACK. The dialog is dismissed only when it exists and is
                // showing, but the press is consumed either way.
                case 4:
                    if (this$0.dialog != null) {
                        Dialog dialog2 = this$0.dialog;
                        boolean z = true;
                        if (dialog2 == null || !dialog2.isShowing()) {
                            z = false;
                        }
                        if (z && (dialog = this$0.dialog) != null) {
                            dialog.dismiss();
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
        return true;
    }
}
