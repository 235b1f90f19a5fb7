/*
 * Client proxy that passes a wrapped object and the local AppMeasurementStub to a remote
 * measurement manager as binders in one transaction.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import rpc.ObjectWrapper;

public final class MeasurementManagerProxy extends RemoteProxy implements IMeasurementManager {
    public MeasurementManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void initialize(ObjectWrapper objectWrapper, AppMeasurementStub appMeasurementStub) {
        final Parcel parcel = this.newParcelWithToken();
        BusinessMediaFragment.writeStrongInterface(parcel, objectWrapper);
        BusinessMediaFragment.writeStrongInterface(parcel, appMeasurementStub);
        // Code 2, with the wrapper written before the stub; the reply carries only a possible
        // exception, and transactVoid recycles both parcels.
        this.transactVoid(parcel, 2);
    }
}
