/*
 * Robolectric test of PrayerAlarmScheduler: it schedules the six prayers, Fajr twice, and reads
 * the alarms back from the shadowed AlarmManager. Each alarm's intent carries a "code" from 1 to 6
 * that indexes the names and times arrays, so code 1 is Fajr and code 4 is Asr; the test checks
 * action, extras, daily interval and trigger time, then cancels Asr.
 */
package app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmSchedulerTest {

    @Test
    public void schedulesEachPrayerDailyAtItsTimeAndCancelsItByItsCode() {
        Context context = RuntimeEnvironment.getApplication();
        PrayerAlarmScheduler scheduler = new PrayerAlarmScheduler(context);
        scheduler.scheduleFajrAlarm(4, 50);
        scheduler.scheduleFajrAlarm(5, 12);   // a new time replaces the first, extras included
        scheduler.scheduleSunriseAlarm(6, 40);
        scheduler.scheduleDhuhrAlarm(11, 56);   // a Dhuhr before noon
        scheduler.scheduleAsrAlarm(16, 5);
        scheduler.scheduleMaghribAlarm(18, 50);
        scheduler.scheduleIshaaAlarm(20, 15);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Six, not seven: the second Fajr call must replace the first alarm rather than add one.
        assertEquals(6, scheduled.size());
        String[] names = {"Fajr", "SunRise", "Dhuhr", "Asr", "Maghrib", "Ishaa"};
        int[][] times = {{5, 12}, {6, 40}, {11, 56}, {16, 5}, {18, 50}, {20, 15}};
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            int code = intent.getIntExtra("code", 0);
            int[] time = times[code - 1];
            assertEquals("com.renteren.prayerAlarm", intent.getAction());
            assertEquals(names[code - 1], intent.getStringExtra("prayerName"));
            // The time extra is not zero-padded: Asr at 16:05 must read "16:5".
            assertEquals(time[0] + ":" + time[1], intent.getStringExtra("time"));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(time[0], at.get(Calendar.HOUR_OF_DAY));
            assertEquals(time[1], at.get(Calendar.MINUTE));
            long ahead = alarm.triggerAtTime - System.currentTimeMillis();
            // The trigger must be the next occurrence within one day, so a time already past today
            // lands tomorrow.
            assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
        }

        // Cancelling Asr must remove only the alarm with code 4.
        scheduler.cancelAsrAlarm();
        assertEquals(5, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertTrue(shadowOf(alarm.operation).getSavedIntent().getIntExtra("code", 0) != 4);
        }
    }
}
