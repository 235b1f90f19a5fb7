/*
 * Receives custom-click calls over Binder and forwards each click, with its asset name, to the
 * listener in the implementing object's ClickHolder. The ad binder becomes a
 * NativeCustomTemplateAd, and a MediaViewBinder for it is created at most once per holder and then
 * reused.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import ads.listeners.NativeAdListener;
import util.ServiceHolder;

public abstract class CustomClickListenerStub extends InterfaceStub implements ICustomClickListener {
    public CustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public final boolean onInternalTransact(int code, Parcel data, Parcel reply) {
        // Only code 1 is served; any other code returns false.
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            NativeCustomTemplateAd nativeAd;
            if (binder == null) {
                nativeAd = null;
            } else {
                // In the same process the local object is used directly; otherwise the binder is
                // wrapped in a FontFragment proxy.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                if (localInterface instanceof NativeCustomTemplateAd) {
                    nativeAd = (NativeCustomTemplateAd) localInterface;
                } else {
                    nativeAd = new FontFragment(binder);
                }
            }

            String assetName = data.readString();
            BusinessMediaFragment.enforceNoDataAvail(data);
            ClickHolder holder = ((CustomClickListenerImpl) this).holder;
            NativeAdListener.Listener listener = holder.listener;
            // With no listener the click is dropped, but the reply is still written, so the caller
            // sees success.
            if (listener != null) {
                MediaViewBinder mediaViewBinder;
                // Locking on the holder makes concurrent clicks build only one MediaViewBinder;
                // later clicks reuse it and its ad, not the nativeAd read for this call.
                synchronized (holder) {
                    mediaViewBinder = holder.mediaViewBinder;
                    if (mediaViewBinder == null) {
                        MediaViewBinder created = new MediaViewBinder(nativeAd);
                        holder.mediaViewBinder = created;
                        mediaViewBinder = created;
                    }
                }

                CustomClickHandler handler = (CustomClickHandler) ((ServiceHolder) listener).value;
                try {
                    handler.listener.onCustomClick(mediaViewBinder.nativeAd, assetName);
                } catch (RemoteException e) {
                    AdLog.handleException(e);
                }
            }

            reply.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
