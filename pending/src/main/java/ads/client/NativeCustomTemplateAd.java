/*
 * Binder interface for a custom template ad: read its container and template id, or attach a
 * wrapped container.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;
import rpc.ObjectWrapperInterface;

public interface NativeCustomTemplateAd extends IInterface {
    boolean attachContainer(ObjectWrapperInterface objectWrapper) throws RemoteException;

    ObjectWrapperInterface getContainer() throws RemoteException;

    String getTemplateId() throws RemoteException;
}
