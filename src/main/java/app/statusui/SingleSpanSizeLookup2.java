/*
 * Grid span lookup that gives every position a span of 1, so each item fills exactly one grid
 * cell.
 */
package app.statusui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
