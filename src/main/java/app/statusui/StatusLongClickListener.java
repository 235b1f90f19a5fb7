/*
 * On a long press of a status item, drops the holder's clickDelayMillis to zero and forwards the
 * captured adapter position to the listener's onItemAction. With no listener, only the delay is
 * changed.
 */
package app.statusui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.livestatus.StatusItemListener;

public final class StatusLongClickListener implements View.OnLongClickListener {
    public final StatusViewHolder holder;
    public final StatusItemListener listener;
    public final int position;

    public StatusLongClickListener(StatusViewHolder statusViewHolder, StatusItemListener statusItemListener, int i) {
        this.holder = statusViewHolder;
        this.listener = statusItemListener;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        StatusViewHolder statusViewHolder = this.holder;
        StatusItemListener statusItemListener = this.listener;
        int i = this.position;
        // The holder is null-checked, under the label this$0, before its field is written.
        Intrinsics.checkNotNullParameter(statusViewHolder, "this$0");
        statusViewHolder.clickDelayMillis = 0L;
        if (statusItemListener != null) {
            statusItemListener.onItemAction(i);
        }
        // Returning false leaves the long press unconsumed, so the view can still perform its
        // normal click when the touch is released.
        return false;
    }
}
