/*
 * Coroutine body with the same visibility decision as NativeAdVisibilityJob, built from its own
 * two counts, flag and fragment. Non-positive counts empty and hide the ad container outright.
 * Otherwise updateAdState is asked for only when the container's current visibility contradicts
 * $canShowAd. invoke creates a fresh instance and runs invokeSuspend right away, and nothing in
 * the body suspends.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.TabsBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import functional.BinaryFunction;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.CoroutineUtils;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment$setupNativeAd$3$1", f = "WARecoveryMainFragment.kt", l = {}, m = "invokeSuspend")
public final class NativeAdVisibilityJobSecondary extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only the sign of these counts matters here: the clearing branch needs both to be zero or
    // negative.
    public final int $firstCount;
    public final int $secondCount;
    public final boolean $canShowAd;
    public final WARecoveryMainFragment this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // Example: counts -1 and 0 clear the area, but 2 and 0 go to the flag checks. Any binding
        // read throws while binding is unset.
        if (this.$firstCount <= 0 && this.$secondCount <= 0) {
            TabsBaseBinding tabsBaseBinding = this.this$0.binding;
            if (tabsBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup viewGroup = tabsBaseBinding.container;
            // With a null container, neither removeAllViews nor the GONE update runs.
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            TabsBaseBinding tabsBaseBinding2 = this.this$0.binding;
            if (tabsBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = tabsBaseBinding2.container;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            // z is raised only by the visibility test of the branch chosen by $canShowAd. Exactly
            // one of the two branches below runs.
            boolean z = false;
            if (this.$canShowAd) {
                TabsBaseBinding tabsBaseBinding3 = this.this$0.binding;
                if (tabsBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = tabsBaseBinding3.container;
                if (view2 != null) {
                    // When ads may show and the container is GONE, updateAdState is called and the
                    // method returns. Any other visibility, or a null container, makes no call.
                    if (view2.getVisibility() == View.GONE) {
                        z = true;
                    }
                    if (z) {
                        WARecoveryMainFragment.updateAdState(this.this$0);
                        return Unit.INSTANCE;
                    }
                }
            }
            // When ads may not show, updateAdState is called only if the container is VISIBLE.
            // INVISIBLE counts as not visible here.
            if (!this.$canShowAd) {
                TabsBaseBinding tabsBaseBinding4 = this.this$0.binding;
                if (tabsBaseBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = tabsBaseBinding4.container;
                if (view3 != null && view3.getVisibility() == View.VISIBLE) {
                    z = true;
                }
                if (z) {
                    WARecoveryMainFragment.updateAdState(this.this$0);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Stores the captured counts, flag and fragment. The 2 passed to super matches invoke's two
    // arguments.
    public NativeAdVisibilityJobSecondary(int i, int i2, boolean z, WARecoveryMainFragment wARecoveryMainFragment, Continuation<? super NativeAdVisibilityJobSecondary> continuation) {
        super(2, (Continuation) continuation);
        this.$firstCount = i;
        this.$secondCount = i2;
        this.$canShowAd = z;
        this.this$0 = wARecoveryMainFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same captured values and the given continuation. The
        // scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new NativeAdVisibilityJobSecondary(this.$firstCount, this.$secondCount, this.$canShowAd, this.this$0, (Continuation) continuation);
    }

    @Override // functional.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for every invocation, so no run depends on a previous one.
        return ((NativeAdVisibilityJobSecondary) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
