/*
 * Stand-in for Play Billing's bundle helper (the library is not served).
 */
package s2;

import android.os.Bundle;

public final class b_2 {

    /** A bundle holding one string. */
    public static Bundle a(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
