/*
 * Handles key events on a dialog: a press of key code 4 runs the optional onBack callback and then
 * dismisses the captured dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public DialogKeyListener(Function0<Unit> function0, Dialog dialog) {
        super();
        this.$onBack = function0;
        this.$alertD = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Function0<Unit> $onBack = this.$onBack;
        Dialog $alertD = this.$alertD;
        // Starts as true, so every event with a non-zero action is reported as consumed; only an
        // action-0 event with a key code other than 4 returns false and is passed on.
        boolean isKeyCheck = true;

        Intrinsics.checkNotNullParameter($alertD, "$alertD");
        if (event.getAction() == 0) {
            if (keyCode != 4) {
                isKeyCheck = false;
            } else {
                if ($onBack != null) {
                    $onBack.invoke();
                }
                $alertD.dismiss();
            }
        }
        return isKeyCheck;
    }

    public final Function0<Unit> $onBack;
    public final Dialog $alertD;
}
