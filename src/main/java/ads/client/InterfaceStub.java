/*
 * Base for local Binder objects: it registers itself under a descriptor, checks the interface
 * token of each incoming call and hands the parcels to onInternalTransact, which subclasses
 * override to decode their codes.
 */
package ads.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction are offered to Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A token that does not match this descriptor makes enforceInterface throw
            // SecurityException before any argument is read.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.onInternalTransact(code, data, reply);
    }

    public boolean onInternalTransact(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
