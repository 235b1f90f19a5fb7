/*
 * Shared one-argument callback that stores whatever interstitial pair it receives in
 * AppDelegate.loadedInterAd, replacing the previous one; showInterAd registers it.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import com.ads.all.adsmanagers.InterAdPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterAdLoaded extends Lambda implements Function1 {
    public static final InterAdLoaded INSTANCE = new InterAdLoaded();

    public InterAdLoaded() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InterAdPair it = (InterAdPair) obj;
        // A null argument throws here, before the field changes.
        Intrinsics.checkNotNullParameter(it, "it");
        AppDelegate.loadedInterAd = it;
        return Unit.INSTANCE;
    }
}
