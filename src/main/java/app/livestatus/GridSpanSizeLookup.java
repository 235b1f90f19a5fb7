/*
 * Sets column spans for the saved-status grid from the owner fragment's StatusAdapter, which it
 * reads again at each call.
 */
package app.livestatus;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.StatusAdapter;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SavedStatusesFragment owner;

    public GridSpanSizeLookup(SavedStatusesFragment savedStatusesFragment) {
        this.owner = savedStatusesFragment;
    }

    // Items of view type 2 take all three columns of the grid.
    @Override
    public final int getSpanSize(int position) {
        StatusAdapter statusAdapter = this.owner.statusAdapter;
        // Every other view type takes one span, and so does every position while statusAdapter is
        // null. For example, a type-2 item gives 3 and a type-0 item gives 1.
        return (statusAdapter != null && statusAdapter.getItemViewType(position) == 2) ? 3 : 1;
    }
}
