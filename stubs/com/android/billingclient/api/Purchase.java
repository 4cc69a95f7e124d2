/*
 * Stand-in for Play Billing's Purchase (the library is not served): the purchase as the Play
 * Store describes it in JSON (productId or productIds, purchaseToken, purchaseState,
 * acknowledged).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
