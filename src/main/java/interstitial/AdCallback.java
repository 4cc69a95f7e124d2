package interstitial;

/**
 * Told when the ads of a screen are shown or hidden.
 */
public interface AdCallback {

    void onAdVisibilityChanged(boolean visible);
}
