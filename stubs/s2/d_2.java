package s2;

/**
 * Stand-in for Play Billing's BillingClientStateListener (the library is not served): told how
 * the connection to the billing service ended.
 */
public interface d_2 {

    void a(f result);
}
