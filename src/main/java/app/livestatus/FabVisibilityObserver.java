/*
 * Boolean observer for a StylishFontFragment that toggles the fragment's extended floating action
 * button. true collapses the button to its shrunk, icon-only form and false expands it again. The
 * button is reached through fragmentBinding.callToActionButton, which must hold an
 * ExtendedFloatingActionButton or the cast fails.
 */
package app.livestatus;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.binding.NativeAdBinding;
import functional.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.StylishFontFragment;

public final class FabVisibilityObserver extends Lambda implements UnaryFunction, kotlin.jvm.functions.Function1 {
    public final StylishFontFragment fragment;

    public FabVisibilityObserver(StylishFontFragment stylishFontFragment) {
        super(1);
        this.fragment = stylishFontFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxing means a null argument throws NullPointerException; only Boolean values are
        // accepted.
        boolean booleanValue = (Boolean) p1;
        if (booleanValue) {
            NativeAdBinding fragmentBinding = this.fragment.fragmentBinding;
            // fragmentBinding is a lateinit, so this observer must not fire before the fragment
            // sets it; otherwise UninitializedPropertyAccessException is thrown.
            if (fragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            }
            ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) fragmentBinding.callToActionButton;
            // true shrinks only an extended button, and false extends only a shrunk one. Every other
            // combination leaves the button untouched.
            if (extendedFloatingActionButton.isExtended()) {
                extendedFloatingActionButton.shrink();
                return Unit.INSTANCE;
            }
        }
        // A true value that found the button already shrunk falls through to here, fails this test
        // and returns without change.
        if (!booleanValue) {
            NativeAdBinding fragmentBinding2 = this.fragment.fragmentBinding;
            if (fragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            }
            ExtendedFloatingActionButton extendedFloatingActionButton2 = (ExtendedFloatingActionButton) fragmentBinding2.callToActionButton;
            if (!extendedFloatingActionButton2.isExtended()) {
                extendedFloatingActionButton2.extend();
            }
        }
        return Unit.INSTANCE;
    }
}
