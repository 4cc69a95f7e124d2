/*
 * Stand-in for Play Billing's buy-intent request with extra params (the library is not served).
 * The stand-in store needs none of them, so it answers as j_2 does.
 */
package s2;

import android.os.Bundle;

public class i_2 extends j_2 {

    public i_2(c_2 client, int apiVersion, String productId, String skuType, e_2 params, Bundle extraParams) {
        super(client, productId, skuType);
    }
}
