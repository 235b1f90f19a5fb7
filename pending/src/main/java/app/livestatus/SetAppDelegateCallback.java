package app.livestatus;

import functional.Function1;
import bc.Intrinsics;
import bc.Lambda;
import qb.Unit;
import r7.AdManager;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;

public final class SetAppDelegateCallback extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final SetAppDelegateCallback INSTANCE = new SetAppDelegateCallback();

    public SetAppDelegateCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AdManager adManager = (AdManager) obj;
        Intrinsics.e(adManager, "it");
        // Each call replaces the previously stored ad; only the latest is kept.
        AppDelegate.lastNativeAd = adManager;
        return Unit.INSTANCE;
    }
}
