/*
 * Stand-in for Play Billing's timeout of the SKU details query (the library is not served): the
 * launcher hears "timeout" and no products.
 */
package s2;

import app.billing.BillingFlowLauncher;

public class h_2 implements Runnable {

    public BillingFlowLauncher a;

    /** kind: the library's number for this timeout (0, the only one used). */
    public h_2(BillingFlowLauncher launcher, int kind) {
        this.a = launcher;
    }

    @Override
    public void run() {
        a.launchBillingFlow(u_2.m, null);
    }
}
