package app.statusui;

import android.view.View;

import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

/**
 * Kind 0 runs onDownloadStarted, while kind 1 and any other value run onPermissionGranted. With no
 * callback set, the click does nothing.
 */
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
                ac.a_2<qb.j_2> action = AppUiUtilsKt.onDownloadStarted;
                if (action != null) {
                    action.a();
                }
                return;
            }
            case 1: {
                int defaultIndex = MainActivityB.DEFAULT_INDEX;
                ac.a_2<qb.j_2> action = AppUiUtilsKt.onPermissionGranted;
                if (action != null) {
                    action.a();
                }
                return;
            }
            default: {
                int initialPosition = MainActivityA.initialPosition;
                ac.a_2<qb.j_2> action = AppUiUtilsKt.onPermissionGranted;
                if (action != null) {
                    action.a();
                }
                return;
            }
        }
    }
}
