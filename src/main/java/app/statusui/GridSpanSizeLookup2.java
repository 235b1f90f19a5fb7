/*
 * Span-size lookup for a GridLayoutManager over SavedStatusesFragment's list. It reads
 * host.adapter on each call, so it follows the current adapter.
 */
package app.statusui;

import androidx.recyclerview.widget.GridLayoutManager;

// Items of view type 2 take 3 spans, all others 1
public final class GridSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final SavedStatusesFragment host;

    public GridSpanSizeLookup2(SavedStatusesFragment host) {
        this.host = host;
    }

    @Override
    public int getSpanSize(int position) {
        StatusAdapter adapter = host.adapter;
        // While the adapter is null, every position gets 1 span.
        boolean isAd = adapter != null && adapter.getItemViewType(position) == 2;
        return isAd ? 3 : 1;
    }
}
