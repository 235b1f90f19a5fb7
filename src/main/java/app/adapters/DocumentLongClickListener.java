/*
 * Long-press handler for document rows that passes the row's media item and its separator view to
 * the adapter's selectionLongClickListener, if one is set.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class DocumentLongClickListener
        implements View.OnLongClickListener {
    public final MediaRecoveryAdapter adapter;
    public final MediaEntity item;
    public final MediaRecoveryAdapter.DocumentViewHolder holder;

    public DocumentLongClickListener(
            MediaRecoveryAdapter mediaRecoveryAdapter,
            MediaEntity mediaEntity,
            MediaRecoveryAdapter.DocumentViewHolder documentViewHolder
    ) {
        super();
        adapter = mediaRecoveryAdapter;
        item = mediaEntity;
        holder = documentViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaRecoveryAdapter mediaRecoveryAdapter = adapter;
        MediaEntity mediaEntity = item;
        MediaRecoveryAdapter.DocumentViewHolder documentViewHolder = holder;
        // The captured adapter, item and holder are checked before use, so a null one fails with
        // an exception naming it before any callback runs.
        Intrinsics.checkNotNullParameter(mediaRecoveryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(mediaEntity, "$item");
        Intrinsics.checkNotNullParameter(documentViewHolder, "this$1");
        Function2 function2 = mediaRecoveryAdapter.selectionLongClickListener;
        if (function2 != null) {
            // For document rows the listener receives the separator view from the binding.
            View selectedView = documentViewHolder.binding.separator;
            Intrinsics.checkNotNullExpressionValue(selectedView, "binding.vSeletedViewDoc");
            function2.invoke(mediaEntity, selectedView);
        }
        // Returning true consumes the press whether or not a listener was present, so no ordinary
        // click follows it.
        return true;
    }
}
