/*
 * Holds the binding for one status row plus two mutable fields that click listeners change:
 * lastClickTime starts at 500 and clickCount at 0.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseStatusVideoBinding;

public final class StatusViewHolder extends RecyclerView.ViewHolder {

    public BaseStatusVideoBinding binding;
    public long lastClickTime = (long) 500;
    public int clickCount;

    public StatusViewHolder(BaseStatusVideoBinding baseStatusVideoBinding) {
        super(baseStatusVideoBinding.getRoot());
        this.binding = baseStatusVideoBinding;
    }
}
