/*
 * Zero-argument callback for a MediaListFragment. When run, it logs the deleted_media_download
 * analytics event and asks the hosting MainActivityA to restore its view pager. It then starts a
 * CopyMediaCoroutine in the fragment's coroutine scope and keeps the job in fragment.copyJob.
 */
package app.livestatus;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class DeleteMediaAction extends Lambda<Unit> implements Function0<Unit> {
    public final MediaListFragment fragment;

    public DeleteMediaAction(MediaListFragment mediaListFragment) {
        super(0);
        this.fragment = mediaListFragment;
    }

    @Override
    public final Unit invoke() {
        Context context = this.fragment.getContext();
        // A detached fragment has no context, so only the analytics event is skipped; the rest
        // still runs.
        if (context != null) {
            Analytics.logEvent(context, "deleted_media_download");
        }
        MediaListFragment fragment = this.fragment;
        ArrayList<MediaEntity> list = new ArrayList<>();
        Context mContext = fragment.mContext;
        // mContext is a lateinit. When unset it throws UninitializedPropertyAccessException before
        // the view pager or coroutine is touched, and it must hold a MainActivityA or the cast
        // fails.
        if (mContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        ((MainActivityA) mContext).restoreViewPager();
        // The coroutine receives a new, empty list.
        fragment.copyJob = CoroutineUtils.launchCoroutine(Analytics.getCoroutineScope(fragment), null, new CopyMediaCoroutine(fragment, list, null), 3);
        return Unit.INSTANCE;
    }
}
