/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams (the library is not served): the
 * purchase token.
 */
package s2;

public class a_2 {

    public String a;
}
