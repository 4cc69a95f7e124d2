/*
 * Connects to the billing service and reacts to purchases. The constructor builds an s2.c_2
 * client, handing it this object, whose b method handles purchase updates; it then registers a
 * receiver for purchase broadcasts and binds the service. The setup callback queries in-app
 * purchases and purchase history, and PurchaseHistoryHandler uses the history to decide whether
 * ads are unlocked or loaded. queryProductDetails feeds a product query to BillingFlowLauncher,
 * while b marks the product as bought and acknowledges purchases that carry acknowledged false.
 * The unlock and ad calls only take effect once splashScreen is set, and loadAds needs activity to
 * be a MySplashActivity.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.renteren.main.xoredge.main.MySplashActivity;

import h6.h_2;
import h6.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import policy.AdPolicyHelper;

import s2.a0_2;
import s2.b0_2;
import s2.c0_2;
import s2.d0_2;
import s2.e0_2;
import s2.f;
import s2.f0_2;
import s2.g_2;
import s2.k_2;
import s2.n_2;
import s2.o;
import s2.s_2;
import s2.u_2;
import s2.x_2;

/**
 * Manages in-app billing operations including product queries,
 * purchase flows, and acknowledgements.
 */
public class BillingManager implements g_2 {

    /**
     * Set from outside this class; while it is null, the unlock and ad calls made from purchases
     * and history are skipped. Every use casts it to MySplashActivity.
     */
    public SplashScreen splashScreen;
    public Context context;
    public Activity activity;
    /**
     * Holds the s2.c_2 built in the constructor; each use in this document casts it back to
     * s2.c_2.
     */
    public androidx.activity.result.c_2 billingClient;

    public BillingManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        // The fields are assigned before this check, but a null context still throws before any
        // client is built.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        s2.c_2 client = new s2.c_2(true, context, this);
        this.billingClient = client;

        // Setup callback. It does not read the billingResult it is given; each query instead
        // branches on client.e() itself.
        s2.d_2 listener = new s2.d_2() {
            public void a(f billingResult) {
                BillingManager manager = BillingManager.this;
                androidx.activity.result.c_2 billingClient = manager.billingClient;
                if (billingClient != null) {
                    g8.b_2 purchasesListener = g8.b_2.p;
                    s2.c_2 purchasesClient = (s2.c_2) billingClient;
                    
                    if (!purchasesClient.e()) {
                        f unusedResult = u_2.l;
                        h_2 unusedQ = h6.u_2.q;
                        h6.u_2 unusedT = h6.b_2.t;
                    } else if (TextUtils.isEmpty("inapp")) {
                        i_2.f("BillingClient", "Please provide a valid product type.");
                        f unusedResult = u_2.g;
                        h_2 unusedQ = h6.u_2.q;
                        h6.u_2 unusedT = h6.b_2.t;
                    } else if (purchasesClient.j(new n_2(purchasesClient, "inapp", purchasesListener), 30000L, new k_2(purchasesListener, 0), purchasesClient.f()) == null) {
                        purchasesClient.h();
                        h_2 unusedQ = h6.u_2.q;
                        h6.u_2 unusedT = h6.b_2.t;
                    }
                    
                    androidx.activity.result.c_2 historyClient = manager.billingClient;
                    PurchaseHistoryHandler historyHandler = new PurchaseHistoryHandler(manager);
                    s2.c_2 historyBillingClient = (s2.c_2) historyClient;
                    f historyResult;
                    
                    // History query: when client.j returns non-null, the callback returns and
                    // leaves the handler to the submitted task. Otherwise the not-ready result or
                    // client.h() goes straight to the handler with a null list, which makes it
                    // call the splash's loadAds.
                    if (!historyBillingClient.e()) {
                        historyResult = u_2.l;
                    } else {
                        if (historyBillingClient.j(new o(historyBillingClient, "inapp", historyHandler), 30000L, new d0_2(historyHandler, 0), historyBillingClient.f()) != null) {
                            return;
                        }
                        historyResult = historyBillingClient.h();
                    }
                    historyHandler.handleHistoryResponse(historyResult, null);
                }
            }
        };

        f setupResult;
        // Setup state lives in client.a, with 1 while connecting and 3 once closed. In those
        // cases, and when client.e() is already true, no new connection starts and the callback
        // gets the matching result at once.
        if (client.e()) {
            i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupResult = u_2.k;
        } else if (client.a == 1) {
            i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            setupResult = u_2.d;
        } else if (client.a == 3) {
            i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            setupResult = u_2.l;
        } else {
            // Marks the client as connecting before the bind; each path below that fails to bind
            // resets it to 0.
            client.a = 1;
            b0_2 broadcastManager = client.d;
            Objects.requireNonNull(broadcastManager);
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            
            a0_2 receiver = (a0_2) broadcastManager.b;
            Context receiverContext = (Context) broadcastManager.a;
            // receiver.c guards registration, so the receiver for purchase-updated and
            // alternative-billing broadcasts is registered at most once per receiver object.
            if (!receiver.c) {
                receiverContext.registerReceiver((a0_2) receiver.d.b, intentFilter);
                receiver.c = true;
            }
            
            i_2.e("BillingClient", "Starting in-app billing setup.");
            client.g = new s_2(client, listener);
            
            // Only the first resolved service is tried, and it must belong to com.android.vending
            // with a non-null class name; otherwise setup fails with u_2.c.
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
            boolean noServices = false;
            
            if (services == null || services.isEmpty()) {
                noServices = true;
            }
            
            if (!noServices) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    String errorMessage = "com.android.vending".equals(packageName) && serviceName != null ? null : "The device doesn't have valid Play Store.";
                    
                    if (errorMessage == null) {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", client.b);
                        
                        // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind returns without
                        // calling listener.a here; the listener was given to the s_2 object passed
                        // to bindService.
                        if (client.e.bindService(intent2, client.g, 1)) {
                            i_2.e("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        errorMessage = "Connection to Billing service is blocked.";
                    }
                    i_2.f("BillingClient", errorMessage);
                }
            }
            
            client.a = 0;
            i_2.e("BillingClient", "Billing service unavailable on device.");
            setupResult = u_2.c;
        }
        // Reached only when no bind was started, so in those cases the callback runs synchronously
        // inside the constructor.
        listener.a(setupResult);
    }

    /**
     * Queries the single hardcoded in-app product and passes a new BillingFlowLauncher into the
     * query task. If the client is not ready, or client.j returns null, launchBillingFlow gets the
     * result with a null list and does nothing.
     */
    public void queryProductDetails() {
        List<String> queryProductDetailsParams = new ArrayList<String>();
        queryProductDetailsParams.add("com.qibla.inapp");
        
        List<String> skuList = new ArrayList<>(queryProductDetailsParams);
        androidx.activity.result.c_2 billingClient = this.billingClient;
        BillingFlowLauncher launchHandler = new BillingFlowLauncher(this);
        
        s2.c_2 client = (s2.c_2) billingClient;
        f result;
        
        if (!client.e()) {
            result = u_2.l;
        } else if (TextUtils.isEmpty("inapp")) {
            i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = u_2.f;
        } else {
            ArrayList skuParams = new ArrayList();
            
            for (String sku : skuList) {
                // An empty product ID throws instead of being skipped.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuParams.add(new x_2(sku));
            }
            
            if (client.j(new c0_2(client, "inapp", skuParams, launchHandler), 30000L, new s2.h_2(launchHandler, 0), client.f()) == null) {
                result = client.h();
            } else {
                return;
            }
        }
        
        launchHandler.launchBillingFlow(result, null);
    }

    @Override
    public void b(f billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : list) {
                g8.a_2 acknowledgeListener = g8.a_2.q;
                // purchaseState 4 maps to 2, and anything else, including a missing key (default
                // 1), maps to 1. Only 1 is handled, so a state-4 purchase is neither unlocked nor
                // acknowledged.
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    ArrayList productIdsList = new ArrayList();
                    // Product IDs come from the productIds array when that key exists, else from
                    // the single productId key.
                    if (purchase.c.has("productIds")) {
                        JSONArray productIdArray = purchase.c.optJSONArray("productIds");
                        if (productIdArray != null) {
                            for (int i4 = 0; i4 < productIdArray.length(); i4++) {
                                productIdsList.add(productIdArray.optString(i4));
                            }
                        }
                    } else if (purchase.c.has("productId")) {
                        productIdsList.add(purchase.c.optString("productId"));
                    }
                    
                    // The first product ID is compared ignoring case. A match shows a toast and
                    // sets the native ad loader's purchase state, which needs splashScreen to be
                    // set.
                    if (((String) productIdsList.get(0)).equalsIgnoreCase("com.qibla.inapp")) {
                        Toast.makeText(this.context, "Ads removed successfully", Toast.LENGTH_LONG).show();
                        if (this.splashScreen != null) {
                            ((MySplashActivity) this.splashScreen).nativeAdLoader.savePurchaseState(true);
                        }
                    }
                    
                    // A missing acknowledged key counts as acknowledged, so only purchases that
                    // carry false are acknowledged here.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject purchaseJson = purchase.c;
                        // The token is read from token, falling back to purchaseToken.
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        s2.a_2 acknowledgeParams = new s2.a_2();
                        acknowledgeParams.a = purchaseToken;
                        s2.c_2 client = (s2.c_2) this.billingClient;
                        // A failed precondition (client not ready, empty token, client.k false)
                        // moves on to the next purchase without acknowledging this one, and its
                        // result is not reported anywhere.
                        if (!client.e()) {
                            f unusedResult = u_2.l;
                            continue;
                        }
                        if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            i_2.f("BillingClient", "Please provide a valid purchase token.");
                            f unusedResult = u_2.i;
                            continue;
                        }
                        if (!client.k) {
                            f unusedResult = u_2.b;
                            continue;
                        }
                        // The acknowledgement is submitted with a 30-second timeout and g8.a_2.q
                        // as its listener.
                        if (client.j(new e0_2(client, acknowledgeParams, acknowledgeListener), 30000L, new f0_2(acknowledgeListener, 0), client.f()) == null) {
                            client.h();
                        }
                    }
                }
            }
            return;
        }
        
        if (responseCode == 1) {
            Toast.makeText(this.context, "purchase Cancelled", Toast.LENGTH_LONG).show();
        } else if (responseCode == 7) {
            Toast.makeText(this.context, "Ads Removed", Toast.LENGTH_LONG).show();
            savePurchaseState(true);
            Intent intent = new Intent(this.context, MySplashActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        } else {
            Log.d("InAppBilling", new StringBuilder("Other code").append(billingResult.a).toString());
        }
    }

    /**
     * Writes app_purchased to a private preferences file; apply() updates memory at once and
     * writes to disk in the background. In this file only the code-7 branch calls it, while code 0
     * goes through the native ad loader instead.
     */
    public void savePurchaseState(boolean purchased) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("QiblaFinder", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("app_purchased", purchased);
        editor.apply();
    }

    /**
     * The splash's "Get Started" path. When the user is ad free (or purchased says so) or the
     * splash's interstitial is not loaded, it opens the hub at once; otherwise it shows the
     * interstitial, whose close opens the hub.
     */
    public void loadAds(boolean purchased) {
        MySplashActivity splash = (MySplashActivity) this.activity;
        // Short-circuiting means isLoaded is checked only when the user is neither marked
        // purchased nor ad free.
        if (purchased || AdPolicyHelper.isAdFree(this.context) || !splash.interstitialAd.isLoaded()) {
            splash.openQibla();
        } else {
            splash.interstitialAd.show(this.activity);
        }
    }
}
