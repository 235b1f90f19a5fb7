/*
 * Observer for a Boolean flag that moves the noMediaGuideline in the StatusViewerFragment's
 * mainStatusBinding. It sets the guideline percent to -0.372 when the flag is true and to 0
 * otherwise.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.StatusFragmentBinding;

public final class FragmentGuidelineObserver extends Lambda implements Function1 {
    public final StatusViewerFragment this$0;

    public FragmentGuidelineObserver(StatusViewerFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value fails this check with an exception before any layout change.
        Intrinsics.checkNotNullExpressionValue(bool, "isShown");
        if (bool.booleanValue()) {
            StatusFragmentBinding statusFragmentBinding = this.this$0.mainStatusBinding;
            // Throws UninitializedPropertyAccessException when mainStatusBinding was never
            // assigned; the false branch below does the same.
            if (statusFragmentBinding != null) {
                statusFragmentBinding.noMediaGuideline.setGuidelinePercent(-0.372f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        } else {
            StatusFragmentBinding statusFragmentBinding2 = this.this$0.mainStatusBinding;
            if (statusFragmentBinding2 != null) {
                statusFragmentBinding2.noMediaGuideline.setGuidelinePercent(0.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
