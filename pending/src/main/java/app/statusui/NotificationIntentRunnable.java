package app.statusui;

import android.content.Intent;
import android.util.Log;

import app.ads2.BaseAdActivity;
import app.dialogs.AppUiUtilsKt;
import app.tabs.TabLayout2;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

/**
 * Handles a notification-launched intent on the host activity. Kind 0 expects a MainActivityB and
 * any other kind a MainActivityA. The constructor takes kind last and the activity third.
 */
public final class NotificationIntentRunnable implements Runnable {
    public final int kind;
    public final String channelId;
    public final String source;
    public final BaseAdActivity activity;
    public final String packageName;
    public final Intent intent;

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
        // The three checks below are independent ifs, so one intent can log a status click, log a
        // deleted-media click and switch the app type in a single run.
        switch (this.kind) {
            case 0: {
                String channelId = this.channelId;
                String source = this.source;
                MainActivityB mainActivityB = (MainActivityB) this.activity;
                String packageName = this.packageName;
                Intent intent = this.intent;
                int defaultIndex = MainActivityB.DEFAULT_INDEX;
                bc.j_2.e(mainActivityB, "this$0");
                bc.j_2.e(intent, "$intents");
                // Only the "default" channel counts as a status notification; a null channel skips
                // this block.
                if (channelId != null && bc.j_2.a(channelId, "default")) {
                    Analytics.logEvent(mainActivityB, "status_notification_click", "Status notification clicked");
                    if (packageName != null) {
                        TabLayout2 pager = mainActivityB.getBinding().pager;
                        // Tab 0 is for StatuesAppType.WHATSAPP and tab 1 for BUSINESS_WA. Any
                        // other package name leaves the pager and the file-type callbacks
                        // untouched.
                        if (bc.j_2.a(packageName, StatuesAppType.WHATSAPP.getPackageName())) {
                            pager.setCurrentItem(0, false);
                            // Any fileType that fails both the jpg and mp4 tests is passed on as
                            // "opus".
                            if (hc.l_2.z0(intent.getStringExtra("fileType"), "jpg")) {
                                ac.l_2 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.d("jpg");
                                }
                            } else if (hc.l_2.z0(intent.getStringExtra("fileType"), "mp4")) {
                                ac.l_2 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.d("mp4");
                                }
                            } else {
                                ac.l_2 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.d("opus");
                                }
                            }
                            // Only the WHATSAPP path runs onBillingRetry here; the BUSINESS_WA
                            // path does not.
                            ac.a_2<qb.j_2> retryAction = AppUiUtilsKt.onBillingRetry;
                            if (retryAction != null) {
                                retryAction.a();
                            }
                        } else if (bc.j_2.a(packageName, StatuesAppType.BUSINESS_WA.getPackageName())) {
                            pager.setCurrentItem(1, false);
                            if (hc.l_2.z0(intent.getStringExtra("fileType"), "jpg")) {
                                ac.l_2 fileTypeCallback = AppUiUtilsKt.onMessageShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.d("jpg");
                                }
                            } else if (hc.l_2.z0(intent.getStringExtra("fileType"), "mp4")) {
                                ac.l_2 fileTypeCallback = AppUiUtilsKt.onMessageShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.d("mp4");
                                }
                            } else {
                                ac.l_2 fileTypeCallback = AppUiUtilsKt.onMessageShown;
                                if (fileTypeCallback != null) {
                                    fileTypeCallback.d("opus");
                                }
                            }
                        }
                    }
                    Log.d("StatusViewerActivity", "onNewIntent: oncraete");
                }
                if (bc.j_2.a(source, "fromDeletedMedia")) {
                    Analytics.logEvent(mainActivityB, "deleted_media_notification_click", "Deleted Media notification clicked");
                    TabLayout2 pager = mainActivityB.getBinding().pager;
                    // The deleted-media tab shifts to 2 when extraTab is visible (0 is
                    // View.VISIBLE); otherwise it sits at 1.
                    if (mainActivityB.getBinding().extraTab.getVisibility() == 0) {
                        pager.setCurrentItem(2, false);
                    } else {
                        pager.setCurrentItem(1, false);
                    }
                    Log.d("StatusViewerActivity", "onNewIntent: oncraete");
                    ac.a_2<qb.j_2> shareFinished = AppUiUtilsKt.onShareFinished;
                    if (shareFinished != null) {
                        shareFinished.a();
                    }
                }
                // Only three package names are recognised. Any other leaves the selected app type
                // unchanged.
                if (packageName != null) {
                    StatuesAppType whatsapp = StatuesAppType.WHATSAPP;
                    if (bc.j_2.a(packageName, whatsapp.getPackageName())) {
                        mainActivityB.selectAppType(whatsapp);
                    } else {
                        StatuesAppType business = StatuesAppType.BUSINESS_WA;
                        if (bc.j_2.a(packageName, business.getPackageName())) {
                            mainActivityB.selectAppType(business);
                        } else {
                            StatuesAppType gbWhatsapp = StatuesAppType.GB_WHATSAPP;
                            if (bc.j_2.a(packageName, gbWhatsapp.getPackageName())) {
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
                // Unlike kind 0, this always jumps to tab 0 and reports the file type through
                // onErrorShown, whatever the package name.
                if (channelId != null && bc.j_2.a(channelId, "default")) {
                    Analytics.logEvent(mainActivityA, "status_notification_click", "Status notification clicked");
                    mainActivityA.getBinding().pager.setCurrentItem(0, false);
                    if (hc.l_2.z0(intent.getStringExtra("fileType"), "jpg")) {
                        ac.l_2 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                        if (fileTypeCallback != null) {
                            fileTypeCallback.d("jpg");
                        }
                    } else if (hc.l_2.z0(intent.getStringExtra("fileType"), "mp4")) {
                        ac.l_2 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                        if (fileTypeCallback != null) {
                            fileTypeCallback.d("mp4");
                        }
                    } else {
                        ac.l_2 fileTypeCallback = AppUiUtilsKt.onErrorShown;
                        if (fileTypeCallback != null) {
                            fileTypeCallback.d("opus");
                        }
                    }
                    Log.d("StatusViewerActivity", "onNewIntent: oncraete");
                }
                if (bc.j_2.a(source, "fromDeletedMedia")) {
                    Analytics.logEvent(mainActivityA, "deleted_media_notification_click", "Deleted Media notification clicked");
                    // MainActivityA always uses tab 1 for deleted media; there is no extra-tab
                    // check here.
                    mainActivityA.getBinding().pager.setCurrentItem(1, false);
                    Log.d("StatusViewerActivity", "onNewIntent: oncraete");
                    ac.a_2<qb.j_2> shareStarted = AppUiUtilsKt.onShareStarted;
                    if (shareStarted != null) {
                        shareStarted.a();
                    }
                }
                if (packageName != null) {
                    StatuesAppType whatsapp = StatuesAppType.WHATSAPP;
                    if (bc.j_2.a(packageName, whatsapp.getPackageName())) {
                        int initialPosition = MainActivityA.initialPosition;
                        mainActivityA.switchAppType(whatsapp);
                    } else {
                        StatuesAppType business = StatuesAppType.BUSINESS_WA;
                        if (bc.j_2.a(packageName, business.getPackageName())) {
                            int initialPosition = MainActivityA.initialPosition;
                            mainActivityA.switchAppType(business);
                        } else {
                            StatuesAppType gbWhatsapp = StatuesAppType.GB_WHATSAPP;
                            if (bc.j_2.a(packageName, gbWhatsapp.getPackageName())) {
                                int initialPosition = MainActivityA.initialPosition;
                                mainActivityA.switchAppType(gbWhatsapp);
                            }
                        }
                    }
                    // Runs whenever packageName is non-null, even when it matched none of the
                    // three app types.
                    ac.a_2<qb.j_2> retryAction = AppUiUtilsKt.onBillingRetry;
                    if (retryAction != null) {
                        retryAction.a();
                    }
                }
                return;
            }
        }
    }
}
