/*
 * Handles a long press on a status row for one of three view holder types, chosen by kind. Each
 * case sets that holder's timing field to 0 and then, if a listener is present, reports the
 * position through onItemAction. It returns false, so Android treats the long press as not
 * consumed.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.livestatus.StatusItemListener;
import app.statusui.StatusViewHolder2;

public final class LongClickListener implements View.OnLongClickListener {
    /**
     * 0 means this package's StatusViewHolder, 1 the livestatus StatusViewHolder, and anything
     * else StatusViewHolder2; a mismatched holder throws ClassCastException.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final StatusItemListener listener;
    public final int position;

    public LongClickListener(RecyclerView.ViewHolder holder, StatusItemListener listener, int position, int i) {
        kind = i;
        this.holder = holder;
        this.listener = listener;
        // The position is fixed when the listener is built, so it is the adapter position at bind
        // time.
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // kind selects which view holder type this listener was created for
        switch (kind){
            case 0:
                StatusViewHolder statusViewHolder =
                        (StatusViewHolder) holder;
                statusViewHolder.lastClickTime = 0;
                if(listener != null){
                    listener.onItemAction(position);
                }
                break;
            case 1:
                app.livestatus.StatusViewHolder statusViewHolderWA = (app.livestatus.StatusViewHolder) holder;
                int viewType = app.livestatus.StatusViewHolder.DEFAULT_VIEW_TYPE;
                statusViewHolderWA.clickDelay = 0;
                if(listener != null){
                    listener.onItemAction(position);
                }
                break;
            default:
                StatusViewHolder2 statusViewHolder2 = (StatusViewHolder2) holder;
                int defaultViewType = StatusViewHolder2.DEFAULT_TYPE;
                statusViewHolder2.debounceMillis = 0;
                if(listener != null){
                    listener.onItemAction(position);
                }
        }

        // Returning false leaves the long press unconsumed in every case, including when no
        // listener is set.
        return false;
    }
}
