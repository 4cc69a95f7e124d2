/*
 * Stand-in for the Mobile Ads SDK's interstitial load callback (not served): b is called with the
 * loaded ad, a with the load error.
 */
package b5;

import s4.l_2;

public abstract class b_2 {

    public void b(Object ad) {
    }

    public void a(l_2 error) {
    }
}
