/*
 * Bound to a MainActivityB, each call updates one value on the activity's status view model and
 * one view in its toolbar. It does so without any branching and returns Unit.
 */
package app.statusui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class ResetNavigationAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivityB this$0;

    public ResetNavigationAction(MainActivityB $receiver) {
    
        super(0);
        this.this$0 = $receiver;
    
    }

    @Override
    public final Unit invoke() {
        // Sets interAdDismissed to true, then hides the toolbar loading view.
        // Neither binding is null-checked here.
        this.this$0.getStatusViewModel().interAdDismissed.setValue(true);
        this.this$0.getBinding().toolbar.laLoading.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
