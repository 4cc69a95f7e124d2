/*
 * Stand-in for Play Billing's connection to the Play Store's billing service (the library is not
 * served). No such service is found here, so nothing binds it; only c_2.connectPlayStore() (a
 * test's call) connects it.
 */
package s2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import h6.i_2;

public class s_2 implements ServiceConnection {

    public c_2 a;
    public d_2 b;

    public s_2(c_2 client, d_2 listener) {
        this.a = client;
        this.b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        i_2.e("BillingClient", "Billing service connected.");
        a.a = 2;
        // What the connected store supports: all but ProductDetails, the one API it lacks.
        a.h = true;
        a.j = true;
        a.k = true;
        a.m = true;
        a.n = true;
        a.o = true;
        b.a(u_2.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        i_2.f("BillingClient", "Billing service disconnected.");
        a.a = 0;
    }
}
