package app.livestatus;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.AppUiUtilsKt;

/**
 * Sends scroll direction to the static onPremiumStatusChanged callback, if one is set.
 */
public final class ScrollFabListener extends RecyclerView.r_2 {
    @Override
    public final void b(RecyclerView recyclerView, int i, int i2) {
        bc.j_2.e(recyclerView, "recyclerView");
        // Report the scroll direction; reaching the top counts as scrolling up.
        if (i2 > 10) {
            ac.l_2 unaryFunction = AppUiUtilsKt.onPremiumStatusChanged;
            if (unaryFunction != null) {
                unaryFunction.d(Boolean.TRUE);
            }
        }
        if (i2 < -10) {
            ac.l_2 unaryFunction2 = AppUiUtilsKt.onPremiumStatusChanged;
            if (unaryFunction2 != null) {
                unaryFunction2.d(Boolean.FALSE);
            }
        }
        // This check runs last, so at the top FALSE is sent even after a TRUE in the same call.
        if (!recyclerView.canScrollVertically(-1)) {
            ac.l_2 unaryFunction3 = AppUiUtilsKt.onPremiumStatusChanged;
            if (unaryFunction3 != null) {
                unaryFunction3.d(Boolean.FALSE);
            }
        }
    }
}
