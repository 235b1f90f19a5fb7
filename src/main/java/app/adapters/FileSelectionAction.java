/*
 * Zero-argument function that, when invoked, passes a PDF row's media item and selection overlay
 * to the adapter's selectionListener, and does nothing when that listener is null.
 */
package app.adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class FileSelectionAction
        extends Lambda<Unit>
        implements Function0<Unit> {
    public final MediaEntity item;
    public final MediaRecoveryAdapter.PdfViewHolder holder;
    public final MediaRecoveryAdapter adapter;

    public FileSelectionAction(
            MediaRecoveryAdapter mediaRecoveryAdapter,
            MediaEntity mediaEntity,
            MediaRecoveryAdapter.PdfViewHolder pdfViewHolder
    ) {
        // Arity 0, matching Function0.
        super(0);
        adapter = mediaRecoveryAdapter;
        item = mediaEntity;
        holder = pdfViewHolder;
    }

    @Override
    public final Unit invoke() {
        // Read on each invocation, so the listener current at call time receives the item, not the
        // one present at construction.
        Function2 function2 = adapter.selectionListener;
        if (function2 != null) {
            MediaEntity mediaEntity = item;
            View view = holder.binding.selectedView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.vSeletedViewDoc");
            function2.invoke(mediaEntity, view);
        }
        // Unit is returned whether or not a listener ran.
        return Unit.INSTANCE;
    }
}
