package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Logs the app's events (a category and an action) to the Android log.
 */
public class EventLogger {

    public static EventLogger instance;

    public static EventLogger getInstance(Context context) {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    public void logEvent(String category, String action) {
        Log.i("EventLogger", category + ": " + action);
    }
}
