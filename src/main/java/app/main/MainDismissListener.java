/*
 * Runs when a dialog on the main activity is dismissed. It marks the tutorial as showing and,
 * unless the stored preference says the how-to tutorial was already shown, schedules it one second
 * later. It then logs a permissions-granted event.
 */
package app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import parcel.Analytics;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivityA activity;

    public MainDismissListener(MainActivityA activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int initialPosition = MainActivityA.initialPosition;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Set on every dismiss, before and regardless of whether the tutorial actually gets
        // scheduled.
        activity.tutorialShowing = true;
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
        String target = "status_saver";
        int mode = 0;
        SharedPreferences preferences = context.getSharedPreferences(target, mode);
        String key = "is_how_to_tutorial_shown";
        boolean defaultValue = false;
        // Mode 0 is MODE_PRIVATE; a key that was never stored reads as false, which schedules the
        // tutorial.
        boolean tutorialShown = preferences.getBoolean(key, defaultValue);
        if (!tutorialShown) {
            Runnable delayedTask = new tasks.TutorialRunnable(activity);
            Looper looper = Looper.getMainLooper();
            // A Handler on the main looper runs the runnable on the UI thread after 1000 ms;
            // onDismiss itself returns at once.
            Handler handler = new Handler(looper);
            handler.postDelayed(delayedTask, 1000L);
        }
        Analytics.logEvent((Context) activity, "all_permission_granted");
    }
}
