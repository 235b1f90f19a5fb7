/*
 * Handles a notification tap on the main activity after the values it needs have been captured
 * into this Runnable. A "default" action switches the home ViewPager to the tab of the notifying
 * app and passes the file kind ("jpg", "mp4" or "opus") to that tab's shared callback. A
 * "fromDeletedMedia" source moves to the deleted-media tab and fires onShareFinished. Finally the
 * activity's selected app type is set from the package name. The action and source checks are
 * independent, so one intent can run both blocks.
 */
package app.statusui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import androidx.viewpager.widget.ViewPager;
import kotlin.text.StringsKt;
import functional.UnaryFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class NotificationIntentHandler implements Runnable {
    public final String action;
    public final String source;
    public final MainActivityB activity;
    public final String packageName;
    public final Intent intent;

    public NotificationIntentHandler(String string, String string2, MainActivityB mainActivityb, String string3, Intent intent) {
        this.action = string;
        this.source = string2;
        this.activity = mainActivityb;
        this.packageName = string3;
        this.intent = intent;
    }

    @Override
    public final void run() {
        String action = this.action;
        final String source = this.source;
        final MainActivityB activity = this.activity;
        String packageName = this.packageName;
        final Intent intent = this.intent;
        final int n = MainActivityB.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(intent, "$intents");
        // areEqual is null-safe, so any action other than exactly "default" skips the whole tab
        // and file-kind handling.
        if (action != null && Intrinsics.areEqual(action, "default")) {
            Analytics.logEvent(activity, "status_notification_click", "Status notification clicked");
            if (packageName != null) {
                final ViewPager viewpagerHomeTab = activity.getBinding().viewPager;
                // WhatsApp statuses live on tab 0; the file kind goes to
                // AppUiUtilsKt.onErrorShown, while the business branch below uses
                // StatusActions.pagerSwitchHandler instead.
                if (Intrinsics.areEqual(packageName, StatuesAppType.WHATSAPP.getPackageName())) {
                    viewpagerHomeTab.setCurrentItem(0, false);
                    // The match is case-insensitive and substring-based, so "IMG.JPG" counts as
                    // "jpg"; any fileType containing neither "jpg" nor "mp4" is reported as
                    // "opus".
                    if (StringsKt.contains(intent.getStringExtra("fileType"), "jpg", true)) {
                        Function1 unaryFunction = AppUiUtilsKt.onErrorShown;
                        if (unaryFunction != null) {
                            unaryFunction.invoke("jpg");
                        }
                    } else if (StringsKt.contains(intent.getStringExtra("fileType"), "mp4", true)) {
                        Function1 unaryFunction = AppUiUtilsKt.onErrorShown;
                        if (unaryFunction != null) {
                            unaryFunction.invoke("mp4");
                        }
                    } else {
                        Function1 unaryFunction = AppUiUtilsKt.onErrorShown;
                        if (unaryFunction != null) {
                            unaryFunction.invoke("opus");
                        }
                    }
                    // onAdLoaded is fired only for the WhatsApp package, not for the business one.
                    Function0 function0 = AppUiUtilsKt.onAdLoaded;
                    if (function0 != null) {
                        function0.invoke();
                    }
                } else if (Intrinsics.areEqual(packageName, StatuesAppType.BUSINESS_WA.getPackageName())) {
                    viewpagerHomeTab.setCurrentItem(1, false);
                    if (StringsKt.contains(intent.getStringExtra("fileType"), "jpg", true)) {
                        Function1 unaryFunction = StatusActions.pagerSwitchHandler;
                        if (unaryFunction != null) {
                            unaryFunction.invoke("jpg");
                        }
                    } else {
                        if (StringsKt.contains(intent.getStringExtra("fileType"), "mp4", true)) {
                            Function1 unaryFunction = StatusActions.pagerSwitchHandler;
                            if (unaryFunction != null) {
                                unaryFunction.invoke("mp4");
                            }
                        } else {
                            Function1 unaryFunction = StatusActions.pagerSwitchHandler;
                            if (unaryFunction != null) {
                                unaryFunction.invoke("opus");
                            }
                        }
                    }
                }
            }
            Log.d("StatusViewerActivity", "onNewIntent: oncraete");
        }
        // This runs even when the "default" block above also ran, so the later setCurrentItem call
        // wins.
        if (Intrinsics.areEqual(source, "fromDeletedMedia")) {
            Analytics.logEvent(activity, "deleted_media_notification_click", "Deleted Media notification clicked");
            ViewPager tabLayout2 = activity.getBinding().viewPager;
            // When the business tab is shown it holds index 1, which pushes
            // this tab to index 2.
            if (activity.getBinding().businessTab.getVisibility() == View.VISIBLE) {
                tabLayout2.setCurrentItem(2, false);
            } else {
                tabLayout2.setCurrentItem(1, false);
            }
            Log.d("StatusViewerActivity", "onNewIntent: oncraete");
            // onShareFinished is read from the shared static at tap time; when nothing has set it,
            // the call is skipped.
            final Function0 function0 = AppUiUtilsKt.onShareFinished;
            if (function0 != null) {
                function0.invoke();
            }
        }
        // The app type is chosen from the three known packages in order; an unknown package leaves
        // the current selection as it is.
        if (packageName != null) {
            final StatuesAppType whatsapp = StatuesAppType.WHATSAPP;
            if (Intrinsics.areEqual(packageName, whatsapp.getPackageName())) {
                activity.selectAppType(whatsapp);
            } else {
                final StatuesAppType biz_WA = StatuesAppType.BUSINESS_WA;
                if (Intrinsics.areEqual(packageName, biz_WA.getPackageName())) {
                    activity.selectAppType(biz_WA);
                } else {
                    final StatuesAppType gb_WHATSAPP = StatuesAppType.GB_WHATSAPP;
                    if (Intrinsics.areEqual(packageName, gb_WHATSAPP.getPackageName())) {
                        activity.selectAppType(gb_WHATSAPP);
                    }
                }
            }

        }

    }
}
