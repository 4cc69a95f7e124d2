package ads;

import android.app.Activity;

import s4.FullScreenContentCallback;
import s4.f;
import s4.l_2;

/**
 * Loads one interstitial ad for a screen and shows it; adCloseListener, when set, is told of the
 * load and of the ad's close.
 */
public class InterstitialAdManager {

    public Activity activity;
    public AdCloseListener adCloseListener;
    public b5.a_2 interstitialAd;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String adUnitId) {
        b5.a_2.a(activity, adUnitId, new f(new f.a_2()), new b5.b_2() {
            @Override
            public void b(Object loaded) {
                interstitialAd = (b5.a_2) loaded;
                if (adCloseListener != null) adCloseListener.onAdLoaded(true);
            }

            @Override
            public void a(l_2 error) {
                interstitialAd = null;
                if (adCloseListener != null) adCloseListener.onAdFailed();
            }
        });
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    /** Shows the loaded ad; it is used once, and its close is passed on to adCloseListener. */
    public void show(Activity activity) {
        b5.a_2 ad = interstitialAd;
        interstitialAd = null;
        ad.b(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (adCloseListener != null) adCloseListener.onAdClosed();
            }
        });
        ad.d(activity);
    }
}
