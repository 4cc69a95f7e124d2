/*
 * Stand-in for the acknowledge-purchase listener the app hands Play Billing (the library is not
 * served): it logs the answer.
 */
package g8;

import android.util.Log;

import s2.f;

public class a_2 {

    public static final a_2 q = new a_2();

    public void a(f result) {
        Log.d("BillingClient", "Acknowledge purchase: response " + result.a + " " + result.b);
    }
}
