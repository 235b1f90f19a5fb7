/*
 * Zero-argument callback that calls setupObservers on the captured SavedStatusesFragment and
 * returns Unit; each invoke repeats that whole observer setup.
 */
package app.livestatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadLambda extends Lambda<Unit> implements Function0<Unit> {
    public final SavedStatusesFragment fragment;

    @Override
    public final Unit invoke() {
        SavedStatusesFragment fragment = this.fragment;
        fragment.setupObservers();
        return Unit.INSTANCE;
    }

    public ReloadLambda(SavedStatusesFragment savedStatusesFragment) {
        super(0);
        this.fragment = savedStatusesFragment;
    }
}
