/*
 * Callback that receives a StatuesAppType, stores it as the owning RecoverMediaFragment's
 * statusType, has the fragment observe a type, and then resets the adapter's player state. When
 * the global AppUiUtilsKt.appType is set, it is observed instead of the value just received.
 */
package app.livestatus;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import functional.UnaryFunction;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import app.adapters.MediaRecoveryAdapter;
import app.dialogs.AppUiUtilsKt;

public final class AppTypeSelectedAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final RecoverMediaFragment owner;

    public AppTypeSelectedAction(RecoverMediaFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object obj) {
        StatuesAppType it = (StatuesAppType) obj;
        RecoverMediaFragment recoverMediaFragment = this.owner;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        recoverMediaFragment.statusType = it;
        StatuesAppType statuesAppType = AppUiUtilsKt.appType;
        // unit only records whether the global branch ran. When appType is null, the fragment
        // observes the statusType stored above, so that store has to happen first.
        Unit unit = null;
        if (statuesAppType != null) {
            this.owner.observeStatusType(statuesAppType);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            RecoverMediaFragment recoverMediaFragment2 = this.owner;
            recoverMediaFragment2.observeStatusType(recoverMediaFragment2.statusType);
        }
        // A null adapter skips the reset. Otherwise releasePlayer runs before userInteracted is
        // cleared.
        MediaRecoveryAdapter mediaRecoveryAdapter = this.owner.adapter;
        if (mediaRecoveryAdapter != null) {
            mediaRecoveryAdapter.releasePlayer();
            mediaRecoveryAdapter.userInteracted = false;
        }
        return Unit.INSTANCE;
    }
}
