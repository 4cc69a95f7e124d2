/*
 * Stand-in for Play Billing's buy-intent request (the library is not served). The connected store
 * (only ever a test's) answers for its own products: 0 and the intent of its purchase screen,
 * 7 when the user owns the product already, 4 when it does not sell it.
 */
package s2;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class j_2 implements Callable<Bundle> {

    public c_2 a;
    public String b;
    public String c;

    public j_2(c_2 client, String productId, String skuType) {
        this.a = client;
        this.b = productId;
        this.c = skuType;
    }

    @Override
    public Bundle call() {
        int code = 4;
        for (SkuDetails product : a.products) {
            if (product.b.optString("productId").equals(b) && product.a().equals(c)) {
                code = 0;
            }
        }
        for (Purchase purchase : a.owned) {
            if (owns(purchase, b)) {
                code = 7;
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", code);
        if (code == 0) {
            Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending").putExtra("productId", b);
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(a.e, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
        }
        return answer;
    }

    /** Whether the purchase is of the product (productIds, or productId in older ones). */
    static boolean owns(Purchase purchase, String productId) {
        org.json.JSONArray ids = purchase.c.optJSONArray("productIds");
        if (ids == null) {
            return productId.equals(purchase.c.optString("productId"));
        }
        for (int i = 0; i < ids.length(); i++) {
            if (productId.equals(ids.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
