/*
 * Stateless one-argument callback, shared through INSTANCE, that stores the native ad it receives
 * in a static field on AppDelegate and replaces any earlier ad.
 */
package app.livestatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.google.android.gms.ads.nativead.NativeAd;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;

public final class SetAppDelegateCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final SetAppDelegateCallback INSTANCE = new SetAppDelegateCallback();

    public SetAppDelegateCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        NativeAd adManager = (NativeAd) obj;
        // A null ad throws here, so the static field is never set to null by this callback.
        Intrinsics.checkNotNullParameter(adManager, "it");
        AppDelegate.lastNativeAd = adManager;
        return Unit.INSTANCE;
    }
}
