/*
 * Zero-argument function that, when invoked, passes a video row's media item and its selection
 * overlay view to the adapter's documentClickListener, and does nothing if that listener is null.
 */
package app.adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class ClipSelectionAction
        extends Lambda<Unit>
        implements Function0<Unit> {
    public final MediaEntity item;
    public final MediaRecoveryAdapter.VideoViewHolder holder;
    public final MediaRecoveryAdapter adapter;

    public ClipSelectionAction(
            MediaRecoveryAdapter mediaRecoveryAdapter,
            MediaEntity mediaEntity,
            MediaRecoveryAdapter.VideoViewHolder videoViewHolder
    ) {
        // The 0 is the function arity, matching Function0, whose invoke takes no arguments.
        super(0);
        adapter = mediaRecoveryAdapter;
        item = mediaEntity;
        holder = videoViewHolder;
    }

    @Override
    public final Unit invoke() {
        // The listener is read at call time, not at construction, so one assigned after binding
        // still receives the call.
        Function2 function2 = adapter.documentClickListener;
        if (function2 != null) {
            MediaEntity mediaEntity = item;
            View view = holder.binding.selectedView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.vSeletedView");
            function2.invoke(mediaEntity, view);
        }
        return Unit.INSTANCE;
    }
}
