/*
 * Scroll listener that reports direction through the onPremiumStatusChanged callback in
 * AppUiUtilsKt: true after a downward step of more than 10 pixels, false after an upward step of
 * more than 10, and false whenever the list is at its top.
 */
package app.livestatus;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Steps from -10 to 10 send nothing from the two direction checks, so small movements do
        // not change the reported state.
        if (i2 > 10) {
            Function1 unaryFunction = AppUiUtilsKt.onPremiumStatusChanged;
            if (unaryFunction != null) {
                unaryFunction.invoke(Boolean.TRUE);
            }
        }
        if (i2 < -10) {
            Function1 unaryFunction2 = AppUiUtilsKt.onPremiumStatusChanged;
            if (unaryFunction2 != null) {
                unaryFunction2.invoke(Boolean.FALSE);
            }
        }
        // Runs after the direction checks, so an upward step that reaches the top, say dy = -15,
        // sends false twice.
        if (!recyclerView.canScrollVertically(-1)) {
            Function1 unaryFunction3 = AppUiUtilsKt.onPremiumStatusChanged;
            if (unaryFunction3 != null) {
                unaryFunction3.invoke(Boolean.FALSE);
            }
        }
    }
}
