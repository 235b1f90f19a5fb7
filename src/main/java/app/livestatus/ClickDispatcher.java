/*
 * Click listener whose branch is fixed by the integer passed at construction. Types 0, 1 and 2
 * read a static field and return. Every other value invokes the shared permission-denied callback
 * if one is set.
 */
package app.livestatus;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.statusui.LiveStatusFragment2;
import app.statusui.StatusViewerFragment;
import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chosen once in the constructor and read on each click to pick the branch.
     */
    public final int clickType;

    public ClickDispatcher(int i) {
        this.clickType = i;
    }

    @Override
    public final void onClick(View view) {
        // Only the default click type runs an action.
        switch (this.clickType) {
            case 0:
                int defaultTab = SavedStatusesFragment.DEFAULT_TAB;
                return;
            case 1:
                int defaultId = LiveStatusFragment2.DEFAULT_ID;
                return;
            case 2:
                int defaultPosition = StatusViewerFragment.DEFAULT_POSITION;
                return;
            default:
                int initialPosition = MainActivityA.initialPosition;
                Function0<Unit> function0 = AppUiUtilsKt.onPermissionDenied;
                // The callback is a static field that may be unset; when it is null the click does
                // nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
