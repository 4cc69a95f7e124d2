/*
 * Decides from the purchase history whether to unlock ads or load them. Each record whose first
 * product ID equals the hardcoded in-app product posts an AdsUnlockTask to the UI thread, and any
 * other record calls the splash activity's loadAds. A null or empty history calls loadAds once
 * instead.
 */
package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.renteren.main.xoredge.main.MySplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import s2.f;

/**
 * Handles purchase history responses to determine if ads are unlocked.
 */
public final class PurchaseHistoryHandler {
    public final BillingManager owner;

    public PurchaseHistoryHandler(BillingManager billingManager) {
        this.owner = billingManager;
    }

    public final void handleHistoryResponse(f billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        BillingManager manager = this.owner;
        Objects.requireNonNull(manager);
        
        if (purchaseHistoryRecordList != null) {
            if (!purchaseHistoryRecordList.isEmpty()) {
                for (PurchaseHistoryRecord record : purchaseHistoryRecordList) {
                    Objects.requireNonNull(record);
                    ArrayList productIds = new ArrayList();
                    if (record.c.has("productIds")) {
                        JSONArray productIdArray = record.c.optJSONArray("productIds");
                        if (productIdArray != null) {
                            for (int i2 = 0; i2 < productIdArray.length(); i2++) {
                                productIds.add(productIdArray.optString(i2));
                            }
                        }
                    } else if (record.c.has("productId")) {
                        productIds.add(record.c.optString("productId"));
                    }
                    
                    // The comparison is case-sensitive, unlike the one in BillingManager.b; with
                    // several records both branches can run, once per record.
                    if(((String) productIds.get(0)).equals("com.qibla.inapp")){
                        manager.activity.runOnUiThread(new AdsUnlockTask(manager));
                    } else {
                        if (manager.splashScreen != null) {
                            ((MySplashActivity) manager.splashScreen).loadAds();
                        }
                    }
                }
                return;
            }
        }
        
        // The setup callback's direct call with a null list always ends here.
        if (manager.splashScreen != null) {
            ((MySplashActivity) manager.splashScreen).loadAds();
        }
    }
}
