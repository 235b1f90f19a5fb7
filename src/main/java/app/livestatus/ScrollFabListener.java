/*
 * Turns RecyclerView vertical scroll deltas into a boolean for the optional static
 * onPremiumStatusChanged hook. It sends true when scrolling down by more than 10 pixels. It sends
 * false when scrolling up by more than 10 pixels or when the list can no longer scroll toward its
 * top.
 */
package app.livestatus;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollFabListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Report the scroll direction; reaching the top counts as scrolling up.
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
        // This check runs after the direction checks. At the top, a false is therefore sent last
        // even if dy was above 10 in the same call.
        if (!recyclerView.canScrollVertically(-1)) {
            Function1 unaryFunction3 = AppUiUtilsKt.onPremiumStatusChanged;
            if (unaryFunction3 != null) {
                unaryFunction3.invoke(Boolean.FALSE);
            }
        }
    }
}
