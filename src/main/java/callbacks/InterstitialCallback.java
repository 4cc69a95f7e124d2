package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renteren.main.Dua.SingleDuaDetailActivity;

/**
 * The Dua screen's full-screen callback: when its interstitial is dismissed, the activity's ad is
 * cleared so it is never shown twice. A newer ad loaded in the meantime is kept.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public final SingleDuaDetailActivity activity;
    /** The ad this callback was set on: the activity's ad when it is created. */
    public final InterstitialAd ad;

    public InterstitialCallback(SingleDuaDetailActivity activity) {
        this.activity = activity;
        this.ad = activity.interstitialAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (activity.interstitialAd == ad) {
            activity.interstitialAd = null;
        }
    }
}
