/*
 * Shows or hides the loading layout of LiveStatusFragment2 from a Boolean observer value and keeps
 * its Lottie animation in step. True makes the layout visible and resumes the animation; false
 * removes the layout and cancels the animation. The binding is read again before each call, and an
 * unset binding throws UninitializedPropertyAccessException.
 */
package app.statusui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.HomeBindingBase;

public final class LoadingVisibilityObserver extends Lambda implements Function1 {
    public final LiveStatusFragment2 this$0;

    public LoadingVisibilityObserver(LiveStatusFragment2 fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws before either branch runs.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            HomeBindingBase homeBindingBase = this.this$0.binding;
            if (homeBindingBase != null) {
                // lottieView.resumeAnimation() runs only after the layout is
                // shown. Throws if the binding was never set.
                homeBindingBase.loadingLayout.setVisibility(View.VISIBLE);
                HomeBindingBase homeBindingBase2 = this.this$0.binding;
                if (homeBindingBase2 != null) {
                    // resumeAnimation continues from the animation's current position instead of
                    // starting over.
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
            HomeBindingBase homeBindingBase3 = this.this$0.binding;
            if (homeBindingBase3 != null) {
                // GONE, not INVISIBLE, also frees the layout's space. cancelAnimation() runs
                // afterwards. Throws if the binding was never set.
                homeBindingBase3.loadingLayout.setVisibility(View.GONE);
                HomeBindingBase homeBindingBase4 = this.this$0.binding;
                if (homeBindingBase4 != null) {
                    // Stops playback so the hidden animation view does not keep running.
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
}
