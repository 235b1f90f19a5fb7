package app.ads;

import android.util.Log;

/**
 * Listener that forwards fullscreen callbacks to AppOpenAdManager and to a provided AppOpenAdCallback.
 */
public final class AppOpenAdListener extends android.support.v4.media.a_2 {

    public final AppOpenAdManager manager;
    public final AppOpenAdManager.AppOpenAdCallback callback;

    public AppOpenAdListener(AppOpenAdManager manager, AppOpenAdManager.NoOpAdCallback cb) {
        this.manager = manager;
        this.callback = cb;
    }

    @Override
    public void e() {
        manager.isShowingAd = false;
        // notify completion
        callback.onFinished();
        Log.e("TAG1", "onAdDismissedFullScreenContent");
    }

    @Override
    public void g(g7.a_2 adError) {
        // appOpenAd is cleared before loadAd(), which returns early while an ad is still
        // available.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.e("-->", adError.b);
        callback.onFinished();
        manager.loadAd();
        Log.e("TAG1", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void j() {
        // Clearing the shown ad makes isAdAvailable false, so loadAd() starts fetching the next
        // one. isShowingAd stays true until dismissal or failure.
        manager.appOpenAd = null;
        manager.loadAd();
        Log.e("TAG1", "onAdShowedFullScreenContent");
    }

    @Override
    public void d() {
    }

    @Override
    public void h() {
    }
}
