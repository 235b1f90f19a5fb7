/*
 * Handles a deleted-media download request from RecoverMediaFragment. It logs an analytics event,
 * asks the host MainActivityB to reset its fragment views, then starts a CopyMediaCoroutine and
 * keeps its job on the fragment.
 */
package app.statusui;

import android.content.Context;

import java.util.ArrayList;

import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeletedMediaDownloadLambda extends Lambda implements Function0 {
    public final RecoverMediaFragment fragment;

    @Override
    public final Object invoke() {
        // getContext() returns null once the fragment is detached, and then only the logging is
        // skipped; the steps below rely on mContext instead.
        Context context = this.fragment.getContext();
        if (context != null) {
            Analytics.logEvent(context, "deleted_media_download");
        }
        RecoverMediaFragment recoverMediaFragment = this.fragment;
        recoverMediaFragment.getClass();
        ArrayList<MediaEntity> arrayList = new ArrayList<>();
        Context context2 = recoverMediaFragment.mContext;
        // mContext must be a MainActivityB or the cast throws ClassCastException; when it was
        // never set, the throw below ends the call.
        if (context2 != null) {
            ((MainActivityB) context2).resetFragmentViews();
            // A fresh empty list goes to the coroutine, and the job returned by launch overwrites
            // whatever pendingJob held before.
            recoverMediaFragment.pendingJob = CoroutineUtils.launch(Analytics.getLifecycleScope(recoverMediaFragment), null, new CopyMediaCoroutine(recoverMediaFragment, arrayList, null), 3);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public DeletedMediaDownloadLambda(RecoverMediaFragment RecoverMediaFragment) {
        super(0);
        this.fragment = RecoverMediaFragment;
    }
}
