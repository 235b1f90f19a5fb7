/*
 * Full-screen callback for an interstitial that logs each event and sets AdConfig's closed and
 * showing flags, with fixed shown and dismissed actions and a caller-supplied onFailed. onFailed
 * runs both after a dismissal and after a failure to show, so the caller's follow-up happens
 * whichever way the ad ends.
 */
package app.ads;

import android.content.Context;

import app.statusviewer.ResumeAdFlowAction;
import app.statusviewer.ViewerNoOpAction;

import ads.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import parcel.Analytics;

public final class InterAdSimpleListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final Context context;
    public final Function0<Unit> onDismissed;
    public final Function0<Unit> onFailed;
    public final Function0<Unit> onShown;

    /**
     * onDismissed and onShown are always the fixed ViewerNoOpAction and ResumeAdFlowAction
     * instances, which is why onShown is invoked without a null check; onFailed may be null.
     */
    public InterAdSimpleListener(Context ctx, Function0<Unit> onFailed) {
        this.context = ctx;
        this.onDismissed = ViewerNoOpAction.INSTANCE;
        this.onFailed = onFailed;
        this.onShown = ResumeAdFlowAction.INSTANCE;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Analytics.logEvent(context, "inter_ad_dismiss");
        // The closed and showing flags are updated before any callback runs;
        // onAdShowedFullScreenContent() sets both the opposite way.
        AdConfig.setInterAdClosed(context, true);
        AdConfig.setInterAdShowing(context, false);
        if (onDismissed != null) this.onDismissed.invoke();
        // onFailed runs after onDismissed, once both flags are already updated.
        if (onFailed != null) {
            onFailed.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // Unlike dismissal, a failure to show leaves both AdConfig flags unchanged.
        Analytics.logEvent(context, "inter_ad_failed");
        if (onFailed != null) onFailed.invoke();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Analytics.logEvent(context, "inter_ad_shown");
        AdConfig.setInterAdShowing(context, true);
        AdConfig.setInterAdClosed(context, false);
        this.onShown.invoke();
    }

    @Override public void onAdClicked() {Analytics.logEvent(context, "inter_ad_clicked"); }
    @Override public void onAdImpression() {Analytics.logEvent(context, "inter_ad_impression"); }
}
