/*
 * Works on shared static state in AppDelegate, then starts a new interstitial load through
 * AppUiUtilsKt with the held activity as its context.
 */
package app.statusviewer;

import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;

/**
 * Runs when the viewer's first interstitial closes or fails to show: that ad is used up, later
 * opens follow the click-count rule, and the next ad is loaded.
 */
public final class ShowMainInterAdAction extends Lambda<Unit> implements Function0<Unit> {
    public final StatusViewerActivity activity;

    public ShowMainInterAdAction(StatusViewerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Clearing the slot first means the ad that was already shown is not offered again.
        AppDelegate.loadedInterAd = null;
        // The pending flag is set before the load starts, so code that reads it sees the reload as
        // already requested.
        AppDelegate.adReloadPending = true;
        AppUiUtilsKt.loadInterstitialAd(this.activity);
        return Unit.INSTANCE;
    }
}
