/*
 * Binder callback interface with one method that receives AdEventData.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;
import ads.service.AdEventData;

public interface IAdShowListener extends IInterface {
    void onAdEvent(AdEventData adEventData) throws RemoteException;
}
