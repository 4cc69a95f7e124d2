/*
 * Stand-in for the Mobile Ads SDK's full-screen content callback (not served).
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    /** Called when a shown ad is closed. */
    public void onAdDismissedFullScreenContent() {
    }
}
