/*
 * Stand-in for the purchases-query listener the app hands Play Billing (the library is not
 * served): it logs the answer.
 */
package g8;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import s2.f;

public class b_2 {

    public static final b_2 p = new b_2();

    public void a(f result, List<Purchase> purchases) {
        Log.d("BillingClient", "Query purchases: response " + result.a + ", " + purchases.size() + " purchases");
    }
}
