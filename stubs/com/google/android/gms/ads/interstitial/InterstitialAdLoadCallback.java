/*
 * Stand-in for the Mobile Ads SDK's interstitial load callback (not served): onAdLoaded is called
 * with the loaded ad, onAdFailedToLoad with the load error.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
