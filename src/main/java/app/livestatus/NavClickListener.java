/*
 * Click listener whose constructor int chooses the action: types 0 and 1 do nothing, type 2 runs
 * the onPermissionDenied callback held in AppUiUtilsKt, and type 3 or any other value runs
 * onNativeAdFailed.
 */
package app.livestatus;

import android.view.View;

import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavClickListener implements View.OnClickListener {
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // Each callback is read when the click happens, so whatever is assigned at that
                // moment runs; a null callback makes the click do nothing.
                Function0<Unit> function04 = AppUiUtilsKt.onPermissionDenied;
                if (function04 != null) {
                    function04.invoke();
                    return;
                }
                return;
            case 3:
                Function0<Unit> function06 = AppUiUtilsKt.onNativeAdFailed;
                if (function06 != null) {
                    function06.invoke();
                    return;
                }
                return;
            default:
                Function0<Unit> function08 = AppUiUtilsKt.onNativeAdFailed;
                if (function08 != null) {
                    function08.invoke();
                    return;
                }
                return;
        }
    }

    public NavClickListener(int i) {
        this.type = i;
    }
}
