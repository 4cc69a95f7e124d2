/*
 * Stand-in for Play Billing's BillingFlowParams (the library is not served).
 */
package s2;

import java.util.ArrayList;

public class e_2 {

    /** Whether the products name their package. */
    public boolean a;
    /** Obfuscated account and profile ids. */
    public String b;
    public String c;
    public b_2 d;
    /** The ProductDetails params (a_2) and the SkuDetails to buy. */
    public h6.u_2 e;
    public ArrayList f;
    /** Whether the offer is personalized. */
    public boolean g;

    /** Stand-in for the subscription update params: old purchase token and proration mode. */
    public static class b_2 {
        public String a;
        public int b;
    }

    /** Stand-in for the ProductDetails params; the stand-in store sells by SkuDetails only. */
    public static class a_2 {
    }
}
