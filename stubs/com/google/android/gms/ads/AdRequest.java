/*
 * Stand-in for the Mobile Ads SDK's ad request (not served). It carries nothing: there is no ad
 * server to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** Stand-in for the request's builder. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
