/*
 * Hides the loading view inside the main activity's toolbar binding by setting it to GONE. If
 * either the toolbar binding or its loading view is null, nothing happens, and no other view is
 * changed.
 */
package app.statusui;

import android.view.View;

import app.ui.binding.LiToolbarBetaBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class HideBottomBarAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivityB this$0;

    public HideBottomBarAction(MainActivityB $receiver) {
    
        super(0);
        this.this$0 = $receiver;
    
    }

    @Override
    public final Unit invoke() {
        LiToolbarBetaBinding toolbarBinding = this.this$0.getBinding().toolbar;
        View laLoading = toolbarBinding != null ? toolbarBinding.laLoading : null;
        if (laLoading != null) {
            laLoading.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
