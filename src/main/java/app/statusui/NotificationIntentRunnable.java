/*
 * Routes an intent from a notification in one of two main activities, chosen by kind. Kind 0 casts
 * the activity to MainActivityB; any other kind casts it to MainActivityA. Three independent
 * checks run in order: a channelId of "default" marks a status notification (log, switch page,
 * report the file type); a source of "fromDeletedMedia" opens the deleted-media page and runs a
 * callback; a packageName matching a StatuesAppType selects that app type. One intent can trigger
 * all three.
 */
package app.statusui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ads2.BaseAdActivity;
import app.dialogs.AppUiUtilsKt;
import androidx.viewpager.widget.ViewPager;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationIntentRunnable implements Runnable {
    /**
     * 0 sends the intent through MainActivityB, and any other value through MainActivityA.
     */
    public final int kind;
    public final String channelId;
    public final String source;
    /**
     * Must be a MainActivityB when kind is 0 and a MainActivityA otherwise, or run() throws
     * ClassCastException.
     */
    public final BaseAdActivity activity;
    /**
     * Compared with the package names of WHATSAPP, BUSINESS_WA and GB_WHATSAPP; null skips both
     * package-based steps.
     */
    public final String packageName;
    public final Intent intent;

    /**
     * Arguments map as str to channelId, str2 to source, str3 to packageName and i to kind, so the
     * order differs from the field order.
     */
    public NotificationIntentRunnable(String str, String str2, BaseAdActivity baseAdActivity, String str3, Intent intent, int i) {
        this.kind = i;
        this.channelId = str;
        this.source = str2;
        this.activity = baseAdActivity;
        this.packageName = str3;
        this.intent = intent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String channelId = this.channelId;
                String source = this.source;
                MainActivityB mainActivityB = (MainActivityB) this.activity;
                String packageName = this.packageName;
                Intent intent = this.intent;
                int defaultIndex = MainActivityB.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivityB, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intents");
                if (channelId != null && Intrinsics.areEqual(channelId, "default")) {
                    Analytics.logEvent(mainActivityB, "status_notification_click", "Status notification clicked");
                    // In MainActivityB the page and the callback depend on the package. WhatsApp
                    // goes to page 0 and reports through onErrorShown; Business goes to page 1 and
                    // reports through onMessageShown. Any other package still logs the event but
                    // changes neither the page nor a callback.
                    if (packageName != null) {
                        ViewPager pager = mainActivityB.getBinding().pager;
                        if (Intrinsics.areEqual(packageName, StatuesAppType.WHATSAPP.getPackageName())) {
                            pager.setCurrentItem(0, false);
                            // fileType is compared ignoring case, and anything that is not jpg or
                            // mp4 is reported as "opus", including a missing extra. For example,
                            // "MP4" reports "mp4" and null reports "opus".
                            if (StringsKt.equals(intent.getStringExtra("fileType"), "jpg", true)) {
                                Function1 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.invoke("jpg");
                                }
                            } else if (StringsKt.equals(intent.getStringExtra("fileType"), "mp4", true)) {
                                Function1 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.invoke("mp4");
                                }
                            } else {
                                Function1 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.invoke("opus");
                                }
                            }
                            // In this branch onBillingRetry runs only on the WhatsApp path, after
                            // the file type is reported.
                            Function0<Unit> retryAction = AppUiUtilsKt.onBillingRetry;
                            if (retryAction != null) {
                                retryAction.invoke();
                            }
                        } else if (Intrinsics.areEqual(packageName, StatuesAppType.BUSINESS_WA.getPackageName())) {
                            pager.setCurrentItem(1, false);
                            if (StringsKt.equals(intent.getStringExtra("fileType"), "jpg", true)) {
                                Function1 fileTypeCallback = AppUiUtilsKt.onMessageShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.invoke("jpg");
                                }
                            } else if (StringsKt.equals(intent.getStringExtra("fileType"), "mp4", true)) {
                                Function1 fileTypeCallback = AppUiUtilsKt.onMessageShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.invoke("mp4");
                                }
                            } else {
                                Function1 fileTypeCallback = AppUiUtilsKt.onMessageShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.invoke("opus");
                                }
                            }
                        }
                    }
                    Log.d("StatusViewerActivity", "onNewIntent: oncraete");
                }
                if (Intrinsics.areEqual(source, "fromDeletedMedia")) {
                    Analytics.logEvent(mainActivityB, "deleted_media_notification_click", "Deleted Media notification clicked");
                    ViewPager pager = mainActivityB.getBinding().pager;
                    // The deleted-media page index depends on extraTab: page 2 when that tab is
                    // VISIBLE, otherwise page 1.
                    if (mainActivityB.getBinding().extraTab.getVisibility() == View.VISIBLE) {
                        pager.setCurrentItem(2, false);
                    } else {
                        pager.setCurrentItem(1, false);
                    }
                    Log.d("StatusViewerActivity", "onNewIntent: oncraete");
                    // This branch runs onShareFinished; the MainActivityA branch runs
                    // onShareStarted instead.
                    Function0<Unit> shareFinished = AppUiUtilsKt.onShareFinished;
                    if (shareFinished != null) {
                        shareFinished.invoke();
                    }
                }
                // App-type selection runs after any page switch and depends only on packageName.
                // GB_WHATSAPP is handled only here, and an unknown package selects nothing.
                if (packageName != null) {
                    StatuesAppType whatsapp = StatuesAppType.WHATSAPP;
                    if (Intrinsics.areEqual(packageName, whatsapp.getPackageName())) {
                        mainActivityB.selectAppType(whatsapp);
                    } else {
                        StatuesAppType business = StatuesAppType.BUSINESS_WA;
                        if (Intrinsics.areEqual(packageName, business.getPackageName())) {
                            mainActivityB.selectAppType(business);
                        } else {
                            StatuesAppType gbWhatsapp = StatuesAppType.GB_WHATSAPP;
                            if (Intrinsics.areEqual(packageName, gbWhatsapp.getPackageName())) {
                                mainActivityB.selectAppType(gbWhatsapp);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                String channelId = this.channelId;
                String source = this.source;
                MainActivityA mainActivityA = (MainActivityA) this.activity;
                String packageName = this.packageName;
                Intent intent = this.intent;
                // In MainActivityA a status notification always goes to page 0 and reports through
                // onErrorShown, whatever the package.
                if (channelId != null && Intrinsics.areEqual(channelId, "default")) {
                    Analytics.logEvent(mainActivityA, "status_notification_click", "Status notification clicked");
                    mainActivityA.getBinding().viewPager.setCurrentItem(0, false);
                    if (StringsKt.equals(intent.getStringExtra("fileType"), "jpg", true)) {
                        Function1 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                        if (fileTypeCallback != null) {
                            fileTypeCallback.invoke("jpg");
                        }
                    } else if (StringsKt.equals(intent.getStringExtra("fileType"), "mp4", true)) {
                        Function1 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                        if (fileTypeCallback != null) {
                            fileTypeCallback.invoke("mp4");
                        }
                    } else {
                        Function1 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                        if (fileTypeCallback != null) {
                            fileTypeCallback.invoke("opus");
                        }
                    }
                    Log.d("StatusViewerActivity", "onNewIntent: oncraete");
                }
                if (Intrinsics.areEqual(source, "fromDeletedMedia")) {
                    Analytics.logEvent(mainActivityA, "deleted_media_notification_click", "Deleted Media notification clicked");
                    // The deleted-media page is fixed at index 1 here; extraTab is not checked.
                    mainActivityA.getBinding().viewPager.setCurrentItem(1, false);
                    Log.d("StatusViewerActivity", "onNewIntent: oncraete");
                    Function0<Unit> shareStarted = AppUiUtilsKt.onShareStarted;
                    if (shareStarted != null) {
                        shareStarted.invoke();
                    }
                }
                if (packageName != null) {
                    StatuesAppType whatsapp = StatuesAppType.WHATSAPP;
                    if (Intrinsics.areEqual(packageName, whatsapp.getPackageName())) {
                        int initialPosition = MainActivityA.initialPosition;
                        mainActivityA.switchAppType(whatsapp);
                    } else {
                        StatuesAppType business = StatuesAppType.BUSINESS_WA;
                        if (Intrinsics.areEqual(packageName, business.getPackageName())) {
                            int initialPosition = MainActivityA.initialPosition;
                            mainActivityA.switchAppType(business);
                        } else {
                            StatuesAppType gbWhatsapp = StatuesAppType.GB_WHATSAPP;
                            if (Intrinsics.areEqual(packageName, gbWhatsapp.getPackageName())) {
                                int initialPosition = MainActivityA.initialPosition;
                                mainActivityA.switchAppType(gbWhatsapp);
                            }
                        }
                    }
                    // Here onBillingRetry runs for any non-null packageName, even one that matches
                    // none of the three app types.
                    Function0<Unit> retryAction = AppUiUtilsKt.onBillingRetry;
                    if (retryAction != null) {
                        retryAction.invoke();
                    }
                }
                return;
            }
        }
    }
}
