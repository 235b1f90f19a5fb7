/*
 * A zero-argument callback that acts only when the activity's isBusinessInstalled flag is set. In
 * that case it asks the activity's status view model to clear its selection for the BUSINESS_WA
 * app type, passing null as the second argument. Otherwise it does nothing, and it returns Unit
 * either way.
 */
package app.statusui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class ClearBusinessSelectionAction extends Lambda implements Function0 {
    public final MainActivityB activity;

    public ClearBusinessSelectionAction(MainActivityB activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (this.activity.isBusinessInstalled) {
            this.activity.getStatusViewModel().clearSelection(StatuesAppType.BUSINESS_WA, null);
        }
        return Unit.INSTANCE;
    }
}
