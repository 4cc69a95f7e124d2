package app.citysearch;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface of the Arabic, Urdu and Salah texts. No font is named, so it is the system's
 * default.
 */
public class FontHelper {

    public static FontHelper instance;
    public Typeface typeface;

    public static FontHelper get(Context context) {
        if (instance == null) {
            instance = new FontHelper();
            instance.typeface = Typeface.DEFAULT;
        }
        return instance;
    }
}
