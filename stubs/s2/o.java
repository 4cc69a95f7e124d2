/*
 * Stand-in for Play Billing's purchase history query (the library is not served): the connected
 * store's (only ever a test's) purchases of the user go to the handler on the main thread.
 */
package s2;

import app.billing.PurchaseHistoryHandler;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class o implements Callable<Object> {

    public c_2 a;
    public String b;
    public PurchaseHistoryHandler c;

    public o(c_2 client, String skuType, PurchaseHistoryHandler handler) {
        this.a = client;
        this.b = skuType;
        this.c = handler;
    }

    @Override
    public Object call() throws JSONException {
        ArrayList<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : new ArrayList<>(a.owned)) {
            records.add(new PurchaseHistoryRecord(purchase.c.toString()));
        }
        a.c.post(() -> c.handleHistoryResponse(u_2.k, records));
        return null;
    }
}
