/*
 * Callback that receives a Boolean and does nothing unless it is true. On API 33 and above it asks
 * for POST_NOTIFICATIONS through the permissions library, handing the result to a
 * FirstLaunchDialog that holds the activity's notification dialog. Below API 33 no runtime
 * permission exists, so on the first run it stores "notification" and "isFirst" as true in the
 * "status_saver" preferences, then starts the status service if enabled.
 */
package app.statusui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.dialogs.FirstLaunchDialog;
import app.dialogs.StatusActions;
import functional.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class NotificationPermissionAction extends Lambda implements UnaryFunction {
    public final MainActivityB activity;

    public NotificationPermissionAction(MainActivityB mainActivityb) {
        super(1);
        this.activity = mainActivityb;
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxing the argument throws NullPointerException for null and ClassCastException for a
        // non-Boolean value.
        if ((Boolean) p1) {
            if (Build.VERSION.SDK_INT >= 33) {
                MainActivityB mainActivityb = activity;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomsheet = mainActivityb.notificationDialog;
                com.nabinbhandari.android.permissions.Permissions.check(mainActivityb,
                        new String[]{"android.permission.POST_NOTIFICATIONS"}, null, null, new FirstLaunchDialog(mainActivityb, null, bottomsheet));
            } else {
                Intrinsics.checkNotNullParameter(activity, "context");
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                SharedPreferences sharedPref = applicationContext.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPref, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                // "isFirst" defaults to false, so the two writes below happen only once; later
                // runs leave a "notification" value the user may have changed.
                if (!sharedPref.getBoolean("isFirst", false)) {
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Context applicationContext1 = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext1, "context.applicationContext");
                    SharedPreferences sharedPref1 = applicationContext1.getSharedPreferences("status_saver", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPref1, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                    // apply writes asynchronously, so a read right after this call sees the new
                    // value in memory even before it reaches disk.
                    sharedPref1.edit().putBoolean("notification", true).apply();
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Context applicationContext2 = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
                    SharedPreferences sharedPref2 = applicationContext2.getSharedPreferences("status_saver", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPref2, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                    sharedPref2.edit().putBoolean("isFirst", true).apply();
                }
                // This runs on every true callback below API 33, not only on the first run.
                StatusActions.startStatusServiceIfEnabled(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
