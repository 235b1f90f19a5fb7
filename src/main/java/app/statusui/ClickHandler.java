/*
 * Click listener whose behaviour is chosen by the classId given at construction. Ids 1 and 2 do
 * nothing, and any other id runs the shared AppUiUtilsKt.pendingAction if one is set.
 */
package app.statusui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialogs.AppUiUtilsKt;

public final class ClickHandler implements View.OnClickListener {
    public final int $r8$classId;

    public ClickHandler(int classId) {
        this.$r8$classId = classId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                // The action is read at click time rather than stored, so each click runs whatever
                // pendingAction holds at that moment. A null action turns the click into a no-op.
                Function0<Unit> action = AppUiUtilsKt.pendingAction;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            case 1:
                // The click is only consumed here.
                return;
            case 2:
                // The click is only consumed here.
                return;
            default: {
                Function0<Unit> action = AppUiUtilsKt.pendingAction;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }
}
