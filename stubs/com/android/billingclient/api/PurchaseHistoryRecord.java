/*
 * Stand-in for Play Billing's PurchaseHistoryRecord (the library is not served): a past purchase
 * as the Play Store describes it in JSON (productId or productIds, purchaseToken).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {

    public JSONObject c;

    public PurchaseHistoryRecord(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
