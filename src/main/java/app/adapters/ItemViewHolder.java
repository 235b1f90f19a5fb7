/*
 * Keeps a TitleBaseBinding and uses its root view as the holder's itemView.
 */
package app.adapters;

import app.ui.binding.TitleBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder
        extends RecyclerView.ViewHolder {
    public TitleBaseBinding binding;

    public ItemViewHolder(TitleBaseBinding titleBaseBinding) {
        super(titleBaseBinding.getRoot());
        binding = titleBaseBinding;
    }
}
