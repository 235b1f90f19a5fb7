/*
 * Zero-argument callback that makes a SavedStatusesFragment reload its statuses on the UI thread
 * by passing loadStatuses to the hosting MainActivityA's runOnUiThread, so it may be invoked from
 * a background thread.
 */
package app.livestatus;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class ReloadOnUiAction extends Lambda<Unit> implements Function0<Unit> {
    public final SavedStatusesFragment fragment;

    public ReloadOnUiAction(SavedStatusesFragment savedStatusesFragment) {
        super(0);
        this.fragment = savedStatusesFragment;
    }

    @Override
    public final Unit invoke() {
        Context mContext = this.fragment.mContext;
        // mContext is a lateinit that must hold a MainActivityA; when unset it throws
        // UninitializedPropertyAccessException and no reload is queued.
        if (mContext != null) {
            ((MainActivityA) mContext).runOnUiThread(this.fragment::loadStatuses);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
