/*
 * Reads the activity's statusList and currentPosition at click time, so it acts on whatever status
 * the pager shows at that moment.
 */
package app.statusviewer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

/** Repost button of the viewer: the visible status, sent to its own messenger. */
public final class RepostClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final StatusViewerActivity activity;

    public RepostClickAction(StatusViewerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The event is logged even when no status is found below.
        Analytics.logEvent(activity, "status_repost_clicked");
        ArrayList<WhatsappStatusModel> list = activity.statusList;
        // A null list, or a position at or past the list's size, does nothing; for a list of 3,
        // position 3 is skipped.
        if (list != null && list.size() > activity.currentPosition) {
            WhatsappStatusModel model = list.get(activity.currentPosition);
            // shareWithPackage takes a list, so the single status is wrapped in a new one-element
            // list and sent to the package of its type.
            ArrayList<WhatsappStatusModel> models = new ArrayList<>();
            models.add(model);
            StatusViewerActivity.shareWithPackage(activity, models, model.getStatusType().getPackageName());
        }
        return Unit.INSTANCE;
    }
}
