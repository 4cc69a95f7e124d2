/*
 * Runnable posted to the UI thread by PurchaseHistoryHandler; when run, it calls
 * savePurchaseState(true) on the splash activity's native ad loader, and does nothing while the
 * manager's splashScreen is null.
 */
package app.billing;

import com.renteren.main.xoredge.main.MySplashActivity;

/**
 * Task to enable ad-free mode on the UI thread.
 */
public final class AdsUnlockTask implements Runnable {

    public final BillingManager owner;

    public AdsUnlockTask(BillingManager billingManager) {
        this.owner = billingManager;
    }

    @Override
    public final void run() {
        SplashScreen splashScreen = owner.splashScreen;
        if (splashScreen != null) {
            ((MySplashActivity) splashScreen).nativeAdLoader.savePurchaseState(true);
        }
    }
}
