/*
 * Stand-in for Play Billing's SkuDetails (the library is not served): a product of the Play
 * Store as it describes it in JSON (productId, type, price, packageName).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    public JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
        if (this.b.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("SKU cannot be empty.");
        }
    }

    /** The product's type ("inapp" or "subs"). */
    public String a() {
        return b.optString("type");
    }

    /** The package the product belongs to ("" when not given). */
    public String b() {
        return b.optString("packageName");
    }
}
