/*
 * Full-screen ad that forwards each call to an AdServiceProxy built once in the constructor
 * through AdLoaderBuilder and the shared AdServiceFactory. Each method skips the call when that
 * proxy is null, and it logs a RemoteException instead of throwing. Only loadAd also reports the
 * failure to its callback, as an AdError.
 */
package ads.client;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.FullScreenContentCallback;
import ads.errors.AdError;
import ads.loader.FullScreenAd;
import ads.service.AdConfigurator;
import ads.service.AdListenerWrapper;
import ads.service.AdLoaderBuilder;
import ads.service.AdRequestInfo;
import ads.service.AdRequestParams;
import ads.service.AdServiceFactory;
import ads.service.AdServiceProxy;
import ads.service.AdsServiceHolder;
import ads.service.CallbackWrapper;
import rpc.ObjectWrapper;

public final class InterstitialAdImpl extends FullScreenAd {
    public final AdConfigurator adHelper;
    public final AdServiceProxy adDelegate;
    public final Context context;

    public InterstitialAdImpl(Context context, String adUnitId) {
        // Creating a StaticInitializer first makes sure its class and static block have loaded
        // before the service is built.
        StaticInitializer initializer = new StaticInitializer();
        this.context = context;
        this.adHelper = AdConfigurator.instance;

        AdServiceFactory adServiceFactory = AdsServiceHolder.instance.adServiceFactory;
        AdRequestParams nativeCallbacks = new AdRequestParams();
        AdLoaderBuilder builder = new AdLoaderBuilder(adServiceFactory, context, nativeCallbacks, adUnitId, initializer);
        // The result is cast, so build must return an AdServiceProxy or null.
        AdServiceProxy adService = (AdServiceProxy) builder.build(context, false);
        adDelegate = adService;
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        try {
            AdServiceProxy serviceWrapper = adDelegate;
            if (serviceWrapper != null) {
                serviceWrapper.setContentCallback(new CallbackWrapper(callback));
            }
        } catch (RemoteException e) {
            AdLog.handleException(e);
        }
    }

    @Override
    public final void setImmersiveMode(boolean immersiveModeEnabled) {
        try {
            AdServiceProxy serviceWrapper = adDelegate;
            if (serviceWrapper != null) {
                serviceWrapper.setImmersiveMode(immersiveModeEnabled);
            }
        } catch (RemoteException e) {
            AdLog.handleException(e);
        }
    }

    @Override
    public final void show(Activity showActivity) {
        if (showActivity == null) {
            // A null activity only produces a warning; show still runs, wrapping null.
            AdLog.warn("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }

        try {
            AdServiceProxy serviceWrapper = adDelegate;
            if (serviceWrapper != null) {
                serviceWrapper.show(new ObjectWrapper<>(showActivity));
            }
        } catch (RemoteException e) {
            AdLog.handleException(e);
        }
    }

    public final void loadAd(AdRequestInfo adRequest, FullScreenContentCallback callback) {
        try {
            AdServiceProxy serviceWrapper = adDelegate;
            if (serviceWrapper != null) {
                Context contextW = context;
                // The request parcel is built with the context given at construction, and the
                // listener wrapper gets both the callback and this ad.
                serviceWrapper.loadAd(AdConfigurator.buildRequestParcel(contextW, adRequest), new AdListenerWrapper(callback, this));
            }
        } catch (RemoteException e) {
            AdLog.handleException(e);
            // For any remote failure during load, the callback sees error code 0 with the message
            // "Internal Error.".
            AdError adError = new AdError(0,
                    "Internal Error.", "com.google.android.gms.ads", null, null);
            callback.onAdFailed(adError);
        }
    }
}
