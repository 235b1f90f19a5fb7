/*
 * Holds the paused state of the fragment's suspending setupNativeAd call. The fields keep values
 * that must survive the pause, together with the resumed result and a label. When the call is
 * resumed, invokeSuspend stores the result and calls setupNativeAd again, passing this object so
 * the call can continue.
 */
package app.livestatus;

import kotlin.coroutines.Continuation;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment", f = "WARecoveryMainFragment.kt", l = {209, 226}, m = "setupNativeAd")
public final class SetupNativeAdContinuation extends ContinuationImpl {
    public WARecoveryMainFragment L$0;
    public boolean z$0;
    public Object result;
    public int label;
    // owner is the fragment that setupNativeAd is re-entered on when this continuation resumes.
    public final WARecoveryMainFragment owner;

    public SetupNativeAdContinuation(WARecoveryMainFragment wARecoveryMainFragment, Continuation<? super SetupNativeAdContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = wARecoveryMainFragment;
    }

    @Override
    public final Object invokeSuspend(Object __result) {
        this.result = __result;
        // Setting the top bit of label marks this call as a resume, and setupNativeAd can check
        // that bit to reuse this object.
        this.label |= Integer.MIN_VALUE;
        return WARecoveryMainFragment.setupNativeAd(this.owner, false, this);
    }
}
