/*
 * Zero-argument function that, when invoked, passes an image row's media item and selection
 * overlay to the adapter's imageClickListener, or does nothing if that listener is null.
 */
package app.adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class VideoSelectionAction
        extends Lambda<Unit>
        implements Function0<Unit> {
    public final MediaRecoveryAdapter adapter;
    public final MediaEntity item;
    /**
     * Being an ImageViewHolder, the holder supplies the overlay from an image row's binding.
     */
    public final MediaRecoveryAdapter.ImageViewHolder holder;

    public VideoSelectionAction(
            MediaRecoveryAdapter mediaRecoveryAdapter,
            MediaEntity mediaEntity,
            MediaRecoveryAdapter.ImageViewHolder imageViewHolder
    ) {
        // Arity 0, matching Function0, whose invoke takes no arguments.
        super(0);
        adapter = mediaRecoveryAdapter;
        item = mediaEntity;
        holder = imageViewHolder;
    }

    @Override
    public final Unit invoke() {
        // Looked up on each call, so the listener current at invocation time is the one used.
        Function2 function2 = adapter.imageClickListener;
        if (function2 != null) {
            MediaEntity mediaEntity = item;
            View selectedView = holder.binding.selectedView;
            Intrinsics.checkNotNullExpressionValue(selectedView, "binding.vSeletedView");
            function2.invoke(mediaEntity, selectedView);
        }
        return Unit.INSTANCE;
    }
}
