/*
 * Hides the loading view held in the activity's toolbar binding. If the toolbar binding or its
 * laLoading view is null nothing happens, and Unit is returned either way.
 */
package app.statusui;

import android.view.View;

import app.ui.binding.LiToolbarBetaBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class HideProgressViewAction extends Lambda implements Function0 {
    public final MainActivityB activity;

    public HideProgressViewAction(MainActivityB activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // getBinding() itself is dereferenced without a check, so only the toolbar and the loading
        // view are allowed to be null here.
        LiToolbarBetaBinding toolbar = this.activity.getBinding().toolbar;
        View view = toolbar != null ? toolbar.laLoading : null;
        if (view != null) {
            // GONE, not INVISIBLE, so the view is also taken out of the layout, not only made
            // invisible.
            view.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
