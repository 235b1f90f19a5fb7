/*
 * One click listener serves several MainActivityB controls and picks its behaviour from the type
 * code given at construction. Code 0 logs an event and fires AppUiUtilsKt.onDownloadFinished. Code
 * 1 logs and shows a notification-permission dialog, and code 2 logs and calls runWithIndex with
 * 0. Any other code hides the splash overlay.
 */
package app.statusui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

import app.adapters.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Codes other than 0, 1 and 2 all fall to the default branch, which is the only one that logs
     * no event.
     */
    public final int type;
    public final MainActivityB activity;

    public MainActivityClickListener(MainActivityB activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                var activity = this.activity;
                int i = MainActivityB.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                parcel.Analytics.logEvent(activity, "deleted_media_download");
                // onDownloadFinished is a static nullable callback; when it is unset, the click
                // only logs the event.
                var adClicked = app.dialogs.AppUiUtilsKt.onDownloadFinished;
                if (adClicked != null) {
                    adClicked.invoke();
                }
                break;
            }
            case 1: {
                var activity = this.activity;
                int i = MainActivityB.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                parcel.Analytics.logEvent(activity, "status_notification_icon_clicked");
                var adDialog = new Dialog(activity, R.style.CustomAlertDialog_new);
                adDialog.setContentView(R.layout.android_13_noti_permission_dialog);
                // Cancelable, so a back press also closes the dialog without either button being
                // used.
                adDialog.setCancelable(true);
                var cancelBtn = (TextView) adDialog.findViewById(R.id.tv_cancelBtn);
                ((TextView) adDialog.findViewById(R.id.tv_okBtn)).setOnClickListener(new ClickHandler(activity, 3, adDialog));
                // Both buttons are wired before show(), so the dialog never appears without its
                // handlers.
                cancelBtn.setOnClickListener(new DismissDialogListener(adDialog, 0));
                adDialog.show();
                break;
            }
            case 2: {
                var activity = this.activity;
                int i = MainActivityB.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                parcel.Analytics.logEvent(activity, "home_tab_clicked");
                MainActivityB.runWithIndex(activity, 0);
                break;
            }
            default: {
                var activity = this.activity;
                int i = MainActivityB.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideSplashOverlay();
                break;
            }
        }
    }
}
