/*
 * Base for client proxies: it builds request parcels headed by the descriptor token that
 * InterfaceStub checks, sends them to the remote binder and rethrows any exception the reply
 * reports. transactAndReadReply hands the reply to the caller, who must recycle it, while
 * transactVoid recycles both parcels itself.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel newParcelWithToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel transactAndReadReply(Parcel data, int code) {
        Parcel reply = Parcel.obtain();

        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {

            // On failure the reply is recycled here, because the caller never receives it.
            reply.recycle();
            throw e;
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {

            // The request parcel is recycled on success and on failure, so callers must not reuse
            // it.
            data.recycle();
        }
    }

    public final void transactVoid(Parcel data, int code) {
        Parcel reply = Parcel.obtain();

        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unchanged, and
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
