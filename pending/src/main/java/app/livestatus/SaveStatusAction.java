package app.livestatus;

import android.content.Context;
import android.widget.ImageView;

import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

/**
 * Click handler for a status item's save icon. It receives the icon view and the status model that
 * the icon belongs to.
 */
public final class SaveStatusAction extends bc.k_2 implements ac.p_2 {
    public final StatusListFragment fragment;

    @Override
    public final Object h(Object obj, Object obj2) {
        ImageView imageView = (ImageView) obj;
        WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) obj2;
        bc.j_2.e(imageView, "downloadImg");
        bc.j_2.e(whatsappStatusModel, "waStatusModel");
        Context context = this.fragment.mContext;
        if (context == null) {
            bc.j_2.j("mContext");
            throw null;
        }
        // The event is logged before the icon changes and before the background save starts, so a
        // tap is recorded even if the save later fails.
        Analytics.logEvent(context, "status_saved");
        Context context2 = this.fragment.mContext;
        if (context2 == null) {
            bc.j_2.j("mContext");
            throw null;
        }
        // The saved icon appears at once, before the background save has finished.
        imageView.setImageDrawable(e0.a_2.c_2.b(context2, R.drawable.ic_saved_circle_icon));
        // Save the status file in the background.
        y9.b_2.P(ic.b0_2.a(ic.m0_2.b), null, new SaveStatusDownloadCoroutine(whatsappStatusModel, this.fragment, null), 3);
        return qb.j_2.a;
    }

    public SaveStatusAction(StatusListFragment statusListFragment) {
        super(2);
        this.fragment = statusListFragment;
    }
}
