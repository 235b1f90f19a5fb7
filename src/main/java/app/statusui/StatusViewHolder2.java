/*
 * RecyclerView holder that keeps a status image binding together with a position and a debounce
 * interval.
 */
package app.statusui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseStatusImageBinding;

public final class StatusViewHolder2 extends RecyclerView.ViewHolder {
    public int position;
    public long debounceMillis;

    public BaseStatusImageBinding binding;

    public StatusViewHolder2(BaseStatusImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // 500 ms is the starting interval; position stays 0 until someone assigns it.
        debounceMillis = 500L;
    }

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }
}
