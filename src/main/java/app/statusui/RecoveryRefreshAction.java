/*
 * Reloads the status viewer fragment's statuses by posting its loadStatuses method to the UI
 * thread through the fragment's stored context. That context must be a MainActivityB; a different
 * Context type makes the cast throw ClassCastException.
 */
package app.statusui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class RecoveryRefreshAction extends Lambda implements Function0 {
    public final StatusViewerFragment host;
    public RecoveryRefreshAction(StatusViewerFragment statusViewerFragment) {
        super(0);
        this.host = statusViewerFragment;
    }

    @Override
    public final Object invoke() {
        Context playerCoroutine = host.context;
        if (playerCoroutine != null) {
            ((MainActivityB) playerCoroutine).runOnUiThread(host::loadStatuses);
            return Unit.INSTANCE;
        }
        // A null context means the fragment's context was never set, so the exception names
        // "mContext" instead of failing later.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
