package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial ad for a screen and shows it; adCloseListener, when set, is told of the
 * load and of the ad's close.
 */
public class InterstitialAdManager {

    public Activity activity;
    public AdCloseListener adCloseListener;
    public InterstitialAd interstitialAd;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                interstitialAd = loaded;
                if (adCloseListener != null) adCloseListener.onAdLoaded(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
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
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (adCloseListener != null) adCloseListener.onAdClosed();
            }
        });
        ad.show(activity);
    }
}
