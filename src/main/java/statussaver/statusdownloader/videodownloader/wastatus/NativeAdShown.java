/*
 * Success callback for loadNativeAdMain. It stores the received ad in both AppDelegate.nativeAd
 * and lastNativeAd, runs the optional callback, and logs the placement-prefixed "_native_ad_shown"
 * event. loadNativeAdMain passes its showAds argument into the $hideShimmer field.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import parcel.Analytics;

public final class NativeAdShown extends Lambda implements Function1 {
    public final Function0<Unit> $hideShimmer;
    public final AppDelegate appDelegate;

    public NativeAdShown(Function0<Unit> shimmerHideCallback, AppDelegate appDelegate) {
        super(1);
        this.$hideShimmer = shimmerHideCallback;
        this.appDelegate = appDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        NativeAd it = (NativeAd) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Both fields end up pointing at the same ad object.
        AppDelegate.nativeAd = it;
        AppDelegate.lastNativeAd = it;
        Function0<Unit> callback = this.$hideShimmer;
        if (callback != null) {
            callback.invoke();
        }
        // Logged after the callback, so an exception thrown by the callback skips this event.
        Analytics.logEvent(this.appDelegate, AdConfig.nativePlacement + "_native_ad_shown");
        return Unit.INSTANCE;
    }
}
