/*
 * Turns queried SkuDetails into purchase requests. For each SKU in a successful result, it builds
 * flow parameters and checks them against the client flags h, j, o, p and m, whose absence the log
 * messages report as missing support. It then packs a request Bundle, submits the task through
 * client.j and waits up to five seconds for the reply. A returned BUY_INTENT is handed to
 * ProxyBillingActivity, started from the manager's activity, and every rejected check, timeout or
 * error is passed to client.g rather than returned. BillingManager.queryProductDetails creates one
 * launcher per query and passes it into the query task, so the manager's billingClient and
 * activity must be set before any callback arrives.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import h6.h_2;
import h6.i_2;
import h6.s_2;
import h6.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import s2.f;
import s2.j_2;

/**
 * Launches the billing flow for purchasing products.
 */
public final class BillingFlowLauncher {
    /**
     * Manager whose billingClient and activity each launch reads; it is set once in the
     * constructor.
     */
    public final BillingManager owner;

    public BillingFlowLauncher(BillingManager billingManager) {
        this.owner = billingManager;
    }

    /**
     * Does nothing unless billingResult.a is 0 and the list is non-null, so the direct call from
     * queryProductDetails with a null list ends here. Each SKU is handled on its own, and a SKU
     * whose request is rejected is reported without stopping the loop, so later SKUs are still
     * tried.
     */
    public final void launchBillingFlow(f billingResult, List<SkuDetails> skuDetailsList) {
        BillingManager manager = this.owner;
        Objects.requireNonNull(manager);
        
        if (billingResult.a == 0 && skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                skuDetails.b.optString("price");

                // Each SKU is wrapped in its own one-element list, so every request carries a
                // single item and the size() > 1 branches below are not taken with this list.
                ArrayList arrayList = new ArrayList();
                arrayList.add(skuDetails);

                boolean hasDetails = !arrayList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                Object firstProductParams = null;
                if (!hasDetails) {
                    throw null;
                }
                if (arrayList.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                
                // With more than one SKU, every SKU must share the first SKU's a() type and b()
                // package. A pair is exempt when either side has type play_pass_subs, so a first
                // SKU of that type skips both checks.
                if (arrayList.size() > 1) {
                    SkuDetails firstDetails = (SkuDetails) arrayList.get(0);
                    String firstType = firstDetails.a();
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        SkuDetails otherDetails = (SkuDetails) arrayList.get(i2);
                        if (!firstType.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs") && !firstType.equals(otherDetails.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    
                    String firstPackage = firstDetails.b();
                    int size2 = arrayList.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        SkuDetails otherDetails = (SkuDetails) arrayList.get(i3);
                        if (!firstType.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs") && !firstPackage.equals(otherDetails.b())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                s2.e_2 flowParams = new s2.e_2();
                // Field a is true when the first SKU's b() is non-empty. Further down, this alone
                // makes the request count as carrying extra params, so such SKUs need client.j.
                boolean hasPackageName = hasDetails && !((SkuDetails) arrayList.get(0)).b().isEmpty();
                flowParams.a = hasPackageName;
                flowParams.b = null;
                flowParams.c = null;
                int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSku != 0 && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // The update params stay at null and 0, so no proration mode and no old purchase
                // token are put into the bundle later.
                s2.e_2.b_2 updateParams = new s2.e_2.b_2();
                updateParams.a = null;
                updateParams.b = 0;
                flowParams.d = updateParams;
                // Field f holds a copy of the one-SKU list. Field e, taken from h6.b_2.t, is read
                // below as the product-params collection, and whether it is empty chooses between
                // the SKU and product request paths and the API version.
                flowParams.f = new ArrayList(arrayList);
                flowParams.g = false;
                h_2 unusedQ = u_2.q;
                flowParams.e = h6.b_2.t;

                androidx.activity.result.c_2 billingClient = manager.billingClient;
                Activity activity = manager.activity;
                s2.c_2 client = (s2.c_2) billingClient;
                // result is set on every path that falls through to client.g at the end of the
                // loop body. A launch and a nonzero response code both use continue instead, so
                // they skip that call.
                f result;
                // "failed" ends with a known result; "notReady" ends with the service-disconnected result
                failed: {
                    notReady: {
                        // Everything below needs client.e() to be true; otherwise control leaves
                        // the notReady block at once.
                        if (client.e()) {
                            ArrayList skuDetailsParams = new ArrayList();
                            skuDetailsParams.addAll(flowParams.f);
                            u_2 productDetailsParams = flowParams.e;
                            Iterator iterator = skuDetailsParams.iterator();
                            // Only the first SKU and the first product entry give the request's
                            // main product ID, type and package; any further SKUs go into
                            // additionalSkus.
                            SkuDetails firstSku = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
                            s_2 productIterator = (s_2) productDetailsParams.iterator();
                            if (productIterator.hasNext()) {
                                firstProductParams = productIterator.next();
                            }
                            s2.e_2.a_2 firstProduct = (s2.e_2.a_2) firstProductParams;
                            if (firstSku == null) {
                                Objects.requireNonNull(firstProduct);
                                throw null;
                            }
                            // The productId key of firstSku.b and the type from a() are what both
                            // the s2.i_2 and the j_2 task receive.
                            String productId = firstSku.b.optString("productId");
                            String skuType = firstSku.a();
                            // The checks run in order and the first failing one picks the result:
                            // subscriptions need client.h, extra params need client.j, several
                            // SKUs need client.o, and non-empty product params need client.p.
                            if (skuType.equals("subs") && !client.h) {
                                i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                result = s2.u_2.n;
                            } else if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g ? 0 : 1) != 0
                                    && !client.j) {
                                // Reached when any extra is present (b or c set, a nonzero
                                // proration mode, flowParams.a or flowParams.g) and client.j is
                                // false. Example: a SKU with a non-empty b() sets flowParams.a, so
                                // it ends here with s2.u_2.h.
                                i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                result = s2.u_2.h;
                            } else if (skuDetailsParams.size() > 1 && !client.o) {
                                i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = s2.u_2.p;
                            } else {
                                // With an empty product-params list client.p is not needed;
                                // otherwise client.p must be true or the request ends with
                                // s2.u_2.r below.
                                if (productDetailsParams.isEmpty() || client.p) {
                                    Callable callable;
                                    // When client.j is false the request is a plain j_2 task
                                    // carrying only the product ID and type, and none of the
                                    // bundle below is built.
                                    if (client.j) {
                                        boolean apiSupportsPending = client.k;
                                        boolean pendingPurchasesEnabled = client.q;
                                        boolean alternativeBillingEnabled = client.r;
                                        String libraryVersion = client.b;
                                        int unusedLogLevel = i_2.a;
                                        // The bundle starts with the library version string from
                                        // client.b. Each optional key below is put only when its
                                        // value is set, so unset fields are absent from the bundle
                                        // rather than empty.
                                        Bundle bundle = s2.b_2.a("playBillingLibraryVersion", libraryVersion);
                                        int prorationMode = flowParams.d.b;
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            bundle.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            bundle.putString("obfuscatedProfileId", flowParams.c);
                                        }
                                        if (flowParams.g) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("originalExternalTransactionId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // Pending purchases are flagged only when both client.k
                                        // and client.q are true.
                                        if (apiSupportsPending && pendingPurchasesEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBillingEnabled) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        ArrayList<String> additionalSkus;
                                        ArrayList<String> additionalSkuTypes;
                                        // SKU path: one pass collects the per-SKU values and adds
                                        // an entry to each list for every SKU, even an empty one,
                                        // so each list position matches the SKU at that index.
                                        if (!skuDetailsParams.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> offerIds = new ArrayList<>();
                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            boolean hasOfferIdToken = false;
                                            boolean hasOfferId = false;
                                            int hasOfferType = 0;
                                            boolean hasSerializedDocId = false;
                                            for (SkuDetails details : (ArrayList<SkuDetails>) skuDetailsParams) {
                                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                    skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                                }
                                                String offerIdToken = details.b.optString("offerIdToken");
                                                // An empty offerIdToken falls back to the
                                                // offer_id_token key of the same JSON.
                                                if (offerIdToken.isEmpty()) {
                                                    offerIdToken = details.b.optString("offer_id_token");
                                                }
                                                String offerId = details.b.optString("offer_id");
                                                int offerType = details.b.optInt("offer_type");
                                                String serializedDocId = details.b.optString("serializedDocid");
                                                offerIdTokens.add(offerIdToken);
                                                // Each has-flag becomes true once any SKU has a
                                                // non-empty or nonzero value, and only then is the
                                                // matching list put. Example: SKUs with offer_id "x"
                                                // and "" give SKU_OFFER_ID_LIST ["x", ""], while two
                                                // empty ones put no such list.
                                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                offerIds.add(offerId);
                                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                                offerTypes.add(Integer.valueOf(offerType));
                                                hasOfferType |= offerType != 0 ? 1 : 0;
                                                hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                                serializedDocIds.add(serializedDocId);
                                            }
                                            // skuDetailsTokens differs from the other lists: SKUs
                                            // with an empty token are left out, so its positions
                                            // need not match SKU order.
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (hasOfferIdToken) {
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            }
                                            if (hasOfferId) {
                                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                            }
                                            if (hasOfferType != 0) {
                                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                            }
                                            if (hasSerializedDocId) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            // The first SKU travels as productId and skuType in
                                            // the task itself, so additionalSkus and
                                            // additionalSkuTypes hold only the SKUs from index 1
                                            // on; with a single SKU neither is put.
                                            if (skuDetailsParams.size() > 1) {
                                                additionalSkus = new ArrayList<>(skuDetailsParams.size() - 1);
                                                additionalSkuTypes = new ArrayList<>(skuDetailsParams.size() - 1);
                                                for (int i2 = 1; i2 < skuDetailsParams.size(); i2++) {
                                                    additionalSkus.add(((SkuDetails) skuDetailsParams.get(i2)).b.optString("productId"));
                                                    additionalSkuTypes.add(((SkuDetails) skuDetailsParams.get(i2)).a());
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            additionalSkus = new ArrayList<>(productDetailsParams.size() - 1);
                                            additionalSkuTypes = new ArrayList<>(productDetailsParams.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            if (productDetailsParams.size() > 0) {
                                                Objects.requireNonNull((s2.e_2.a_2) productDetailsParams.get(0));
                                                throw null;
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // A bundle carrying offer-ID tokens needs client.m;
                                        // without it the request stops with s2.u_2.q and goes
                                        // straight to client.g.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                            result = s2.u_2.q;
                                            break failed;
                                        }
                                        int hasSkuPackage;
                                        // hasSkuPackage records whether skuPackageName was put,
                                        // and it feeds the API version choice below.
                                        if (!TextUtils.isEmpty(firstSku.b())) {
                                            bundle.putString("skuPackageName", firstSku.b());
                                            hasSkuPackage = 1;
                                        } else {
                                            if (firstProduct != null) {
                                                throw null;
                                            }
                                            hasSkuPackage = 0;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // A PROXY_PACKAGE extra on the activity's intent is copied
                                        // into the bundle together with that package's
                                        // versionName, or the text package not found when the
                                        // package manager cannot resolve it. A null intent is only
                                        // logged, and the request goes on.
                                        Intent activityIntent = activity.getIntent();
                                        if (activityIntent == null) {
                                            i_2.f("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Picks the highest version the flags allow: 17 for
                                        // non-empty product params with client.p, else 15 for a
                                        // SKU package with client.n, else 9 with client.k, else 6.
                                        // Example: client.p false, client.n true and a non-empty
                                        // skuPackageName give 15; the same SKU with an empty
                                        // package and client.k true gives 9.
                                        int apiVersion = client.p && !productDetailsParams.isEmpty() ? 17 : client.n && hasSkuPackage != 0 ? 15 : client.k ? 9 : 6;
                                        callable = new s2.i_2(client, apiVersion, productId, skuType, flowParams, bundle);
                                    } else {
                                        callable = new j_2(client, productId, skuType);
                                    }
                                    // The task is submitted through client.j, and future.get waits
                                    // at most 5000 ms on the calling thread, so a launch can block
                                    // its caller for up to five seconds per SKU.
                                    Future future = client.j(callable, 5000L, null, client.c);
                                    try {
                                        Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = i_2.a(buyBundle, "BillingClient");
                                        String debugMessage = i_2.d(buyBundle, "BillingClient");
                                        // A nonzero code is wrapped with its debug message in a
                                        // new f and passed to client.g. continue then moves to the
                                        // next SKU and skips the client.g(result) call at the end
                                        // of the loop body.
                                        if (responseCode != 0) {
                                            i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            f errorResult = new f();
                                            errorResult.a = responseCode;
                                            errorResult.b = debugMessage;
                                            client.g(errorResult);
                                            continue;
                                        }
                                        // On success, the BUY_INTENT PendingIntent from the
                                        // returned bundle is handed to ProxyBillingActivity,
                                        // started from the manager's activity. continue then skips
                                        // the final client.g call, so a successful launch is not
                                        // reported here.
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException e) {
                                        i_2.g("BillingClient",
                                                "Time out while launching billing flow. Try to reconnect", e);
                                        result = s2.u_2.m;
                                        break failed;
                                    } catch (Exception e) {
                                        i_2.g("BillingClient",
                                                "Exception while launching billing flow. Try to reconnect", e);
                                        break notReady;
                                    }
                                    f unusedOk = s2.u_2.k;
                                    continue;
                                }
                                i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                result = s2.u_2.r;
                            }
                            // Every unsupported-feature branch above sets result and jumps here,
                            // past the s2.u_2.l fallback.
                            break failed;
                        }
                    }
                    result = s2.u_2.l;
                }
                // Reached once for each SKU that neither launched nor failed with a response code.
                client.g(result);
            }
        }
    }
}
