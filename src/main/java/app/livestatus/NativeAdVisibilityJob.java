/*
 * Coroutine body that decides whether the fragment's native-ad container needs to change, based on
 * two counts and a flag captured at construction. When both counts are zero or less, the container
 * is emptied and hidden directly. Otherwise updateAdState is called on the fragment only when the
 * container's visibility disagrees with $canShowAd: hidden while ads are allowed, or visible while
 * they are not. invoke builds a fresh instance through create and runs invokeSuspend at once; the
 * body has no suspension point.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.view.ViewGroup;

import kotlinx.coroutines.CoroutineScope;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functional.BinaryFunction;
import app.ui.binding.TabsBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.utils.CoroutineUtils;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment$setupNativeAd$2$1", f = "WARecoveryMainFragment.kt", l = {}, m = "invokeSuspend")
public final class NativeAdVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // These two counts are only compared with zero, and both must be at most zero for the ad area
    // to be cleared.
    public final int $firstCount;
    public final int $secondCount;
    public final boolean $canShowAd;
    public final WARecoveryMainFragment this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // Example: counts 0 and 0 take this branch, while 0 and 3 do not. Each binding read throws
        // if binding is still unset.
        if (this.$firstCount <= 0 && this.$secondCount <= 0) {
            TabsBaseBinding tabsBaseBinding = this.this$0.binding;
            if (tabsBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup viewGroup = tabsBaseBinding.container;
            // A null container skips both the clearing of its children and the switch to GONE.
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
            // z starts false and is set only by the visibility check of whichever branch runs. The
            // two branches exclude each other because $canShowAd is tested both ways.
            boolean z = false;
            if (this.$canShowAd) {
                TabsBaseBinding tabsBaseBinding3 = this.this$0.binding;
                if (tabsBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = tabsBaseBinding3.container;
                if (view2 != null) {
                    // Ads allowed but container GONE: updateAdState runs and the method returns
                    // early. A null container, or one that is VISIBLE or INVISIBLE, falls through
                    // with no call.
                    if (view2.getVisibility() == View.GONE) {
                        z = true;
                    }
                    if (z) {
                        WARecoveryMainFragment.updateAdState(this.this$0);
                        return Unit.INSTANCE;
                    }
                }
            }
            // Ads not allowed: only a container that is exactly VISIBLE triggers updateAdState.
            // GONE or INVISIBLE leave it as it is.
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

    // Captures the two counts, the flag and the fragment. Arity 2 matches the scope and
    // continuation pair that invoke receives.
    public NativeAdVisibilityJob(int i, int i2, boolean z, WARecoveryMainFragment wARecoveryMainFragment, Continuation<? super NativeAdVisibilityJob> continuation) {
        super(2, (Continuation) continuation);
        this.$firstCount = i;
        this.$secondCount = i2;
        this.$canShowAd = z;
        this.this$0 = wARecoveryMainFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured values into a new instance bound to the given continuation. The
        // scope argument is not used.
        return (Continuation<Unit>) (Continuation) new NativeAdVisibilityJob(this.$firstCount, this.$secondCount, this.$canShowAd, this.this$0, (Continuation) continuation);
    }

    @Override // functional.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance, and all captured fields are final, so runs do not
        // change one another's inputs.
        return ((NativeAdVisibilityJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
