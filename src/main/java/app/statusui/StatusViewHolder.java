/*
 * A RecyclerView holder that keeps the item's image binding, an index field and a click delay that
 * starts at 500 milliseconds. StatusLongClickListener sets that delay to zero on a long press.
 */
package app.statusui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseStatusImageBinding;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    public BaseStatusImageBinding binding;
    public long clickDelayMillis;
    public int index;

    public StatusViewHolder(BaseStatusImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickDelayMillis = 500L;
    }

    static {
        $stable = 0;
    }
}
