/*
 * Stand-in for Play Billing's timeout of the purchases query (the library is not served): the
 * listener hears "timeout" and no purchases.
 */
package s2;

import java.util.ArrayList;

public class k_2 implements Runnable {

    public g8.b_2 a;

    /** kind: the library's number for this timeout (0, the only one used). */
    public k_2(g8.b_2 listener, int kind) {
        this.a = listener;
    }

    @Override
    public void run() {
        a.a(u_2.m, new ArrayList<>());
    }
}
