/*
 * Stand-in for Play Billing's BillingResult (the library is not served): a response code (0 OK,
 * -1 service disconnected, 1 user canceled, 3 billing unavailable, 7 already owned, ...) and a
 * debug message.
 */
package s2;

public class f {

    public int a;
    public String b;
}
