/*
 * Click listener whose kind selects a shared callback from AppUiUtilsKt. Kind 0 invokes
 * onDownloadStarted, and every other kind invokes onPermissionGranted. When the chosen callback is
 * null, the click does nothing.
 */
package app.statusui;

import android.view.View;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;

    public NavigationClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultIndex = MainActivityB.DEFAULT_INDEX;
                Function0<Unit> action = AppUiUtilsKt.onDownloadStarted;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            // Kind 1 and the default branch run the same callback; they differ only in which
            // activity constant they read.
            case 1: {
                int defaultIndex = MainActivityB.DEFAULT_INDEX;
                Function0<Unit> action = AppUiUtilsKt.onPermissionGranted;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            default: {
                int initialPosition = MainActivityA.initialPosition;
                Function0<Unit> action = AppUiUtilsKt.onPermissionGranted;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }
}
