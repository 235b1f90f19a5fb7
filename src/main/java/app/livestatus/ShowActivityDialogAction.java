/*
 * Action with no arguments that shows the theme bottom sheet from AppUiUtilsKt for the activity
 * that hosts the given view.
 */
package app.livestatus;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowActivityDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;

    public ShowActivityDialogAction(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Unit invoke() {
        Context context = view.getContext();
        // If the view's context is not itself an Activity, for example a wrapped context, the
        // action does nothing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            AppUiUtilsKt.showThemeBottomSheet(activity).show();
        }
        return Unit.INSTANCE;
    }
}
