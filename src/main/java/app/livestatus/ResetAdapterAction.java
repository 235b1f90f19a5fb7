/*
 * Action with no arguments that releases the media player held by the owning
 * RecoverMediaFragment's adapter.
 */
package app.livestatus;

import app.adapters.MediaRecoveryAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetAdapterAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecoverMediaFragment owner;

    public ResetAdapterAction(RecoverMediaFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        MediaRecoveryAdapter mediaRecoveryAdapter = this.owner.adapter;
        // Does nothing when the adapter is null. Unlike the app-type handler, it leaves
        // userInteracted unchanged.
        if (mediaRecoveryAdapter != null) {
            mediaRecoveryAdapter.releasePlayer();
        }
        return Unit.INSTANCE;
    }
}
