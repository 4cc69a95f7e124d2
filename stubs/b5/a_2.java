/*
 * Stand-in for the Mobile Ads SDK's interstitial ad (not served). There is no ad server here, so
 * every load ends in the failure callback and no ad is ever shown.
 */
package b5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import s4.FullScreenContentCallback;
import s4.f;
import s4.l_2;

public class a_2 {

    public FullScreenContentCallback callback;

    /** Loads an ad: with no ad server, the callback is told on the main thread that none filled. */
    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(new l_2(3, "No fill for " + adUnitId)));
    }

    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; it has no content, so it is closed at once. */
    public void d(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
