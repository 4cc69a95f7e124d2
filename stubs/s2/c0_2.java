/*
 * Stand-in for Play Billing's SKU details query (the library is not served): the connected
 * store's (only ever a test's) products of that type and SKU go to the launcher on the main
 * thread.
 */
package s2;

import app.billing.BillingFlowLauncher;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class c0_2 implements Callable<Object> {

    public c_2 a;
    public String b;
    public List<x_2> c;
    public BillingFlowLauncher d;

    public c0_2(c_2 client, String skuType, ArrayList skus, BillingFlowLauncher launcher) {
        this.a = client;
        this.b = skuType;
        this.c = skus;
        this.d = launcher;
    }

    @Override
    public Object call() {
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (x_2 sku : c) {
            for (SkuDetails product : new ArrayList<>(a.products)) {
                if (product.b.optString("productId").equals(sku.a) && product.a().equals(b)) {
                    found.add(product);
                }
            }
        }
        a.c.post(() -> d.launchBillingFlow(u_2.k, found));
        return null;
    }
}
