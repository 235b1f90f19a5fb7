package statussaver.statusdownloader.videodownloader.wastatus.utils;

import parcel.Analytics;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import d0.n_2;
import d0.t_2;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity;

public final class RandomNotificationBroadCast extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
            // The index is kept under "messageIndex" in the "status_saver" preferences and starts
            // at 0.
            int currentIndex = sharedPreferences.getInt("messageIndex", 0);
            String[] messages = context.getResources().getStringArray(R.array.random_messages);
            String appName = context.getString(R.string.app_name);
            String message = messages[currentIndex];
            Intent launchIntent = new Intent(context, BlankActivity.class);
            launchIntent.putExtra("randomNotification", true);
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            launchIntent.setFlags(603979776);
            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(context, 1230, launchIntent, 201326592) : PendingIntent.getActivity(context, 1230, launchIntent, 134217728);
            n_2.c_2 builder = new n_2.c_2(context, "New_Status");
            builder.q.icon = R.drawable.ic_notification_icon;
            builder.e = n_2.c_2.b(appName);
            builder.f = n_2.c_2.b(message);
            builder.c(true);
            builder.g = pendingIntent;
            builder.h = 0;
            n_2.b_2 bigTextStyle = new n_2.b_2();
            bigTextStyle.b = n_2.c_2.b(message);
            builder.d(bigTextStyle);
            Notification notification = builder.a();
            // Nothing is posted without the notification permission, but the index still advances
            // below.
            if (e0.a_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                Analytics.logEvent(context, "random_notification_generate", "Random notification generated");
                t_2 manager = new t_2(context);
                // The same message text gives the same id, so a repeat replaces its earlier
                // notification instead of stacking.
                int notificationId = message.hashCode();
                Bundle extras = notification.extras;
                // Side-channel notifications are queued through the shared handler instead of posted directly
                if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                    t_2.a_2 task = new t_2.a_2(context.getPackageName(), notificationId, notification);
                    // The shared target is created once under the lock and reused by later
                    // broadcasts.
                    synchronized (t_2.e) {
                        if (t_2.f == null) {
                            t_2.f = new t_2.c_2(context.getApplicationContext());
                        }
                        t_2.f.q.obtainMessage(0, task).sendToTarget();
                    }
                    // After queueing, any directly posted notification with this id is cancelled.
                    manager.a.cancel(null, notificationId);
                } else {
                    manager.a.notify(null, notificationId, notification);
                }
            }
            // Wraps to the start: with 5 messages, index 4 becomes 0.
            int nextIndex = (currentIndex + 1) % messages.length;
            Context applicationContext2 = context.getApplicationContext();
            SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
            sharedPreferences2.edit().putInt("messageIndex", nextIndex).apply();
        }
    }
}
