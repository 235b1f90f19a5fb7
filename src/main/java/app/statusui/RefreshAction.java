/*
 * Zero-argument callback that refreshes a StatusViewerFragment by calling its observeStatuses
 * method, returning Unit so it can serve as a Kotlin () -> Unit.
 */
package app.statusui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final StatusViewerFragment host;

    @Override
    public final Object invoke() {
        StatusViewerFragment fragment = this.host;
        int defaultIndex = StatusViewerFragment.DEFAULT_INDEX;
        fragment.observeStatuses();
        return Unit.INSTANCE;
    }

    public RefreshAction(StatusViewerFragment host) {
        super(0);
        this.host = host;
    }
}
