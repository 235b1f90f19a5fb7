/*
 * Boolean observer that sets the guideline in the LiveStatusFragment's binding to -0.372 percent
 * when the value is true and to 0 when it is false.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.HomeBindingBase;

public final class GuidelineObserver extends Lambda implements Function1 {
    public final LiveStatusFragment this$0;

    public GuidelineObserver(LiveStatusFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here, so the guideline does not move.
        Intrinsics.checkNotNullExpressionValue(bool, "isShown");
        if (bool.booleanValue()) {
            HomeBindingBase homeBindingBase = this.this$0.binding;
            // Either branch throws UninitializedPropertyAccessException, labelled
            // mainStatusBinding, if the fragment's binding field is still null.
            if (homeBindingBase != null) {
                homeBindingBase.guideline.setGuidelinePercent(-0.372f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        } else {
            HomeBindingBase homeBindingBase2 = this.this$0.binding;
            if (homeBindingBase2 != null) {
                homeBindingBase2.guideline.setGuidelinePercent(0.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
