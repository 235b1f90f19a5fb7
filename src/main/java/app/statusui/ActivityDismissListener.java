/*
 * Dialog dismiss listener tied to a MainActivityB host; onDismiss reads the activity's
 * DEFAULT_INDEX constant into a local and does nothing else with the dialog.
 */
package app.statusui;

import android.content.DialogInterface;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivityB host;

    public ActivityDismissListener(MainActivityB host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int defaultIndex = MainActivityB.DEFAULT_INDEX;
    }
}
