package androidx.activity.result;

/**
 * Stand-in for Play Billing's abstract BillingClient (the library is not served); the app keeps
 * its client under this type. s2.c_2 is the one implementation.
 */
public abstract class c_2 {
}
