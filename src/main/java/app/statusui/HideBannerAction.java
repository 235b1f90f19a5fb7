/*
 * Zero-argument callback that hides the banner container in a MainActivityB's app bar by setting
 * it GONE, so it takes no layout space; it returns Unit for Kotlin callers.
 */
package app.statusui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class HideBannerAction extends Lambda implements Function0 {
    public final MainActivityB host;

    @Override
    public final Object invoke() {
        host.getBinding().appBar.bannerContainer.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public HideBannerAction(MainActivityB host) {
        super(0);
        this.host = host;
    }
}
