/*
 * Makes the given SavedStatusesFragment run observeData again each time it is invoked. The
 * callback keeps no state of its own beyond the fragment reference.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadStatusesAction extends Lambda<Unit> implements Function0<Unit> {
    public final SavedStatusesFragment this$0;

    public ReloadStatusesAction(SavedStatusesFragment $receiver) {
    
        super(0);
        this.this$0 = $receiver;
    
    }

    @Override
    public final Unit invoke() {
        this.this$0.observeData();
        return Unit.INSTANCE;
    }
}
