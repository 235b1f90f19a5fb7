/*
 * Span lookup that gives every grid position a span of one, so each item fills a single column.
 */
package app.livestatus;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
