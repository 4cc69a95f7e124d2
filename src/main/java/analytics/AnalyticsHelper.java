/*
 * Creates one shared holder with a new ScreenTracker on the first request and returns that same
 * holder afterwards. The Context argument is not used.
 */
package analytics;

import android.content.Context;

import tracking.ScreenTracker;

/**
 * Holds the app's one screen tracker.
 */
public class AnalyticsHelper {

    public static AnalyticsHelper instance;
    public ScreenTracker tracker;

    public static AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper();
            instance.tracker = new ScreenTracker();
        }
        return instance;
    }

    public ScreenTracker getTracker() {
        return tracker;
    }
}
