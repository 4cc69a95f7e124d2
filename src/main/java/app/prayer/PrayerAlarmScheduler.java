/*
 * Schedules and cancels six daily repeating broadcast alarms, one per prayer, through
 * AlarmManager. Each schedule method puts the prayer name, an unpadded "hour:min" string and its
 * fixed request code (1 to 6) into an Intent with the shared action. It wraps that Intent in a
 * broadcast PendingIntent, works out the next occurrence of the given time, and registers an
 * inexact daily repeat. Each cancel method rebuilds a PendingIntent with the same action and code,
 * which is what the alarm system matches on. The methods differ only in how the hour reaches
 * Calendar's 12-hour fields: Fajr and Sunrise force AM, Asr and Maghrib force PM, and Dhuhr and
 * Ishaa take AM or PM from the hour.
 */
package app.prayer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class PrayerAlarmScheduler {

    /**
     * Used by every getSystemService and getBroadcast call below, so it must stay non-null for the
     * life of this object.
     */
    public Context context;

    /**
     * A null context fails at once here, because the constructor calls getSharedPreferences on it.
     */
    public PrayerAlarmScheduler(Context context) {
        this.context = context;
        context.getSharedPreferences("PREF_PRAYER_ALARM", Context.MODE_PRIVATE).edit();
    }

    /**
     * Takes the hour as the 12-hour HOUR value with AM forced, so 5 and 10 target 05:10 today. The
     * time extra is not padded, so 5 and 7 give "5:7".
     */
    public void scheduleFajrAlarm(int hour, int min) {
        String prayerName = "Fajr";
        String time = hour + ":" + min;
        // Request code 1 identifies Fajr, and cancelFajrAlarm must use the same code and action to
        // reach this alarm.
        int code = 1;

        Intent alarmIntent = new Intent("com.renteren.prayerAlarm");
        alarmIntent.putExtra("prayerName", prayerName);
        alarmIntent.putExtra("time", time);
        alarmIntent.putExtra("code", code);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT puts the new extras into an existing PendingIntent with this code
        // and action, so a new time replaces the older one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Starts from the current instant, so the date is today. Seconds are zeroed and
        // milliseconds are left as they are.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        // A target that is now or already past moves one day ahead, so the first trigger is in the
        // future. For example, at 06:00 a Fajr of 5:10 first fires tomorrow at 05:10.
        if (System.currentTimeMillis() >= calendar.getTimeInMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        // RTC_WAKEUP fires by wall-clock time and wakes the device. INTERVAL_DAY repeats it daily,
        // and the inexact form lets the system shift delivery to batch alarms.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    /**
     * The Intent carries the same action and request code but no extras. PendingIntent matching
     * ignores extras, so this reaches the alarm set by scheduleFajrAlarm. With nothing scheduled,
     * cancel has nothing to remove.
     */
    public void cancelFajrAlarm() {
        int code = 1;
        Intent intent = new Intent("com.renteren.prayerAlarm");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

    }


    /**
     * Same steps as Fajr, with request code 2 and AM forced, so 6 and 45 target 06:45.
     */
    public void scheduleSunriseAlarm(int hour, int min) {
        String prayerName = "SunRise";
        String time = hour + ":" + min;
        int code = 2;

        Intent alarmIntent = new Intent("com.renteren.prayerAlarm");
        alarmIntent.putExtra("prayerName", prayerName);
        alarmIntent.putExtra("time", time);
        alarmIntent.putExtra("code", code);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        if (System.currentTimeMillis() >= calendar.getTimeInMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    /**
     * Cancels request code 2, matched by action and code as in cancelFajrAlarm.
     */
    public void cancelSunriseAlarm() {
        int code = 2;
        Intent intent = new Intent("com.renteren.prayerAlarm");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

    }

    /**
     * Midday time: takes a 24-hour hour. For example, 13 and 5 give HOUR 1 PM, i.e. 13:05, and 11
     * and 56 (a Dhuhr before noon) give 11:56 AM.
     */
    public void scheduleDhuhrAlarm(int hour, int min) {
        String prayerName = "Dhuhr";
        String time = hour + ":" + min;
        int code = 3;

        Intent alarmIntent = new Intent("com.renteren.prayerAlarm");
        alarmIntent.putExtra("prayerName", prayerName);
        alarmIntent.putExtra("time", time);
        alarmIntent.putExtra("code", code);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, min);
        // hour arrives in 24-hour form; HOUR expects 0-11 and AM_PM takes the half of the day
        calendar.set(Calendar.HOUR, hour % 12);
        // 12 % 12 = 0 with 12 / 12 = PM gives 12:00 noon.
        calendar.set(Calendar.AM_PM, hour / 12);
        // For example, at 14:00 a Dhuhr of 12:30 has passed, so its first trigger is tomorrow at
        // 12:30.
        if (System.currentTimeMillis() >= calendar.getTimeInMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    /**
     * Code 3 has to stay equal to the code in scheduleDhuhrAlarm, or the alarm is not found.
     */
    public void cancelDhuhrAlarm() {
        int code = 3;
        Intent intent = new Intent("com.renteren.prayerAlarm");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

    }

    /**
     * PM is forced and the hour is reduced modulo 12, so 15 and 30 give HOUR 3 PM, i.e. 15:30. An
     * hour of 12 gives HOUR 0 PM, which is 12:00 noon.
     */
    public void scheduleAsrAlarm(int hour, int min) {
        String prayerName = "Asr";
        String time = hour + ":" + min;
        int code = 4;

        Intent alarmIntent = new Intent("com.renteren.prayerAlarm");
        alarmIntent.putExtra("prayerName", prayerName);
        alarmIntent.putExtra("time", time);
        alarmIntent.putExtra("code", code);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, min);
        // hour arrives in 24-hour form; HOUR with PM expects 0-11
        calendar.set(Calendar.HOUR, hour % 12);
        calendar.set(Calendar.AM_PM, Calendar.PM);
        if (System.currentTimeMillis() >= calendar.getTimeInMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    /**
     * Cancels request code 4, the code scheduleAsrAlarm registers under.
     */
    public void cancelAsrAlarm() {
        int code = 4;
        Intent intent = new Intent("com.renteren.prayerAlarm");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

    }

    /**
     * Same as Asr with request code 5, so 18 and 20 give HOUR 6 PM, i.e. 18:20.
     */
    public void scheduleMaghribAlarm(int hour, int min) {
        String prayerName = "Maghrib";
        String time = hour + ":" + min;
        int code = 5;

        Intent alarmIntent = new Intent("com.renteren.prayerAlarm");
        alarmIntent.putExtra("prayerName", prayerName);
        alarmIntent.putExtra("time", time);
        alarmIntent.putExtra("code", code);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, min);
        // hour arrives in 24-hour form; HOUR with PM expects 0-11
        calendar.set(Calendar.HOUR, hour % 12);
        calendar.set(Calendar.AM_PM, Calendar.PM);
        if (System.currentTimeMillis() >= calendar.getTimeInMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    /**
     * Cancels request code 5, the code scheduleMaghribAlarm registers under.
     */
    public void cancelMaghribAlarm() {
        int code = 5;
        Intent intent = new Intent("com.renteren.prayerAlarm");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

    }

    /**
     * Same as Dhuhr but with code 6; an Isha after midnight (hour 0) is set for the morning.
     */
    public void scheduleIshaaAlarm(int hour, int min) {
        String prayerName = "Ishaa";
        String time = hour + ":" + min;
        int code = 6;

        Intent alarmIntent = new Intent("com.renteren.prayerAlarm");
        alarmIntent.putExtra("prayerName", prayerName);
        alarmIntent.putExtra("time", time);
        alarmIntent.putExtra("code", code);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, min);
        // hour arrives in 24-hour form; HOUR expects 0-11 and AM_PM takes the half of the day
        calendar.set(Calendar.HOUR, hour % 12);
        // For example, 20 gives AM_PM 1 (PM) with HOUR 8, i.e. 20:xx, and 0 gives AM with HOUR 0,
        // i.e. midnight.
        calendar.set(Calendar.AM_PM, hour / 12);
        if (System.currentTimeMillis() >= calendar.getTimeInMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    /**
     * Cancels request code 6, the code scheduleIshaaAlarm registers under.
     */
    public void cancelIshaaAlarm() {
        int code = 6;
        Intent intent = new Intent("com.renteren.prayerAlarm");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

    }


}
