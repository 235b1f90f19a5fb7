/*
 * Click handler for one status item of StatusAdapter. Each accepted tap disables the view, posts
 * enableRunnable after delayMs and logs an analytics event for the item's file type. It then
 * either opens the status viewer at this item's position or, in selection mode, forwards the tap
 * to the StatusItemListener. StatusAdapter builds a fresh instance on every bind, using the
 * holder's clickDelay as the delay.
 */
package app.livestatus;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.utils.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import parcel.Analytics;
import runnables.ClickEnableRunnable;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class ItemClickListener implements View.OnClickListener {
    public final View view;
    public final Runnable enableRunnable;
    public final long delayMs;
    public final WhatsappStatusModel model;
    public final View contextView;
    public final StatusViewHolder holder;
    public final StatusAdapter adapter;
    public final StatusItemListener listener;
    public final int position;

    /**
     * position is fixed when the row is bound; setData and setSelectionMode rebind all rows, which
     * gives each new listener the current index.
     */
    public ItemClickListener(View view, ClickEnableRunnable runnable, long delayMs, WhatsappStatusModel model, View contextView, StatusViewHolder holder, StatusAdapter adapter, StatusItemListener listener1, int position) {
        this.view = view;
        this.enableRunnable = runnable;
        this.delayMs = delayMs;
        this.model = model;
        this.contextView = contextView;
        this.holder = holder;
        this.adapter = adapter;
        this.listener = listener1;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Ignore repeated taps until the view is enabled again
        if (this.view.isEnabled()) {
            this.view.setEnabled(false);
            // Example with the holder's default 500 ms delay: a second tap 200 ms after the first
            // finds the view disabled and is ignored.
            this.view.postDelayed(this.enableRunnable, this.delayMs);
            Intrinsics.checkNotNullExpressionValue(view, "it");
            String fileType = this.model.getFileType();
            // Only the three known type strings log an event; a null or other type goes straight
            // to the click handling.
            if (fileType != null) {
                int hashCode = fileType.hashCode();
                if (hashCode != -376402512) {
                    if (hashCode != 1069342539) {
                        if (hashCode == 1406044816 && fileType.equals("IMAGE_VIEW_TYPE")) {
                            Context context = this.contextView.getContext();
                            if (context != null) {
                                Analytics.logEvent(context, "images_item_clicked");
                            }
                        }
                    } else if (fileType.equals("AUDIO_VIEW_TYPE")) {
                        Context context2 = this.contextView.getContext();
                        if (context2 != null) {
                            Analytics.logEvent(context2, "audios_item_clicked");
                        }
                    }
                } else if (fileType.equals("VIDEO_VIEW_TYPE")) {
                    Context context3 = this.contextView.getContext();
                    if (context3 != null) {
                        Analytics.logEvent(context3, "videos_item_clicked");
                    }
                }
            }
            // clickCount rises on every accepted tap, whichever branch follows.
            this.holder.clickCount++;
            // Outside selection mode, the adapter's statuses are first copied into the shared
            // StatusModelHolder.statusModels list and then the viewer opens at this position. When
            // the context is not an Activity, nothing opens.
            if (!this.adapter.isSelectionMode) {
                this.adapter.getDataWithoutAd();
                Context context4 = this.contextView.getContext();
                Activity activity = context4 instanceof Activity ? (Activity) context4 : null;
                if (activity != null) {
                    int clickCount = this.holder.clickCount;
                    CoroutineUtils.openStatusViewer(activity, this.position);
                }
                return;
            }
            // In selection mode the tap goes to the listener; when the listener is null the tap is
            // dropped.
            StatusItemListener statusItemListener = this.listener;
            if (statusItemListener != null) {
                statusItemListener.onStatusClicked(this.position, this.model);
            }
        }
    }
}
