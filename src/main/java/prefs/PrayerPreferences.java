package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The prayer-alarm flags FAJR, SUNRISE, DHUHR, ASR, MAGHRIB and ISHAA, kept in "PRAYER_PREF",
 * the file PrayerTimeFragment reads them from.
 */
public class PrayerPreferences {

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public PrayerPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("PRAYER_PREF", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
