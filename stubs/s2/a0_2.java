/*
 * Stand-in for Play Billing's receiver of the Play Store's purchase updates (the library is not
 * served): it passes the answer and its purchases to the app's listener.
 */
package s2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import h6.i_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class a0_2 extends BroadcastReceiver {

    public g_2 a;
    /** Whether it is registered. */
    public boolean c;
    public b0_2 d;

    public a0_2(b0_2 manager, g_2 listener) {
        this.d = manager;
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            i_2.f("BillingBroadcastManager", "No listener for " + intent.getAction());
            return;
        }
        Bundle extras = intent.getExtras();
        f result = new f();
        result.a = i_2.a(extras, "BillingBroadcastManager");
        result.b = i_2.d(extras, "BillingBroadcastManager");
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        List<Purchase> purchases = null;
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    // Built from the JSON alone; Play Billing's Purchase also takes a signature,
                    // read from INAPP_DATA_SIGNATURE_LIST, which this stub ignores.
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    i_2.f("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        a.b(result, purchases);
    }
}
