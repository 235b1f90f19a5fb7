/*
 * No-argument Kotlin function that marks the splash ad as dismissed on SplashActivity and clears
 * the static AppDelegate.splashAd reference, returning Unit.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity;

public final class SplashResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    @Override
    public final Unit invoke() {
        this.activity.adDismissed = true;
        // The static reference is cleared only after the flag is set, which drops the app-wide
        // hold on the ad object.
        AppDelegate.splashAd = null;
        return Unit.INSTANCE;
    }

    public SplashResetAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }
}
