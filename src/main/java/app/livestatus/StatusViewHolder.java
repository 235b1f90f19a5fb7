/*
 * Row holder for StatusAdapter that keeps the row's binding and the per-row click state used by
 * ItemClickListener.
 */
package app.livestatus;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseStatusVideoBinding;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public int clickCount;
    public long clickDelay;
    public BaseStatusVideoBinding binding;

    public StatusViewHolder(BaseStatusVideoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Default tap debounce delay, in milliseconds.
        this.clickDelay = 500L;
    }
}
