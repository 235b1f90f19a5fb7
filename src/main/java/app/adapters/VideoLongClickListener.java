/*
 * Long-press handler for video rows of MediaRecoveryAdapter that passes the row's media item and
 * selection overlay to the adapter's pdfClickListener, if one is set, and always consumes the
 * press.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class VideoLongClickListener
        implements View.OnLongClickListener {
    public final MediaRecoveryAdapter adapter;
    public final MediaEntity item;
    public final MediaRecoveryAdapter.VideoViewHolder holder;

    public VideoLongClickListener(
            MediaRecoveryAdapter mediaRecoveryAdapter,
            MediaEntity mediaEntity,
            MediaRecoveryAdapter.VideoViewHolder videoViewHolder
    ) {
        super();
        adapter = mediaRecoveryAdapter;
        item = mediaEntity;
        holder = videoViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaRecoveryAdapter mediaRecoveryAdapter = adapter;
        MediaEntity mediaEntity = item;
        MediaRecoveryAdapter.VideoViewHolder videoViewHolder = holder;
        // The captured adapter, item and holder are null-checked before use, so a missing
        // reference fails with its label before the callback.
        Intrinsics.checkNotNullParameter(mediaRecoveryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(mediaEntity, "$item");
        Intrinsics.checkNotNullParameter(videoViewHolder, "this$1");
        // Read when the press happens, so the listener assigned at that moment is the one called.
        Function2 function2 = mediaRecoveryAdapter.pdfClickListener;
        if (function2 != null) {
            View selectedView = videoViewHolder.binding.selectedView;
            Intrinsics.checkNotNullExpressionValue(selectedView, "binding.vSeletedView");
            function2.invoke(mediaEntity, selectedView);
        }
        return true;
    }
}
