/*
 * Stand-in for Play Billing's broadcast manager (the library is not served): the context and the
 * receiver of the Play Store's purchase updates.
 */
package s2;

import android.content.Context;

public class b0_2 {

    public Context a;
    public a0_2 b;

    public b0_2(Context context, g_2 listener) {
        this.a = context;
        this.b = new a0_2(this, listener);
    }
}
