/*
 * Each time the broadcast arrives, it shows one message from a rotating list of strings as a
 * notification. It then advances a stored index so the next broadcast shows the next message. The
 * index lives in the status_saver shared preferences under messageIndex. Tapping the notification
 * opens BlankActivity with a randomNotification extra.
 */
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

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity;

public final class RandomNotificationBroadCast extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // With a null context nothing happens, and the stored index does not advance.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
            int currentIndex = sharedPreferences.getInt("messageIndex", 0);
            String[] messages = context.getResources().getStringArray(R.array.random_messages);
            String appName = context.getString(R.string.app_name);
            // The array must hold at least one message, since it is indexed here and its length is
            // the modulus below.
            String message = messages[currentIndex];
            Intent launchIntent = new Intent(context, BlankActivity.class);
            launchIntent.putExtra("randomNotification", true);
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            // The value is FLAG_ACTIVITY_CLEAR_TOP combined with FLAG_ACTIVITY_SINGLE_TOP, so an
            // existing BlankActivity on top of the task is reused rather than stacked.
            launchIntent.setFlags(603979776);
            // From API 31 a PendingIntent must state its mutability, so there the flags are
            // FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT; older versions get FLAG_UPDATE_CURRENT
            // alone. The fixed request code makes each broadcast update the same PendingIntent.
            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(context, 1230, launchIntent, 201326592) : PendingIntent.getActivity(context, 1230, launchIntent, 134217728);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "New_Status");
            builder.setSmallIcon(R.drawable.ic_notification_icon);
            builder.setContentTitle(appName);
            builder.setContentText(message);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setPriority(0);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);
            Notification notification = builder.build();
            // Zero is PERMISSION_GRANTED. Without the notification permission nothing is posted or
            // logged, yet the index below still moves on.
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                Analytics.logEvent(context, "random_notification_generate", "Random notification generated");
                NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                // The id comes from the text, so showing the same message again replaces its
                // earlier notification instead of adding another.
                int notificationId = message.hashCode();
                manager.notify(notificationId, notification);
            }
            // The index wraps to the start: with 3 messages, index 2 becomes 0.
            int nextIndex = (currentIndex + 1) % messages.length;
            Context applicationContext2 = context.getApplicationContext();
            SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
            sharedPreferences2.edit().putInt("messageIndex", nextIndex).apply();
        }
    }
}
