/*
 * Every member is static, and the private constructor keeps the class from being instantiated. The
 * event helpers all end in one FirebaseAnalytics call. The ad and network gates all read the
 * single premium flag kept by isPremium. The scope helpers all return the owner's lifecycleScope.
 * Changing one of these core methods therefore changes every alias built on it.
 */
package parcel;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.math.MathKt;
import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Statics shared across the app: analytics events, the premium state, the remote layout flags,
 * lifecycle scopes and Room queries.
 */
public final class Analytics {
    /** Remote flag "is_audio_tab_hide": the status pagers show no audio tab. */
    public static boolean isAudioTabHidden;
    /** Remote flag "is_old_design_shown": true opens MainActivityA, false MainActivityB. */
    public static boolean isNewVariant;
    /** The fonts page shows its direct-message button; the splash shows its loaded interstitial. */
    public static boolean showFontStyleButton = true;
    public static boolean splashInterEnabled = true;

    /** Guards the one-time Koin start in AppDelegate; startedComponents holds what it started. */
    public static final Object startLock = new Object();
    public static Object startedComponents;

    private Analytics() {
    }

    /**
     * Logs the event with no parameters.
     */
    public static void logEvent(Context context, String name) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null);
    }

    /**
     * The event name doubles as the parameter key: logEvent(ctx, "share", "image") sends event
     * "share" with share = "image".
     */
    public static void logEvent(Context context, String name, String value) {
        Bundle params = new Bundle();
        params.putString(name, value);
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /**
     * Alias of the three-argument logEvent, as logEventWithValue below is.
     */
    public static void logEvents(Context context, String name, String value) {
        logEvent(context, name, value);
    }

    public static void logEventWithValue(Context context, String name, String value) {
        logEvent(context, name, value);
    }

    /** A Remote Config count, such as the number of clicks between interstitials. */
    public static long count(String key) {
        // Remote Config yields 0 for a key with neither a fetched nor a default value, so a caller
        // stepping by or dividing by this count must allow for 0.
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    /** True once a purchase or restore has stored the premium flag (AppDelegate clears it at start). */
    public static boolean isPremium(Context context) {
        // Going through the application context makes any activity or service read the same
        // preferences file.
        Context appContext = context.getApplicationContext();
        // A missing flag reads as false, so a fresh install counts as not premium.
        return appContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                .getBoolean(appContext.getString(R.string.is_premium), false);
    }

    /**
     * This alias and the three after it return the premium flag unchanged; true means the ads are
     * off.
     */
    public static boolean isPremiumUser(Context context) {
        return isPremium(context);
    }

    public static boolean isAdFree(Context context) {
        return isPremium(context);
    }

    public static boolean shouldHideAds(Context context) {
        return isPremium(context);
    }

    public static boolean isAdsDisabled(Context context) {
        return isPremium(context);
    }

    // The four below gate the ad layout like isAdFree does in the sibling fragments.
    public static boolean isOnline(Context context) {
        return isPremium(context);
    }

    public static boolean isConnected(Context context) {
        return isPremium(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isPremium(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isPremium(context);
    }

    /**
     * The cast holds because androidx implements lifecycleScope with LifecycleCoroutineScopeImpl.
     * The same owner keeps returning one scope, which is cancelled when its lifecycle is
     * destroyed.
     */
    public static LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * This helper and the three after it are plain aliases of getLifecycleScope.
     */
    public static LifecycleCoroutineScopeImpl lifecycleScope(LifecycleOwner owner) {
        return getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScopeImpl getScope(LifecycleOwner owner) {
        return getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScopeImpl scopeOf(LifecycleOwner owner) {
        return getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScopeImpl getCoroutineScope(LifecycleOwner owner) {
        return getLifecycleScope(owner);
    }

    /**
     * Passing false returns the cursor as the database gave it, not copied into memory, and null
     * means no cancellation signal; the caller must close the cursor.
     */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /**
     * Ties round toward positive infinity (2.5 gives 3, -2.5 gives -2), NaN throws, and values
     * beyond the Long range clamp to its bounds.
     */
    public static long round(double value) {
        return MathKt.roundToLong(value);
    }
}
