package tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a screen-view hit: its hit type "&t" is "screenview".
 */
public class ScreenViewHitBuilder {

    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "screenview");
        return hit;
    }
}
