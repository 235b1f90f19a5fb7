/*
 * Binder interface whose methods mirror Activity lifecycle, result and permission callbacks, plus
 * calls to attach a wrapped ad view, finish, and ask whether it is showing. Every method can throw
 * RemoteException, so callers must handle the remote side failing.
 */
package ads.client;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import rpc.ObjectWrapper;

public interface IAdOverlay extends IInterface {
    void attachAdView(ObjectWrapper objectWrapper) throws RemoteException;

    void finish() throws RemoteException;

    boolean isShowing() throws RemoteException;

    void onActivityResult(int requestCode, int resultCode, Intent intent) throws RemoteException;

    void onBackPressed() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDetach() throws RemoteException;

    void onPause() throws RemoteException;

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) throws RemoteException;

    void onRestart() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
