/*
 * Stand-in for Play Billing's abstract BillingClient (the library is not served); the app keeps
 * its client under this type. s2.c_2 is the one implementation.
 */
package androidx.activity.result;

public abstract class c_2 {
}
