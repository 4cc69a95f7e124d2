/*
 * Client-side binder wrapper. obtainParcel starts a request parcel with the interface token.
 * transact sends the request as a two-way call (flags 0), rethrows any exception written into the
 * reply, and recycles both parcels.
 */
package rpc.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder impl, String desc) {
        remote = impl;
        descriptor = desc;
    }

    public final Parcel obtainParcel() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * This method takes ownership of data and recycles it even if the call throws, so callers must
     * not reuse the parcel.
     */
    public final void transact(int code, Parcel data) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            remote.transact(code, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }
}
