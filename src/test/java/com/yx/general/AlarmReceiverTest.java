/*
 * Robolectric tests of the periodic alarm: registering it, and what AlarmReceiver does on each
 * tick to the gym counts, the energy count and notifications. State is set up in the
 * "com.yx.boxinghero" preferences, with timestamps written as strings of epoch milliseconds some
 * minutes in the past. Results are read back from the same preferences and from the shadow alarm
 * and notification managers.
 */
package com.yx.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dorrovik.boxinghero.BoxingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private static final long MINUTE = 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com.yx.boxinghero", Context.MODE_PRIVATE);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * A timestamp string the given number of minutes before now. For example, ago(60) gives now
     * minus 3,600,000 ms as a decimal string, the form in which gymTime and energyTime are stored.
     */
    private String ago(long minutes) {
        return String.valueOf(System.currentTimeMillis() - minutes * MINUTE);
    }

    /**
     * Calls the receiver directly and synchronously, without going through the alarm manager.
     */
    private void receive() {
        new AlarmReceiver().onReceive(app, new Intent(AppHelper.ACTION_ALARM));
    }

    /**
     * null when nothing is posted; otherwise the body text of the first notification.
     */
    private String notificationText() {
        return notifications.size() == 0 ? null
                : notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void bootRegistersMinuteAlarmAndAppHelperSetsOneShot() {
        // The boot broadcast is delivered on the main looper, so idle() must run before the alarm
        // can be read.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(MINUTE, alarm.interval);
        assertEquals(AppHelper.ACTION_ALARM, shadowOf(alarm.operation).getSavedIntent().getAction());

        // AppHelper.Alarm is expected to set a one-shot RTC wakeup at exactly the given time, with
        // no interval.
        AppHelper.Alarm(app, 12345L);
        alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(12345L, alarm.triggerAtTime);
        assertEquals(0, alarm.interval);
    }

    @Test
    public void alarmBroadcastRefillsGymAndNotifiesUntilCleared() {
        // The gym was last reset seven hours ago, daily trainings are 3, and notifications are on.
        prefs.edit().putString("gymTime", ago(7 * 60)).putInt("coef_training_times", 3)
                .putInt("pref_bool_notification", 1).commit();
        AlarmReceiver.Register(app);
        // The alarm is fired through the alarm manager, covering the path from registration to the
        // receiver.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        // Each of the three gym counts is expected to be refilled to coef_training_times.
        assertEquals(3, prefs.getInt("gymSandbagCount", 0));
        assertEquals(3, prefs.getInt("gymReflexbagCount", 0));
        assertEquals(3, prefs.getInt("gymSquatCount", 0));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("King Of Boxing", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Free daily trainings available! Go training!", notificationText());
        // Tapping the notification is expected to open BoxingActivity.
        assertEquals(BoxingActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        NotificationHelper.clearNotification(app);
        assertEquals(0, notifications.size());
    }

    @Test
    public void gymResetsOnlyAfterSixHoursAndNotifiesOnlyWhenEnabled() {
        // At five hours nothing resets and nothing is posted.
        prefs.edit().putString("gymTime", ago(5 * 60)).putInt("coef_training_times", 2)
                .putInt("pref_bool_notification", 1).commit();
        receive();
        assertEquals(0, prefs.getInt("gymSquatCount", 0));
        assertEquals(0, notifications.size());

        // At six hours the gym resets even with notifications off, and gymTime is renewed to
        // within the last minute.
        prefs.edit().putString("gymTime", ago(6 * 60)).putInt("pref_bool_notification", 0).commit();
        receive();
        assertEquals(2, prefs.getInt("gymSquatCount", 0));
        assertEquals(0, notifications.size());
        assertTrue(Long.parseLong(prefs.getString("gymTime", "0")) > Long.parseLong(ago(1)));
    }

    @Test
    public void energyGrowsOnePerQuarterHourUpToMaxAndNotifiesWhenFull() {
        // gymTime is now, so the gym branch does not fire. With no energyTime stored, the energy
        // count is expected to stay at 1.
        prefs.edit().putString("gymTime", ago(0)).putInt("energyCurrent", 1).putInt("energyMax", 5)
                .putInt("pref_bool_energy", 1).commit();
        receive();
        assertEquals(1, prefs.getInt("energyCurrent", 0));

        // With 31 minutes passed, 31 / 15 = 2 points are added, giving 3. That is still below the
        // max of 5, so nothing is posted.
        prefs.edit().putString("energyTime", ago(31)).commit();
        receive();
        assertEquals(3, prefs.getInt("energyCurrent", 0));
        assertEquals(0, notifications.size());

        // 30 minutes add 2 points and reach the max of 5, which posts the "refilled" notification.
        prefs.edit().putString("energyTime", ago(30)).commit();
        receive();
        assertEquals(5, prefs.getInt("energyCurrent", 0));
        assertEquals("Your energies are refilled! Go on fighting!", notificationText());

        NotificationHelper.clearNotification(app);
        // Already full, so 15 minutes add nothing, and no second notification is posted.
        prefs.edit().putString("energyTime", ago(15)).commit();
        receive();
        assertEquals(5, prefs.getInt("energyCurrent", 0));
        assertEquals(0, notifications.size());

        // 60 minutes would add 4 points from 4, but the count is capped at 5. With
        // pref_bool_energy at 0, nothing is posted.
        prefs.edit().putInt("energyCurrent", 4).putString("energyTime", ago(60)).putInt("pref_bool_energy", 0).commit();
        receive();
        assertEquals(5, prefs.getInt("energyCurrent", 0));
        assertEquals(0, notifications.size());
    }
}
