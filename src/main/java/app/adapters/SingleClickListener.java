/*
 * Handles a tap on a saved-status row and debounces repeat taps. An enabled view is disabled and
 * the given runnable is posted after delay milliseconds, while taps on a disabled view do nothing.
 * It logs an analytics event for WhatsApp or Business statuses and increments the holder's click
 * count. In select-all mode it reports the tap to the listener; otherwise it opens the status
 * viewer at the item's index among non-header items.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.livestatus.StatusItemListener;

import kotlin.jvm.internal.Intrinsics;

import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

import runnables.ClickEnableRunnable;

import app.utils.CoroutineUtils;

public final class SingleClickListener implements View.OnClickListener {
    public final View view;
    public final Runnable runnable;
    public final long delay;
    public final WhatsappStatusModel model;
    public final View itemView;
    public final StatusViewHolder holder;
    public final StatusAdapter fragment;
    public final StatusItemListener listener;
    public final int position;

    public SingleClickListener(View view, ClickEnableRunnable runnable, long delay, WhatsappStatusModel model, View itemView, StatusViewHolder holder, StatusAdapter fragment, StatusItemListener listener, int position) {
        this.view = view;
        this.runnable = runnable;
        this.delay = delay;
        this.model = model;
        this.itemView = itemView;
        this.holder = holder;
        this.fragment = fragment;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View it) {
        // Taps that arrive while the view is disabled fall through this check and have no effect
        // at all.
        if (this.view.isEnabled()) {
            this.view.setEnabled(false);
            // The runnable is posted on the same view that was just disabled, after delay
            // milliseconds.
            this.view.postDelayed(runnable, delay);
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Only the two WhatsApp types log an event; any other status type skips analytics.
            switch (this.model.getStatusType()) {
                case WHATSAPP:
                    Context context = this.itemView.getContext();
                    if (context != null) {
                        Analytics.logEvent(context, "whatsapp_saved_item_clicked");
                        break;
                    }
                    break;
                case BUSINESS_WA:
                    Context context2 = this.itemView.getContext();
                    if (context2 != null) {
                        Analytics.logEvent(context2, "business_saved_item_clicked");
                        break;
                    }
                    break;
            }
                // Counted before the mode check, so every accepted tap increments it in both
                // modes.
                this.holder.clickCount = this.holder.clickCount + 1;
            // In select-all mode the tap goes only to the listener and the viewer never opens; a
            // null listener makes it a no-op.
            if (this.fragment.selectAll) {
                StatusItemListener statusItemListener = this.listener;
                if (statusItemListener != null) {
                    statusItemListener.onStatusClicked(position, model);
                    return;
                }
                return;
            }
            // The viewer receives the model's index in getItemsWithoutHeaders(), not the adapter
            // position; indexOf returns -1 if the model is absent.
            int indexOf = this.fragment.getItemsWithoutHeaders().indexOf(this.model);
            Context contextT = this.itemView.getContext();
            Activity activity = null;
            // Only an Activity context can open the viewer; with any other context the tap ends
            // after being counted.
            if ((contextT instanceof Activity) != false) {
                activity = (contextT instanceof Activity) ? (Activity) contextT : null;
            }
            if (activity != null) {
                int clickCount = this.holder.clickCount;
                CoroutineUtils.openStatusViewer(activity, indexOf);
                return;
            }
            return;
        }
    }
}
