/*
 * Click handler for one status item in StatusListAdapter. Each accepted click disables the source
 * view for a delay and logs an analytics event chosen by the status type and file type. It then
 * either opens StatusViewerActivity at the item's position or, while the adapter is in selection
 * mode, passes the item to the StatusItemListener.
 */
package app.statusui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.livestatus.StatusItemListener;
import runnables.ClickEnableRunnable;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.jvm.internal.Intrinsics;

public final class StatusItemClickListener implements View.OnClickListener {
    /**
     * The view whose enabled state throttles clicks; reenableAction is posted on it after
     * delayMillis.
     */
    public final View view;
    public final Runnable reenableAction;
    public final long delayMillis;
    public final WhatsappStatusModel statusModel;
    /**
     * Supplies the Context for analytics and the Activity that starts the viewer.
     */
    public final View anchorView;
    public final StatusViewHolder viewHolder;
    public final StatusListAdapter adapter;
    public final StatusItemListener listener;
    /**
     * Adapter position of the item, sent as the itemPosition extra or passed to the listener.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        // Ignore repeated taps until the delayed action enables the view again
        if (this.view.isEnabled()) {
            // Example: with delayMillis = 500, a tap at 0 ms disables the view, and taps that come
            // before reenableAction runs about 500 ms later find it disabled and do nothing.
            this.view.setEnabled(false);
            this.view.postDelayed(reenableAction, delayMillis);
            // The clicked view passed in is only null-checked; the throttling uses the field view.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            switch (statusModel.getStatusType()) {
                case WHATSAPP:
                    String fileType = statusModel.getFileType();
                    if (fileType != null) {
                        // Each hash case re-checks with equals, so only the exact VIDEO_VIEW_TYPE,
                        // AUDIO_VIEW_TYPE and IMAGE_VIEW_TYPE strings log an event; any other file
                        // type, a null file type or a null context logs nothing.
                        switch (fileType.hashCode()) {
                            case -376402512:
                                if (fileType.equals("VIDEO_VIEW_TYPE")) {
                                    Context context = anchorView.getContext();
                                    if (context != null) {
                                        Analytics.logEvent(context, "whatsapp_videos_item_clicked");
                                        break;
                                    }
                                }
                                break;
                            case 1069342539:
                                if (fileType.equals("AUDIO_VIEW_TYPE")) {
                                    Context context2 = anchorView.getContext();
                                    if (context2 != null) {
                                        Analytics.logEvent(context2, "whatsapp_audios_item_clicked");
                                        break;
                                    }
                                }
                                break;
                            case 1406044816:
                                if (fileType.equals("IMAGE_VIEW_TYPE")) {
                                    Context context3 = anchorView.getContext();
                                    if (context3 != null) {
                                        Analytics.logEvent(context3, "whatsapp_images_item_clicked");
                                        break;
                                    }
                                }
                                break;
                        }
                    }
                    break;
                // Same mapping with business_ event names; every other status type skips logging.
                case BUSINESS_WA:
                    String fileType2 = statusModel.getFileType();
                    if (fileType2 != null) {
                        switch (fileType2.hashCode()) {
                            case -376402512:
                                if (fileType2.equals("VIDEO_VIEW_TYPE")) {
                                    Context context4 = anchorView.getContext();
                                    if (context4 != null) {
                                        Analytics.logEvent(context4, "business_videos_item_clicked");
                                        break;
                                    }
                                }
                                break;
                            case 1069342539:
                                if (fileType2.equals("AUDIO_VIEW_TYPE")) {
                                    Context context5 = anchorView.getContext();
                                    if (context5 != null) {
                                        Analytics.logEvent(context5, "business_audios_item_clicked");
                                        break;
                                    }
                                }
                                break;
                            case 1406044816:
                                if (fileType2.equals("IMAGE_VIEW_TYPE")) {
                                    Context context6 = anchorView.getContext();
                                    if (context6 != null) {
                                        Analytics.logEvent(context6, "business_images_item_clicked");
                                        break;
                                    }
                                }
                                break;
                        }
                    }
                default:
                    break;
            }
            // The holder's index goes up on every accepted click, in both modes.
            int incrementAndGet = viewHolder.index + 1;
            viewHolder.index = incrementAndGet;
            if (!adapter.selectionMode) {
                adapter.getDataWithoutAd();
                Context ctx = anchorView.getContext();
                // The viewer starts only when the anchor's context is an Activity; any other
                // context ends the click here without opening anything.
                Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
                if (activity != null) {
                    int i = position;
                    int index = viewHolder.index;
                    Intent intent = new Intent(activity, StatusViewerActivity.class);
                    intent.putExtra("itemPosition", i);
                    intent.putExtra("fromList", true);
                    // The viewer's result comes back to that activity's onActivityResult under
                    // request code 6666.
                    activity.startActivityForResult(intent, 6666);
                    return;
                }
                return;
            }
            StatusItemListener listener = this.listener;
            // With no listener set, a click in selection mode only does the throttling and the
            // logging.
            if (listener != null) {
                listener.onStatusClicked(position, statusModel);
            }
        }
    }

    /**
     * p22 is the ClickEnableRunnable stored as reenableAction.
     */
    public StatusItemClickListener(View view, ClickEnableRunnable p22, long j, WhatsappStatusModel whatsappStatusModel, View view2, StatusViewHolder statusViewHolder, StatusListAdapter statusListAdapter, StatusItemListener statusItemListener, int i) {
        this.view = view;
        this.reenableAction = p22;
        this.delayMillis = j;
        this.statusModel = whatsappStatusModel;
        this.anchorView = view2;
        this.viewHolder = statusViewHolder;
        this.adapter = statusListAdapter;
        this.listener = statusItemListener;
        this.position = i;
    }
}
