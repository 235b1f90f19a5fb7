package app.main;

import functional.a_2;
import functional.l_2;

import analytics.Analytics;

import android.content.Intent;

import bc.j_2;

import app.dialogs.AppUiUtilsKt;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

/**
 * Carries the notification's channel, source and package together with the launching intent, so
 * run() can replay the click on the activity.
 */
public final class NotificationClickRunnable implements Runnable {
    public final MainActivityA activity;
    public final String channel;
    public final String packageName;
    public final String source;
    public final Intent intent;

    public NotificationClickRunnable(String channel, String source, MainActivityA activity, String packageName, Intent intent) {
        this.channel = channel;
        this.source = source;
        this.activity = activity;
        this.packageName = packageName;
        this.intent = intent;
    }

    @Override
    public final void run() {
        String channel = this.channel;
        String source = this.source;
        MainActivityA activity = this.activity;
        String packageName = this.packageName;
        Intent intent = this.intent;
        int i = MainActivityA.initialPosition;
        j_2.e(activity, "this$0");
        j_2.e(intent, "$it");
        // Only the "default" channel counts as a status notification; a null channel skips this
        // block.
        if (channel != null && j_2.a(channel, "default")) {
            Analytics.logEvent(activity, "status_notification_click", "Status notification clicked");
            // false jumps straight to page 0 without the scroll animation.
            activity.getBinding().viewPager.setCurrentItem(0, false);
            if (hc.l_2.z0(intent.getStringExtra("fileType"), "jpg")) {
                // These callbacks are static and may be unset; a null one is simply skipped.
                l_2<? super String, qb.j_2> callback = AppUiUtilsKt.onErrorShown;
                if (callback != null) {
                    callback.d("jpg");
                }
            } else if (hc.l_2.z0(intent.getStringExtra("fileType"), "mp4")) {
                l_2<? super String, qb.j_2> callback = AppUiUtilsKt.onErrorShown;
                if (callback != null) {
                    callback.d("mp4");
                }
            } else {
                // Any fileType matched by neither check above, including a missing extra, reports
                // "opus".
                l_2<? super String, qb.j_2> callback = AppUiUtilsKt.onErrorShown;
                if (callback != null) {
                    callback.d("opus");
                }
            }
        }
        // Checked separately from the channel block, so one intent can switch pages twice; page 1,
        // set here, wins.
        if (j_2.a(source, "fromDeletedMedia")) {
            Analytics.logEvent(activity, "deleted_media_notification_click", "Deleted Media notification clicked");
            activity.getBinding().viewPager.setCurrentItem(1, false);
            a_2<qb.j_2> callback = AppUiUtilsKt.onShareStarted;
            if (callback != null) {
                callback.a();
            }
        }
        // Any non-null package fires onBillingRetry, even one matching none of the three app
        // types.
        if (packageName != null) {
            if (j_2.a(packageName, StatuesAppType.WHATSAPP.getPackageName())) {
                activity.switchAppType(StatuesAppType.WHATSAPP);
            } else if (j_2.a(packageName, StatuesAppType.BUSINESS_WA.getPackageName())) {
                activity.switchAppType(StatuesAppType.BUSINESS_WA);
            } else if (j_2.a(packageName, StatuesAppType.GB_WHATSAPP.getPackageName())) {
                activity.switchAppType(StatuesAppType.GB_WHATSAPP);
            }
            a_2<qb.j_2> callback = AppUiUtilsKt.onBillingRetry;
            if (callback != null) {
                callback.a();
            }
        }
    }
}
