/*
 * Lifecycle callback tied to one AppOpenAdManager. It reacts only to the start event; every other
 * callback is empty. On start it checks a stored preference and may post a delayed task for the
 * manager, then marks the open-ad flag in AdConfig.
 */
package com.ads.all.adsmanagers;

import app.ads.AppOpenAdManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.AdConfig;

import tasks.ActionRunnable;

public final class AppOpenAdX$defaultLifecycleObserver$1 implements DefaultLifecycleObserver {
    public final AppOpenAdManager $manager;

    public AppOpenAdX$defaultLifecycleObserver$1(AppOpenAdManager appOpenAdManager) {
        this.$manager = appOpenAdManager;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        Log.e("-->", "ON_START");
        // Nothing happens on start until the manager reports that the app has already started.
        if (this.$manager.isAppStarted) {
            Context context = this.$manager.application;
            Context applicationContext = context.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
            if (sharedPreferences.getBoolean("showOpenAd", false)) {
                AppOpenAdManager appOpenAdManager = this.$manager;
                // Runs on the main thread after a 10 ms delay rather than inside this callback.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(6, appOpenAdManager), 10);
            } else {
                Log.e("-->", "else");
            }
            // The flag is set whether or not the task was posted, but only when isAppStarted is
            // true.
            AdConfig.setOpenAdFlag(this.$manager.application, true);
        }
    }
}
