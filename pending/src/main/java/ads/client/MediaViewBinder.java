/*
 * Wraps one native custom template ad and, when built, attaches a MediaView created on the ad's
 * container context.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.MediaView;

import ads.listeners.NativeAdListener;
import rpc.ObjectWrapper;

public final class MediaViewBinder implements NativeAdListener {
    public final NativeCustomTemplateAd nativeAd;

    public MediaViewBinder(NativeCustomTemplateAd nativeAd) {
        this.nativeAd = nativeAd;
        Object container = null;
        try {
            // A null ad or a remote failure is logged and leaves container null, so no view is
            // attached.
            container = ObjectWrapper.unwrap(nativeAd.getContainer());
        } catch (NullPointerException | RemoteException e) {
            AdLog.error("", e);
        }

        if (container != null) {
            // The container is cast to Context, so the unwrapped object must be one.
            MediaView mediaView = new MediaView((Context) container);
            try {
                nativeAd.attachContainer(new ObjectWrapper<>(mediaView));
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
        }
    }
}
