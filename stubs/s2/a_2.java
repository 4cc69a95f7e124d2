package s2;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseParams (the library is not served): the
 * purchase token.
 */
public class a_2 {

    public String a;
}
