/*
 * Checks the repeating reminder end to end. Two main screens are started, and the one alarm
 * recorded by the first is inspected for its type, interval and target receiver. Its PendingIntent
 * is then fired three times by hand. The messageIndex pref is seeded near the end of
 * R.array.random_messages, so the three fires cover the last two texts and the wrap back to 0.
 */
package statussaver.statusdownloader.videodownloader.wastatus.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.Host;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.RandomNotificationBroadCast;

/** The main screen schedules the 6-hourly reminder once; each fire posts the next text, wrapping. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void reminderScheduledOnceAndAdvancesWithWrap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.setUp(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivityB first = Robolectric.buildActivity(MainActivityB.class).setup().get();
        MainActivityB second = Robolectric.buildActivity(MainActivityB.class).setup().get();
        // each screen has its own AlarmManager here: the second start finds the alarm and sets none
        assertEquals(0, shadowOf(second.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        List<ScheduledAlarm> alarms = shadowOf(first.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.RTC, alarms.get(0).getType());
        // 6 * 60 * 60 * 1000 = 21,600,000 ms; with type RTC the alarm does not wake a sleeping
        // device and waits for it to wake.
        assertEquals(6 * 60 * 60 * 1000L, alarms.get(0).getIntervalMs());
        assertEquals(RandomNotificationBroadCast.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());

        String[] messages = app.getResources().getStringArray(R.array.random_messages);
        SharedPreferences prefs = app.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
        // Seeding length - 2 (8 with 10 messages) makes the fires post indices 8, 9, then 0, so
        // the wrap is covered in three sends.
        prefs.edit().putInt("messageIndex", messages.length - 2).commit();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        int[] expected = {messages.length - 2, messages.length - 1, 0};
        for (int index : expected) {
            // send() delivers the broadcast and idleMainLooper runs the receiver before the
            // notification is read.
            alarms.get(0).operation.send();
            ShadowLooper.idleMainLooper();
            // The notification id is the message text's hashCode, so each text is found under its
            // own id.
            Notification posted = shadowOf(manager).getNotification(messages[index].hashCode());
            assertEquals(messages[index], posted.extras.getString(Notification.EXTRA_TEXT));
            // After posting index i the stored index is (i + 1) % length; with 10 messages,
            // posting 9 stores 0.
            assertEquals((index + 1) % messages.length, prefs.getInt("messageIndex", -1));
        }
    }
}
