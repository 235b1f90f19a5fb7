/*
 * Click listener whose behavior is fixed by the tab index given at construction: it invokes one of
 * two global AppUiUtilsKt callbacks and changes nothing else.
 */
package app.statusui;

import android.view.View;

import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Only 1 is treated specially; every other value, including negatives and values above 1, ends
     * up calling onBannerFailed.
     */
    public final int tabIndex;

    @Override
    public final void onClick(View v) {
        switch (tabIndex) {
            case 0: {
                int defaultIndex = MainActivityB.DEFAULT_INDEX;
                // Index 0 and the default branch both run onBannerFailed when it is set; if it is
                // null the click does nothing.
                Function0<Unit> bannerFailed = AppUiUtilsKt.onBannerFailed;
                if (bannerFailed != null) {
                    bannerFailed.invoke();
                }
                return;
            }
            case 1: {
                int initialPosition = MainActivityA.initialPosition;
                // Index 1 runs onDownloadStarted instead, again only if it is set.
                Function0<Unit> downloadStarted = AppUiUtilsKt.onDownloadStarted;
                if (downloadStarted != null) {
                    downloadStarted.invoke();
                }
                return;
            }
            default: {
                int initialPosition = MainActivityA.initialPosition;
                Function0<Unit> bannerFailed = AppUiUtilsKt.onBannerFailed;
                if (bannerFailed != null) {
                    bannerFailed.invoke();
                }
                return;
            }
        }
    }

    public TabClickListener(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
