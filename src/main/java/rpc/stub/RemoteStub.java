/*
 * Server-side binder that handles incoming calls by transaction code. After the interface check,
 * it reads the parcelables each known code carries. Only code 8's object is passed on, to x0.
 * Known codes get a no-exception reply and return true, while unknown codes return false.
 */
package rpc.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import o6.h_2;
import o6.l_2;

public class RemoteStub extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the user range are handled by Binder itself
        if (code > 0xffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // This checks the token that the client wrote with writeInterfaceToken. A mismatch
            // throws SecurityException.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The runtime object must be an o6.e_2, or this cast throws ClassCastException on every
        // call.
        final o6.f impl = (o6.e_2) this;
        switch (code) {
            case 3:
                final n5.b_2 connectionData = ParcelHelper.readParcelable(data, n5.b_2.CREATOR);
                final o6.b_2 authData = ParcelHelper.readParcelable(data, o6.b_2.CREATOR);
                break;
            case 7:
                final Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
                final GoogleSignInAccount account = ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            case 6:
            case 4:
                final Status status2 = ParcelHelper.readParcelable(data, Status.CREATOR);
                break;
            case 8:
                l_2 acq = ParcelHelper.readParcelable(data, l_2.CREATOR);
                impl.x0(acq);
                break;
            case 9:
                h_2 pdet = ParcelHelper.readParcelable(data, h_2.CREATOR);
                break;
            default:
                return false;
        }
        // Writing no exception lets the caller's readException return normally.
        reply.writeNoException();
        return true;
    }

    /**
     * attachInterface stores this object with the descriptor, so an in-process queryLocalInterface
     * for that descriptor returns it directly.
     */
    public RemoteStub(String desc) {
        attachInterface(this, desc);
    }
    @Override
    public final IBinder asBinder() {
        return this;
    }

}
