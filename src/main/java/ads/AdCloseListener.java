package ads;

/**
 * Told what becomes of the interstitial ad that InterstitialAdManager loads and shows.
 */
public interface AdCloseListener {

    void onAdClosed();

    void onAdLoaded(boolean loaded);

    void onAdFailed();
}
