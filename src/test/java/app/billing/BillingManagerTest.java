/*
 * Robolectric tests of the remove-ads purchase as the screens reach it through a BillingManager.
 * Each screen in RIPPLE_SCREENS has a content_ripple view; a tap does nothing while the billing
 * client is disconnected and opens ProxyBillingActivity once a product is listed and the client
 * connected. The tests drive the client object cast to s2.c_2, then check toasts, the
 * "app_purchased" flag that AdPolicyHelper reads, ripple visibility and what the splash does next.
 * Every wait goes through settle.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.parityzone.findqibladirection.R;
import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.quran.quran;
import com.renteren.main.sixKalmas.KalmasActivity;
import com.renteren.main.xoredge.main.Main2Activity;
import com.renteren.main.xoredge.main.MySplashActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import policy.AdPolicyHelper;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Both loop tests visit these five screens in order; each must have a content_ripple view, and
     * store() must find a public BillingManager field on each.
     */
    static final Class<?>[] RIPPLE_SCREENS = {Main2Activity.class, quran.class, DuainListActivity.class, KalmasActivity.class, CompassQiblaActivity.class};
    /**
     * SkuDetails JSON for the single product the tests sell; its productId is the one purchase()
     * builds for the unlocking case.
     */
    static final String PRODUCT = "{\"productId\":\"com.qibla.inapp\",\"type\":\"inapp\"}";
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void rippleOnEveryScreenOffersTheRemoveAdsPurchaseWhichNeedsThePlayStore() throws Exception {
        for (Class<?> screen : RIPPLE_SCREENS) {
            Activity activity = start(screen);
            activity.findViewById(R.id.content_ripple).performClick();
            // While disconnected nothing is posted, so one idle of the main looper is enough and
            // the supplier ends the wait at once.
            settle(() -> true);   // disconnected, it answers at once
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(false, AdPolicyHelper.isAdFree(app));

            // with a Play Store that sells the product, the same tap opens its purchase screen
            store(activity).products.add(new SkuDetails(PRODUCT));
            store(activity).connectPlayStore();
            activity.findViewById(R.id.content_ripple).performClick();
            // The product must be added before this tap; the wait lasts until some activity is
            // started rather than a fixed time.
            settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(ProxyBillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void purchaseIsStoredAndAcknowledgedThenEveryScreenHidesTheRipple() throws Exception {
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        // The splash's own client, reached through nativeAdLoader, so the purchase runs through
        // the billing the splash set up.
        s2.c_2 store = (s2.c_2) splash.nativeAdLoader.billingClient;
        store.connectPlayStore();
        Purchase purchase = purchase("com.qibla.inapp");
        store.purchase(purchase);
        // purchase() creates the purchase with acknowledged false, so this waits until the app has
        // acknowledged it.
        settle(() -> purchase.c.optBoolean("acknowledged"));

        assertEquals("Ads removed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(true, AdPolicyHelper.isAdFree(app));
        assertEquals(true, purchase.c.getBoolean("acknowledged"));
        // The flag is now stored, so every screen opened after this point must hide its ripple.
        for (Class<?> screen : RIPPLE_SCREENS) {
            assertEquals(View.GONE, start(screen).findViewById(R.id.content_ripple).getVisibility());
        }
        // A new splash started with the flag set must center splash_main_layout.
        splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        assertEquals(Gravity.CENTER, ((LinearLayout) splash.findViewById(R.id.splash_main_layout)).getGravity());
    }

    @Test
    public void cancelledPurchaseKeepsAdsAndAlreadyOwnedRemovesThemAndRestartsTheSplash() throws Exception {
        Activity kalmas = start(KalmasActivity.class);
        s2.c_2 store = store(kalmas);
        store.products.add(new SkuDetails(PRODUCT));
        store.connectPlayStore();
        kalmas.findViewById(R.id.content_ripple).performClick();
        settle(() -> shadowOf(kalmas).peekNextStartedActivity() != null);
        // the user backs out of the Play Store's purchase screen
        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(kalmas).getNextStartedActivity()).setup().get();
        // Delivers RESULT_CANCELED with request code 100 to ProxyBillingActivity, which is what a
        // user backing out produces; the app must answer with the "purchase Cancelled" toast and
        // keep ads.
        shadowOf(proxy).callOnActivityResult(100, Activity.RESULT_CANCELED, null);
        settle(() -> "purchase Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("purchase Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(false, AdPolicyHelper.isAdFree(app));

        // With the product already owned, the same tap must unlock at once and start
        // MySplashActivity from the application context instead of opening the purchase screen.
        store.owned.add(purchase("com.qibla.inapp"));
        kalmas.findViewById(R.id.content_ripple).performClick();
        settle(() -> "Ads Removed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ads Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(true, AdPolicyHelper.isAdFree(app));
        assertEquals(MySplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyWithRemoveAdsUnlocksAndAnyOtherHistoryLetsTheSplashGoOn() throws Exception {
        // Order matters: the stored flag persists across iterations, so "com.qibla.inapp" comes
        // last, after no history (null) and an unrelated product, both of which must leave the
        // flag false.
        for (String owned : new String[]{null, "com.other.inapp", "com.qibla.inapp"}) {
            MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
            s2.c_2 store = (s2.c_2) splash.nativeAdLoader.billingClient;
            if (owned != null) store.owned.add(purchase(owned));
            store.connectPlayStore();
            // the splash goes on through loadAds: the hub opens and the splash finishes
            boolean unlocked = "com.qibla.inapp".equals(owned);
            // Waits for the outcome this iteration expects: the flag for the unlocking product,
            // otherwise the splash finishing after it opened the hub.
            settle(() -> unlocked ? AdPolicyHelper.isAdFree(app) : splash.isFinishing());
            assertEquals(!unlocked, splash.isFinishing());
            assertEquals(unlocked, AdPolicyHelper.isAdFree(app));
        }
    }

    Activity start(Class<?> screen) {
        // Main2Activity is given the "pray" extra; every other screen gets "kalmas".
        Intent intent = new Intent(app, screen).putExtra("name", screen == Main2Activity.class ? "pray" : "kalmas");
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        // Clears starts made during setup so getNextStartedActivity in the tests sees only what
        // the tap starts.
        shadowOf(activity).clearNextStartedActivities(); // the compass's location request
        return activity;
    }

    /** The screen's billing stand-in, whatever its BillingManager field is called. */
    static s2.c_2 store(Activity activity) throws IllegalAccessException {
        // getFields lists public fields only, inherited ones included, so the BillingManager must
        // be public; the first field of exactly that type is used.
        for (Field field : activity.getClass().getFields()) {
            if (field.getType() == BillingManager.class) return (s2.c_2) ((BillingManager) field.get(activity)).billingClient;
        }
        throw new AssertionError("no BillingManager on " + activity);
    }

    static Purchase purchase(String product) throws Exception {
        // An unacknowledged purchase whose token is "t-" plus the product, as in
        // "t-com.qibla.inapp".
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"t-" + product + "\",\"acknowledged\":false}");
    }

    /** The stand-in answers from its own threads: runs the main looper until done, for at most ten seconds. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Each round idles the main looper, checks done, then sleeps 10 ms; on timeout it returns
        // without failing and the asserts that follow report what did not happen.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
