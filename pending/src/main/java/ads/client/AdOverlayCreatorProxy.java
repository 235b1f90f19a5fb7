/*
 * Client-side proxy that sends a wrapped activity to a remote overlay creator in one Binder
 * transaction and returns the binder it sends back.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import rpc.ObjectWrapper;

public final class AdOverlayCreatorProxy extends RemoteProxy implements IAdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder createAdOverlay(ObjectWrapper adActivity) {
        Parcel data = this.newParcelWithToken();
        BusinessMediaFragment.writeStrongInterface(data, adActivity);
        // Transaction code 1; the reply returned here belongs to this method, so it is recycled
        // once the binder has been read from it.
        Parcel reply = this.transactAndReadReply(data, 1);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
