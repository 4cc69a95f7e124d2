/*
 * Stand-in for Play Billing's timeout of the purchase history query (the library is not served):
 * the handler hears "timeout" and no history.
 */
package s2;

import app.billing.PurchaseHistoryHandler;

public class d0_2 implements Runnable {

    public PurchaseHistoryHandler a;

    /** kind: the library's number for this timeout (0, the only one used). */
    public d0_2(PurchaseHistoryHandler handler, int kind) {
        this.a = handler;
    }

    @Override
    public void run() {
        a.handleHistoryResponse(u_2.m, null);
    }
}
