/*
 * Reloads StatusViewerFragment's statuses on the main thread by posting loadStatuses through the
 * host activity.
 */
package app.statusui;

import android.content.Context;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UiRefreshLambda extends Lambda implements Function0 {
    public final StatusViewerFragment fragment;
    public UiRefreshLambda(StatusViewerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        StatusViewerFragment fragment = this.fragment;
        Context context = fragment.mContext;
        // mContext must be a MainActivityB or the cast fails; runOnUiThread runs the reload at
        // once when already on the UI thread and queues it otherwise.
        if (context != null) {
            ((MainActivityB) context).runOnUiThread(fragment::loadStatuses);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
