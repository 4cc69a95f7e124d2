/*
 * Stand-in for Play Billing's product of a SKU details query (the library is not served).
 */
package s2;

public class x_2 {

    public String a;

    public x_2(String sku) {
        this.a = sku;
    }
}
