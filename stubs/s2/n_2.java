/*
 * Stand-in for Play Billing's purchases query (the library is not served): the connected store's
 * (only ever a test's) purchases of the user go to the listener on the main thread.
 */
package s2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class n_2 implements Callable<Object> {

    public c_2 a;
    public String b;
    public g8.b_2 c;

    public n_2(c_2 client, String skuType, g8.b_2 listener) {
        this.a = client;
        this.b = skuType;
        this.c = listener;
    }

    @Override
    public Object call() {
        ArrayList<Purchase> purchases = new ArrayList<>(a.owned);
        a.c.post(() -> c.a(u_2.k, purchases));
        return null;
    }
}
