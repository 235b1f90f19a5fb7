/*
 * Span lookup for the StatusViewerFragment grid: items whose view type is 2 fill 3 spans, and all
 * other items take 1.
 */
package app.statusui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StatusViewerFragment this$0;

    public GridSpanSizeLookup(StatusViewerFragment fragment) {
        this.this$0 = fragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int pos) {
        StatusAdapter statusAdapter = this.this$0.statusAdapter;
        boolean z = false;
        // A null adapter gives 1 span for every position.
        if (statusAdapter != null && statusAdapter.getItemViewType(pos) == 2) {
            z = true;
        }
        return z ? 3 : 1;
    }
}
