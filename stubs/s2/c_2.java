/*
 * Stand-in for Play Billing's BillingClientImpl (the library is not served). It finds no Play
 * Store: no billing service resolves, so it stays disconnected, e() is false and every request
 * answers "service disconnected" - unpaid. Only a test's own calls make it ready
 * (connectPlayStore()) or hand it a purchase (owned, purchase(Purchase)); no app path does.
 */
package s2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import h6.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class c_2 extends androidx.activity.result.c_2 {

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The billing library version this stands in for. */
    public String b = "5.0.0";
    /** Main-thread handler the results are posted to. */
    public Handler c = new Handler(Looper.getMainLooper());
    public b0_2 d;
    public Context e;
    public s_2 g;
    /** What the connected store supports: subscriptions, extra buy params, API 9 (acknowledge). */
    public boolean h;
    public boolean j;
    public boolean k;
    /** ...offer tokens, API 15, multi-item purchases, ProductDetails. */
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    /** Pending purchases and alternative billing, as the app asked for them. */
    public boolean q;
    public boolean r;

    /** Test only: the Play Store's products and the user's purchases, once a test connects one. */
    public final ArrayList<SkuDetails> products = new ArrayList<>();
    public final ArrayList<Purchase> owned = new ArrayList<>();

    public ExecutorService executor;

    public c_2(boolean enablePendingPurchases, Context context, g_2 listener) {
        this.q = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.d = new b0_2(this.e, listener);
    }

    /**
     * Test only: acts as if the Play Store's billing service were bound (there is none here): the
     * client gets ready and the connection's listener hears OK.
     */
    public void connectPlayStore() {
        g.onServiceConnected(new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), null);
    }

    /**
     * Test only: the user buys this in the Play Store (there is none here). It is owned from now on
     * and reported to the app as the Play Store does, by the PURCHASES_UPDATED broadcast.
     */
    public void purchase(Purchase purchase) {
        owned.add(purchase);
        e.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(e.getPackageName())
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(purchase.c.toString()))));
    }

    /** isReady: connected to a billing service. */
    public boolean e() {
        return a == 2;
    }

    /** The handler for a request's timeout: the calling thread's, or the main one. */
    public Handler f() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** Tells the app's purchases listener, on the main thread, that a purchase request failed. */
    public void g(f result) {
        c.post(() -> d.b.a.b(result, null));
    }

    /** The result for a request that could not be started. */
    public f h() {
        return a == 0 || a == 3 ? u_2.l : u_2.j;
    }

    /**
     * Runs the request on the client's threads; if it has not finished when the timeout is nearly
     * up, it is cancelled and onTimeout runs on the handler. Null when it cannot be started.
     */
    public Future j(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(i_2.a, task -> {
                    Thread thread = new Thread(task, "PlayBillingLibrary");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            Future future = executor.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    i_2.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            i_2.g("BillingClient", "Async task throws exception!", ex);
            return null;
        }
    }
}
