/*
 * Stand-in for Play Billing's BillingClientStateListener (the library is not served): told how
 * the connection to the billing service ended.
 */
package s2;

public interface d_2 {

    void a(f result);
}
