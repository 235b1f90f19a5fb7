/*
 * Failure callback for loadNativeAdMain: it logs the placement-prefixed "_native_ad_failed" event,
 * then runs the optional hideShimmer callback so the caller can clear its placeholder.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import ads.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import parcel.Analytics;

public final class NativeAdFailed extends Lambda implements Function0 {
    public final Function0<Unit> $hideShimmer;
    public final AppDelegate appDelegate;

    public NativeAdFailed(Function0<Unit> shimmerHideCallback, AppDelegate appDelegate) {
        super(0);
        this.$hideShimmer = shimmerHideCallback;
        this.appDelegate = appDelegate;
    }

    @Override
    public final Object invoke() {
        Analytics.logEvent(this.appDelegate, AdConfig.nativePlacement + "_native_ad_failed");
        Function0<Unit> callback = this.$hideShimmer;
        // The callback is optional; when it is null, only the event is logged.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
