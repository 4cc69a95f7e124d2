/*
 * Stand-in for Play Billing's PurchasesUpdatedListener (the library is not served).
 */
package s2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {

    void b(f result, List<Purchase> purchases);
}
