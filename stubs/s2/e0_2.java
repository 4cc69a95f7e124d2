/*
 * Stand-in for Play Billing's purchase acknowledgement (the library is not served): the connected
 * store (only ever a test's) marks the user's purchase with that token acknowledged, or answers 8
 * (not owned); the listener hears it on the main thread.
 */
package s2;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

import org.json.JSONException;

public class e0_2 implements Callable<Object> {

    public c_2 a;
    public a_2 b;
    public g8.a_2 c;

    public e0_2(c_2 client, a_2 params, g8.a_2 listener) {
        this.a = client;
        this.b = params;
        this.c = listener;
    }

    @Override
    public Object call() throws JSONException {
        f result = u_2.of(8, "Item is not owned by the user.");
        for (Purchase purchase : a.owned) {
            if (b.a.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                purchase.c.put("acknowledged", true);
                result = u_2.k;
            }
        }
        f answer = result;
        a.c.post(() -> c.a(answer));
        return null;
    }
}
