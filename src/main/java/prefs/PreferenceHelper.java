package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last surah position read in any Quran screen, which the Quran list offers to reopen.
 */
public class PreferenceHelper {

    /**
     * Set by init; holds "pref_position" (int), "pref_name" (the screen: "quran",
     * "english_translation" or "urdu_translation") and "surahTitle" (the name that screen reads).
     */
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("quran_last_read", Context.MODE_PRIVATE);
    }

    /**
     * Stores the three values; init must have run first.
     */
    public static void savePosition(int position, String name, String surahTitle) {
        prefs.edit()
                .putInt("pref_position", position)
                .putString("pref_name", name)
                .putString("surahTitle", surahTitle)
                .apply();
    }
}
