package policy;

import android.content.Context;

/**
 * Whether the user has bought the removal of ads: the flag that BillingManager.savePurchaseState
 * writes.
 */
public class AdPolicyHelper {

    public static boolean isAdFree(Context context) {
        return context.getSharedPreferences("QiblaFinder", Context.MODE_PRIVATE).getBoolean("app_purchased", false);
    }
}
