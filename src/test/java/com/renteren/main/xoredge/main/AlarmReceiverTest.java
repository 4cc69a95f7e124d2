/*
 * Exercises the prayer-alarm receiver both by a direct call and by real broadcasts. It checks
 * three cases: an unknown action posts nothing; a prayer alarm posts one reminder with the app
 * title, the notification_msg text and a channel that exists; a later daily alarm leaves the
 * notification count unchanged but adds one EventLogger line.
 */
package com.renteren.main.xoredge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.parityzone.findqibladirection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void prayerAndReminderAlarmsPostTheReminderAndOtherActionsDoNot() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        // Calling onReceive directly runs the receiver at once, with no broadcast queue, so the
        // zero count is checked right after.
        new AlarmReceiver().onReceive(context, new Intent("com.renteren.otherAlarm"));
        assertEquals(0, notifications.size());

        context.sendBroadcast(new Intent("com.renteren.prayerAlarm").putExtra("prayerName", "Fajr"));
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver before
        // the assertions read the notification manager.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Find Qibla and Prayer Time", shadowOf(notification).getContentTitle());
        assertEquals(context.getString(R.string.notification_msg), shadowOf(notification).getContentText());
        // in a channel that exists, or Android 8 and later drop it
        assertNotNull(((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()));
        // ShadowLog keeps lines for the whole test, so this count includes anything the direct
        // call and the prayer broadcast both logged.
        assertEquals(2, ShadowLog.getLogsForTag("EventLogger").size());

        context.sendBroadcast(new Intent("com.renteren.dailyAlarm"));
        shadowOf(Looper.getMainLooper()).idle();
        // Still one notification after the daily alarm: it posts none, or replaces the same id and
        // tag. The log count must rise by exactly one, from 2 to 3.
        assertEquals(1, notifications.size());
        assertEquals(3, ShadowLog.getLogsForTag("EventLogger").size());
    }
}
