/*
 * Checks RemoteProxy against an in-process Binder. A transaction must deliver the interface token,
 * the code and the payload. An exception that the remote writes into the reply must be thrown
 * again from transact with the same type and message.
 */
package rpc.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

    /**
     * Records the last code and int it received, and refuses negative values.
     */
    static class Remote extends Binder {
        int code;
        int value;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException unless the parcel starts with this token, so a successful
            // call shows the proxy wrote "test.Remote" ahead of the payload.
            data.enforceInterface("test.Remote");
            this.code = code;
            value = data.readInt();
            // For -1 the exception is written into the reply, and the caller's readException
            // rethrows it as IllegalStateException("refused").
            if (value < 0) {
                reply.writeException(new IllegalStateException("refused"));
            } else {
                reply.writeNoException();
            }
            return true;
        }
    }

    @Test
    public void transactSendsTheTokenAndRethrowsTheRepliedException() throws RemoteException {
        Remote remote = new Remote();
        RemoteProxy proxy = new RemoteProxy(remote, "test.Remote");
        // The int is written straight after obtainParcel, matching onTransact's read right after
        // enforceInterface, so the token must already be in the parcel.
        Parcel data = proxy.obtainParcel();
        data.writeInt(42);
        proxy.transact(7, data);
        assertEquals(7, remote.code);
        assertEquals(42, remote.value);

        Parcel bad = proxy.obtainParcel();
        bad.writeInt(-1);
        try {
            proxy.transact(8, bad);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("refused", e.getMessage());
        }
    }
}
