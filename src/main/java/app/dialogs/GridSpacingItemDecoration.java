/*
 * Sets per-item offsets for a grid list from each item's adapter position, using 3 columns and 16
 * pixels of spacing by default.
 */
package app.dialogs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount = 3;

    public int spacing = 16;
    public boolean includeEdge = false;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = -1;
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        if (childViewHolder != null) {
            RecyclerView owner$iv = recyclerView;
            if (owner$iv != null) {
                position = childViewHolder.getAbsoluteAdapterPosition();
            }
        }
        int anInt = position;
        int anInt2 = anInt % this.spanCount;
        // With edges, column c gets a left offset of spacing - c*spacing/spanCount and a right
        // offset of (c+1)*spacing/spanCount. For 3 columns and 16 pixels this gives left/right
        // pairs of 16/5, 11/10 and 6/16, so each inner gap adds up to 16.
        if (this.includeEdge) {
            rect.left = this.spacing - ((anInt2 * this.spacing) / this.spanCount);
            rect.right = ((anInt2 + 1) * this.spacing) / this.spanCount;

            if (anInt < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
        } else {
            rect.right = 3;
            if (anInt >= this.spanCount) {
                rect.top = 3;
            }
        }
    }
}
