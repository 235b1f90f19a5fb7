/*
 * Click listener for one status item bound by StatusViewHolder2 in StatusAdapter. It ignores taps
 * while the item view is disabled. Otherwise it disables the view, schedules resetAction, and logs
 * an analytics event for WhatsApp or Business items. It then either opens the status viewer at the
 * item's index among non-header items, or, when the adapter's allSelected is set, passes the
 * position and model to the listener.
 */
package app.statusui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.Runnable;
import app.livestatus.StatusItemListener;
import app.utils.CoroutineUtils;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.jvm.internal.Intrinsics;

public final class StatusItemClickListener2 implements View.OnClickListener {
    public final StatusItemListener listener;
    public final WhatsappStatusModel model;
    public final int position;
    /**
     * The view that is disabled on each accepted tap and that posts the reset runnable.
     */
    public final View $itemView;
    public final Runnable $resetAction;
    public final View container;
    /**
     * Delay in milliseconds before resetAction is posted to run on itemView.
     */
    public final long delayMillis;
    public final StatusViewHolder2 owner;
    public final StatusAdapter source;

    public StatusItemClickListener2(View view, Runnable resetRunnable, long j, WhatsappStatusModel whatsappStatusModel, View view2, StatusViewHolder2 statusViewHolder2, StatusAdapter statusAdapter, StatusItemListener statusItemListener, int i) {
        this.$itemView = view;
        this.$resetAction = resetRunnable;
        this.delayMillis = j;
        this.model = whatsappStatusModel;
        this.container = view2;
        this.owner = statusViewHolder2;
        this.source = statusAdapter;
        this.listener = statusItemListener;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // A tap while itemView is disabled does nothing. An accepted tap disables the view and
        // posts resetAction after delayMillis.
        if (this.$itemView.isEnabled()) {
            this.$itemView.setEnabled(false);
            this.$itemView.postDelayed(this.$resetAction, this.delayMillis);
            Intrinsics.checkNotNullExpressionValue(view, "it");
            StatuesAppType statusType = this.model.getStatusType();
            // A null status type, or any type other than the two listed, skips analytics but still
            // goes on to open or forward the item.
            if (statusType != null) {
                switch (statusType) {
                    case WHATSAPP: {
                        Context context = this.container.getContext();
                        if (context != null) {
                            Analytics.logEvent(context, "whatsapp_saved_item_clicked");
                        }
                        break;
                    }
                    case BUSINESS_WA: {
                        Context context = this.container.getContext();
                        if (context != null) {
                            Analytics.logEvent(context, "business_saved_item_clicked");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            // The holder's position field is incremented on every accepted tap, before either
            // branch runs.
            this.owner.position++;
            if (!this.source.allSelected) {
                // The index counts only non-header items, and indexOf gives -1 for a model not in
                // that list. For example, with header, A, B, header, C, item C gets index 2.
                int indexOf = this.source.getItemsWithoutHeaders().indexOf(this.model);
                Context viewContext = this.container.getContext();
                Activity activity = null;
                // Only an Activity context opens the viewer; any other context type makes the tap
                // do nothing further.
                if (viewContext instanceof Activity) {
                    activity = (Activity) viewContext;
                }
                if (activity != null) {
                    int clickCount = this.owner.position;
                    CoroutineUtils.openStatusViewer(activity, indexOf);
                }
            } else {
                StatusItemListener statusItemListener = this.listener;
                // The position passed on is the adapter position captured when the listener was
                // built, not the non-header index.
                if (statusItemListener != null) {
                    statusItemListener.onStatusClicked(this.position, this.model);
                }
            }
        }
    }
}
