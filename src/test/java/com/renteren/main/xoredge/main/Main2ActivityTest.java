/*
 * Robolectric tests of Main2Activity. The first test checks that launching it schedules a daily
 * 21:00 alarm, and a weekly Sunday 07:00 alarm only when pref_key_notif_weekly is on. Firing the
 * weekly alarm must post a notification that reopens Main2Activity. The second test checks that
 * each drawer item starts its own screen or share/view intent, and that the Namaz intent opens
 * prayer times. Alarms are told apart only by the action of the intent saved in their
 * PendingIntent, so each reminder needs a distinct action.
 */
package com.renteren.main.xoredge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.parityzone.findqibladirection.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Scans every alarm on the one shadow AlarmManager, which every activity launched in the test
     * shares. It returns the first alarm whose saved intent has this action, or null when none
     * matches.
     */
    ScheduledAlarm alarm(String action) {
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) return alarm;
        }
        return null;
    }

    /** Checks that the alarm is next due on the given day of week (0 for any) at hour:00. */
    static void dueAt(ScheduledAlarm alarm, int dayOfWeek, int hour, long withinDays) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // Minutes are not zero-padded, so 21:00 formats as "21:0". Any non-zero minute makes the
        // string differ and fails the check.
        assertEquals(hour + ":0", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        if (dayOfWeek != 0) assertEquals(dayOfWeek, at.get(Calendar.DAY_OF_WEEK));
        // Compared with the current clock, so an hour already past today must have been pushed
        // forward, not left behind. With withinDays 7 the limit is 7 × 86,400,000 + 3,600,000 ms.
        long ahead = alarm.triggerAtTime - System.currentTimeMillis();
        // (an hour more for a clock change)
        assertTrue(ahead > 0 && ahead <= withinDays * AlarmManager.INTERVAL_DAY + AlarmManager.INTERVAL_HOUR);
    }

    @Test
    public void schedulesTheRemindersAndTheirNotificationOpensTheApp() throws Exception {
        // The weekly preference is still unset here. The daily alarm must fall within a day at
        // 21:00, and no weekly alarm may exist yet.
        Robolectric.buildActivity(Main2Activity.class, new Intent(context, Main2Activity.class).putExtra("index", 0)).setup();   // extras without a name
        dueAt(alarm("com.renteren.dailyAlarm"), 0, 21, 1);
        assertNull(alarm("com.renteren.weeklyAlarm"));

        // commit() writes synchronously, so the activity built on the next line already sees the
        // preference when it schedules.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_key_notif_weekly", true).commit();
        Robolectric.buildActivity(Main2Activity.class).setup();
        ScheduledAlarm weekly = alarm("com.renteren.weeklyAlarm");
        dueAt(weekly, Calendar.SUNDAY, 7, 7);
        // A repeating alarm whose interval must be exactly 7 × 86,400,000 = 604,800,000 ms.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, weekly.interval);

        // Sending the PendingIntent delivers the weekly broadcast, and idling runs its receiver.
        // Only the weekly alarm is fired, so the single posted notification is at index 0.
        weekly.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(Main2Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // items and opens are parallel arrays: tapping the item at index i must start the entry at
        // the same index.
        int[] items = {R.id.Home, R.id.Quran, R.id.Six_kalma, R.id.Salah, R.id.Wudu, R.id.Dua, R.id.Urdu, R.id.English,
                R.id.nav_share, R.id.nav_send, R.id.More, R.id.Namaz};
        String[] opens = {".QiblaFinder.QiblaActivity", ".quran.quran", ".sixKalmas.KalmasActivity", ".salah.SalahhMain2Activity",
                ".wudu.WuduStepActivity", ".Dua.DuainListActivity", ".quran.SurahUrduActivity", ".quran.SurahEnglishActivity",
                Intent.ACTION_SEND, Intent.ACTION_VIEW, Intent.ACTION_VIEW, ".xoredge.main.Main2Activity"};
        // Declared outside the loop so the last intent started, the one from Namaz, can launch the
        // prayer screen after the loop.
        Intent next = null;
        for (int i = 0; i < items.length; i++) {
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(items[i], 0);
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own item started.
            next = shadowOf(activity).getNextStartedActivity();
            // Share and the two links start implicit intents with no component, so their action is
            // compared. Otherwise the package prefix is stripped, e.g.
            // com.renteren.main.quran.quran becomes .quran.quran.
            assertEquals(opens[i], next.getComponent() == null ? next.getAction()
                    : next.getComponent().getClassName().replace("com.renteren.main", ""));
        }
        // Namaz opens the prayer times
        Main2Activity prayer = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        // Idling lets posted work fill the times; Fajr is expected to show in 12-hour form ending
        // in AM.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) prayer.findViewById(R.id.tv_fajr)).getText().toString().endsWith("AM"));
    }
}
