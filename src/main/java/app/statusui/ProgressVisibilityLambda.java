/*
 * Mirrors a loading flag onto LiveStatusFragment's loading overlay. True shows the layout and
 * resumes its lottieView animation; false hides the layout and cancels the animation.
 */
package app.statusui;

import android.view.View;

import app.ui.binding.HomeBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressVisibilityLambda extends Lambda implements Function1 {
    /**
     * The fragment's mainStatusBinding must be set before any value arrives; every branch throws
     * UninitializedPropertyAccessException when it is null.
     */
    public final LiveStatusFragment fragment;

    @Override
    public final Object invoke(Object p0) {
        Boolean isLoading = (Boolean) p0;
        // A null value is rejected here, before the if statement unboxes it.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading) {
            HomeBindingBase homeBindingBase = fragment.mainStatusBinding;
            if (homeBindingBase != null) {
                homeBindingBase.loadingLayout.setVisibility(View.VISIBLE);
                HomeBindingBase homeBindingBase2 = fragment.mainStatusBinding;
                if (homeBindingBase2 != null) {
                    // resumeAnimation continues from the current progress, so a repeated true does
                    // not restart the animation.
                    homeBindingBase2.lottieView.resumeAnimation();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        } else {
            HomeBindingBase homeBindingBase3 = fragment.mainStatusBinding;
            if (homeBindingBase3 != null) {
                // GONE rather than INVISIBLE, so the hidden overlay also takes no layout space.
                homeBindingBase3.loadingLayout.setVisibility(View.GONE);
                HomeBindingBase homeBindingBase4 = fragment.mainStatusBinding;
                if (homeBindingBase4 != null) {
                    homeBindingBase4.lottieView.cancelAnimation();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public ProgressVisibilityLambda(LiveStatusFragment liveStatusFragment) {
        super(1);
        fragment = liveStatusFragment;
    }
}
