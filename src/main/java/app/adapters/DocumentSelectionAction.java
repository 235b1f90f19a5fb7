/*
 * Zero-argument function that, when invoked, forwards a document row's media item and separator
 * view to the adapter's selectionListener, or does nothing when that listener is null.
 */
package app.adapters;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class DocumentSelectionAction
        extends Lambda<Unit>
        implements Function0<Unit> {
    public final MediaEntity item;
    public final MediaRecoveryAdapter.DocumentViewHolder holder;
    public final MediaRecoveryAdapter adapter;

    public DocumentSelectionAction(
            MediaRecoveryAdapter mediaRecoveryAdapter,
            MediaEntity mediaEntity,
            MediaRecoveryAdapter.DocumentViewHolder documentViewHolder
    ) {
        // Arity 0, as required by the Function0 contract.
        super(0);
        adapter = mediaRecoveryAdapter;
        item = mediaEntity;
        holder = documentViewHolder;
    }

    @Override
    public final Unit invoke() {
        // The listener is looked up on each call, so replacing it on the adapter takes effect
        // without rebuilding this object.
        Function2 function2 = adapter.selectionListener;
        if (function2 != null) {
            MediaEntity mediaEntity = item;
            View view = holder.binding.separator;
            Intrinsics.checkNotNullExpressionValue(view, "binding.vSeletedViewDoc");
            function2.invoke(mediaEntity, view);
        }
        // Unit is returned either way, so the caller gets no sign whether a listener ran.
        return Unit.INSTANCE;
    }
}
