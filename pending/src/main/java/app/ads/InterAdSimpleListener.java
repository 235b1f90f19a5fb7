package app.ads;

import android.content.Context;

import app.statusviewer.ResumeAdFlowAction;
import app.statusviewer.ViewerNoOpAction;

import config.AdConfig;

import parcel.Analytics;

/**
 * Listener with fixed dismiss and shown actions. onFailed runs after a dismissal as well as after
 * a show failure, so the caller continues either way.
 */
public final class InterAdSimpleListener extends android.support.v4.media.a_2 {
    public final Context context;
    public final ac.a_2<qb.j_2> onDismissed;
    public final ac.a_2<qb.j_2> onFailed;
    public final ac.a_2<qb.j_2> onShown;

    public InterAdSimpleListener(Context ctx, ac.a_2<qb.j_2> onFailed) {
        this.context = ctx;
        this.onDismissed = ViewerNoOpAction.INSTANCE;
        this.onFailed = onFailed;
        this.onShown = ResumeAdFlowAction.INSTANCE;
    }

    @Override
    public void e() {
        Analytics.logEvent(context, "inter_ad_dismiss");
        // The closed and showing flags are updated before any callback runs; j() sets both the
        // opposite way.
        AdConfig.setInterAdClosed(context, true);
        AdConfig.setInterAdShowing(context, false);
        if (onDismissed != null) this.onDismissed.a();
        if (onFailed != null) {
            onFailed.a();
        }
    }

    @Override
    public void g(g7.a_2 adError) {
        Analytics.logEvent(context, "inter_ad_failed");
        if (onFailed != null) onFailed.a();
    }

    @Override
    public void j() {
        Analytics.logEvent(context, "inter_ad_shown");
        AdConfig.setInterAdShowing(context, true);
        AdConfig.setInterAdClosed(context, false);
        // onShown is not null-checked because the constructor always assigns it.
        this.onShown.a();
    }

    @Override public void d() {Analytics.logEvent(context, "inter_ad_clicked"); }
    @Override public void h() {Analytics.logEvent(context, "inter_ad_impression"); }
}
