/*
 * Keeps at most one app-open ad loaded and tries to show it when AdConfig.onAppStarted fires,
 * using the most recently started activity. loadAd() fetches asynchronously and its callback
 * stores the ad and load time; showAdIfAvailable() gives up when an ad is showing, ads are
 * disabled or the isInterAdShow preference is set, and otherwise either starts a load or shows the
 * stored ad. AppOpenAdListener resets isShowingAd and appOpenAd and requests the next load.
 */
package app.ads;

import ads.AdConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.all.adsmanagers.AppOpenAdX$defaultLifecycleObserver$1;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Internal manager that loads and shows AppOpenAd automatically when the app comes to the foreground.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    public interface AppOpenAdCallback {
        void onFinished();
    }

    public static final class NoOpAdCallback implements AppOpenAdCallback {
        @Override
        public void onFinished() {}
    }

    public boolean isAppStarted = false;

    public AppOpenAd appOpenAd = null;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load, compared against the four-hour limit in
     * isAdAvailable().
     */
    public long loadTimeMillis;

    public Application application;
    public Activity currentActivity;

    /**
     * currentActivity stays null until an activity starts after this registration; the
     * onAppStarted hook marks the app started, tries a show and returns kotlin.Unit.INSTANCE.
     */
    public AppOpenAdManager(Application app) {
        application = app;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppOpenAdX$defaultLifecycleObserver$1(this));

        AdConfig.onAppStarted = () -> {
            isAppStarted = true;
            showAdIfAvailable();
            return kotlin.Unit.INSTANCE;
        };
    }

    public boolean isAdAvailable() {
        // 3600000 * 4 is 14,400,000 ms, four hours, and fits in an int. An ad loaded 5 hours ago
        // has age 18,000,000 ms, so it counts as unavailable even while appOpenAd is still set.
        return appOpenAd != null && (new Date().getTime() - loadTimeMillis < 3600000 * 4);
    }

    public void loadAd() {
        // Skips when a load is in flight or a fresh ad is held, so at most one request runs at a
        // time; isLoadingAd is cleared only in the two load callbacks.
        if (isLoadingAd || isAdAvailable()) return;
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        try {
            Log.e("TAG1", "tryOnAdLoaded");
            AppOpenAd.load(application, application.getString(R.string.app_open_ad), request,
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTimeMillis = (new Date()).getTime();
                            Log.e("-->", "OpenAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("TAG1", "onAdFailedToLoad");
                            // A failed load only clears isLoadingAd, so a later
                            // showAdIfAvailable() or loadAd() call may try again.
                            isLoadingAd = false;
                            Log.e("-->", "OpenAdFailed");
                        }
                    });
        } catch (Exception e) {
            // a failed load request is ignored
        }
    }

    /**
     * Shows the loaded AppOpenAd unless an ad is already showing, ads are disabled
     * or an interstitial is on screen; starts loading one when none is available.
     */
    public void showAdIfAvailable() {
        NoOpAdCallback cb = new NoOpAdCallback();

        // The checks run in order, so with ads disabled or an interstitial flagged no load is
        // started either.
        if (isShowingAd || Analytics.isAdsDisabled(this.application)) {
            return;
        }

        SharedPreferences preferences = application.getApplicationContext()
                .getSharedPreferences("status_saver", Context.MODE_PRIVATE);
        if (preferences.getBoolean("isInterAdShow", false)) {
            return;
        }

        // With no fresh ad, this call only starts a load; the ad can be shown on a later call once
        // the load has finished.
        if (!isAdAvailable()) {
            loadAd();
            return;
        }

        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenAdListener(this, cb));
        }

        // isShowingAd is set before show() so onActivityStarted stops replacing currentActivity
        // while the ad is up.
        isShowingAd = true;
        if (currentActivity != null && appOpenAd != null) {
            appOpenAd.show(currentActivity);
        }
    }

    // ActivityLifecycleCallbacks methods
    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, currentActivity keeps the activity the ad was shown on.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
