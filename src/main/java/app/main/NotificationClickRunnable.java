/*
 * Runnable that reacts to a notification-driven launch of the main activity by moving the view
 * pager, switching the app type and firing callbacks stored as static fields in AppUiUtilsKt. The
 * three checks in run are independent, so one intent can trigger several of them; if both the
 * channel check and the source check pass, the pager ends on page 1. Each callback may be null and
 * is then skipped.
 */
package app.main;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import parcel.Analytics;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.AppUiUtilsKt;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both the activity and the intent must be non-null, even when the channel branch, the
        // only part that reads the intent, is not taken.
        Intrinsics.checkNotNullParameter(intent, "$it");
        // Only the exact channel name "default" selects this branch.
        if (channel != null && Intrinsics.areEqual(channel, "default")) {
            Analytics.logEvent(activity, "status_notification_click", "Status notification clicked");
            // Passing false to setCurrentItem jumps to page 0 without a smooth scroll.
            activity.getBinding().viewPager.setCurrentItem(0, false);
            // The fileType extra is compared ignoring case, so "JPG" matches jpg; a missing extra
            // or any other value, for example "png", falls through to "opus".
            if (StringsKt.equals(intent.getStringExtra("fileType"), "jpg", true)) {
                Function1<? super String, Unit> callback = AppUiUtilsKt.onErrorShown;
                if (callback != null) {
                    callback.invoke("jpg");
                }
            } else if (StringsKt.equals(intent.getStringExtra("fileType"), "mp4", true)) {
                Function1<? super String, Unit> callback = AppUiUtilsKt.onErrorShown;
                if (callback != null) {
                    callback.invoke("mp4");
                }
            } else {
                Function1<? super String, Unit> callback = AppUiUtilsKt.onErrorShown;
                if (callback != null) {
                    callback.invoke("opus");
                }
            }
        }
        // areEqual accepts a null source, which simply skips this branch.
        if (Intrinsics.areEqual(source, "fromDeletedMedia")) {
            Analytics.logEvent(activity, "deleted_media_notification_click", "Deleted Media notification clicked");
            activity.getBinding().viewPager.setCurrentItem(1, false);
            Function0<Unit> callback = AppUiUtilsKt.onShareStarted;
            if (callback != null) {
                callback.invoke();
            }
        }
        // onBillingRetry runs for any non-null package name, even one that matches none of the
        // three StatuesAppType constants; in that case the app type is left unchanged.
        if (packageName != null) {
            if (Intrinsics.areEqual(packageName, StatuesAppType.WHATSAPP.getPackageName())) {
                activity.switchAppType(StatuesAppType.WHATSAPP);
            } else if (Intrinsics.areEqual(packageName, StatuesAppType.BUSINESS_WA.getPackageName())) {
                activity.switchAppType(StatuesAppType.BUSINESS_WA);
            } else if (Intrinsics.areEqual(packageName, StatuesAppType.GB_WHATSAPP.getPackageName())) {
                activity.switchAppType(StatuesAppType.GB_WHATSAPP);
            }
            Function0<Unit> callback = AppUiUtilsKt.onBillingRetry;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
