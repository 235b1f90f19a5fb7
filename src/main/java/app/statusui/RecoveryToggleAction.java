/*
 * Takes a Boolean flag and launches WaRecoveryViewPagerCoroutine for the fragment on the IO
 * dispatcher, within the scope returned by Analytics.getScope for that fragment.
 */
package app.statusui;

import functional.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import parcel.Analytics;

import app.utils.CoroutineUtils;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.WARecoveryMainFragmentX;

public final class RecoveryToggleAction extends Lambda implements UnaryFunction {
    public final WARecoveryMainFragmentX fragment;
    public RecoveryToggleAction(WARecoveryMainFragmentX wARecoveryMaifragmentx) {
        super(1);
        this.fragment = wARecoveryMaifragmentx;
    }
    @Override
    public final Object invoke(Object p1) {
        boolean showRecoveryOptions = (Boolean) p1;
        // The launch is asynchronous, so invoke returns Unit before the coroutine runs; the flag
        // is unboxed first, so a null argument throws here.
        CoroutineUtils.launch(Analytics.getScope(fragment), Dispatchers.getIO(), (scope, cont) -> WaRecoveryViewPagerCoroutineKt.WaRecoveryViewPagerCoroutine(fragment, showRecoveryOptions, cont), 2);
        return Unit.INSTANCE;
    }
}
