/*
 * Long-press handler for PDF rows of MediaRecoveryAdapter that hands the row's media item and its
 * selection overlay to the adapter's selectionLongClickListener, the same callback document rows
 * use.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class FileLongClickListener
        implements View.OnLongClickListener {
    public final MediaRecoveryAdapter adapter;
    public final MediaEntity item;
    public final MediaRecoveryAdapter.PdfViewHolder holder;

    public FileLongClickListener(
            MediaRecoveryAdapter mediaRecoveryAdapter,
            MediaEntity mediaEntity,
            MediaRecoveryAdapter.PdfViewHolder pdfViewHolder
    ) {
        super();
        adapter = mediaRecoveryAdapter;
        item = mediaEntity;
        holder = pdfViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaRecoveryAdapter mediaRecoveryAdapter = adapter;
        MediaEntity mediaEntity = item;
        MediaRecoveryAdapter.PdfViewHolder pdfViewHolder = holder;
        // The captured adapter, item and holder are checked before the callback, so a missing
        // reference fails with its label instead of deeper inside the listener.
        Intrinsics.checkNotNullParameter(mediaRecoveryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(mediaEntity, "$item");
        Intrinsics.checkNotNullParameter(pdfViewHolder, "this$1");
        Function2 function2 = mediaRecoveryAdapter.selectionLongClickListener;
        if (function2 != null) {
            View selectedView = pdfViewHolder.binding.selectedView;
            Intrinsics.checkNotNullExpressionValue(selectedView, "binding.vSeletedViewDoc");
            function2.invoke(mediaEntity, selectedView);
        }
        // Consumes the press even without a listener, so the row's ordinary click does not also
        // fire.
        return true;
    }
}
