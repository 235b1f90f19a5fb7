/*
 * Click listener for the main activity, with behaviour chosen by clickId: 0 shows the filter
 * dialog, 1 logs a premium click and opens PremiumActivity, 2 calls MainActivityA.notifyActivity
 * with 2, and any other value checks storage permissions and requests them if they are missing.
 * One class serves several views, each built with its own id.
 */
package app.main;

import parcel.Analytics;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.AppUiUtilsKt;

import java.util.Arrays;

import permissions.PermissionChecker;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.PremiumActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 go to the permission check.
     */
    public final int clickId;
    public final MainActivityA activity;

    public MainActivityClickListener(MainActivityA mainActivityA, int clickId) {
        this.clickId = clickId;
        activity = mainActivityA;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0: {
                MainActivityA mainActivityA = activity;
                int i = MainActivityA.initialPosition;
                // Fails fast if the activity reference is null before it is used.
                Intrinsics.checkNotNullParameter(mainActivityA, "this$0");
                mainActivityA.getFilterDialog().show();
                return;
            }
            case 1: {
                MainActivityA mainActivityA = activity;
                int i = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(mainActivityA, "this$0");
                Analytics.logEvent(mainActivityA, "premium_clicked", "premium_btn_main_activity");
                mainActivityA.startActivity(new Intent(mainActivityA, PremiumActivity.class));
                return;
            }
            case 2: {
                MainActivityA mainActivityA = activity;
                int i = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(mainActivityA, "this$0");
                MainActivityA.notifyActivity(mainActivityA, 2);
                return;
            }
            default: {
                MainActivityA mainActivityA = activity;
                int i = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(mainActivityA, "this$0");
                String[] storagePermissions = AppUiUtilsKt.storagePermissions;
                // Arrays.copyOf keeps only the first two entries for the check, padding with null
                // if the array is shorter, while the request below receives the whole array.
                if (!PermissionChecker.hasPermissions(mainActivityA, Arrays.copyOf(storagePermissions, 2))) {
                    AppUiUtilsKt.requestStoragePermissions(mainActivityA, storagePermissions, new PermissionDialogCallback(mainActivityA));
                    return;
                }
                // When the permissions are already granted, the click does nothing.
                return;
            }
        }
    }
}
