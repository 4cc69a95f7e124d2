package tracking;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the fields set on it (such as "&cd", the screen name) and logs each hit sent with them.
 */
public class ScreenTracker {

    public Map<String, String> fields = new HashMap<String, String>();

    public void set(String key, String value) {
        fields.put(key, value);
    }

    /** Logs the hit's values together with the tracker's fields. */
    public void send(Map<String, String> hit) {
        Map<String, String> values = new HashMap<String, String>(fields);
        values.putAll(hit);
        Log.i("ScreenTracker", values.toString());
    }
}
