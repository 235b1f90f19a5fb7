/*
 * Application subclass that sets up the process at start. It applies the saved night-mode choice,
 * starts Koin with the app modules, and creates the app-open ad manager and the billing connector.
 * It then launches premium initialization on the IO dispatcher. It also holds the native and
 * interstitial ad entry points the screens call. Loads go through NativeAdLoader or the
 * interstitial manager with callback objects (NativeAdFailed, NativeAdShown, InterAdLoaded), and
 * these write results into static fields here, so the latest ad and loader are shared across the
 * process. attachBaseContext runs before onCreate and creates the shared ContextWrapperFactory,
 * which onConfigurationChanged refreshes.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import appmodules.AppModules;

import com.limurse.iap.IapConnector;

import com.ads.all.adsmanagers.ADUnitPlacements;
import com.ads.all.adsmanagers.InterAdPair;
import com.ads.all.adsmanagers.InterstitialAdsManagerKt;

import ads.AdConfig;
import kotlin.LazyKt;

import contextwrapper.ContextWrapperFactory;

import org.koin.android.ext.koin.KoinExtKt;

import org.koin.core.context.DefaultContextExtKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

import org.koin.core.KoinApplication;

import org.koin.core.logger.Level;

import app.ads.AppOpenAdManager;
import nativeads.NativeAdLoader;

import parcel.Analytics;

import app.dialogs.PremiumBillingListener;
import premium.PremiumInitializer;
import app.dialogs.PremiumPurchaseHandler;

import repository.AdRepository;

import app.utils.CoroutineUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AppDelegate extends Application {
    public static int adClickCount;
    public static boolean adReloadPending;
    /**
     * Written by InterAdLoaded, the callback that showInterAd hands to the interstitial manager;
     * each delivery replaces the previous pair.
     */
    public static InterAdPair loadedInterAd;
    public static InterAdPair pendingInterAd;
    /**
     * Set together with nativeAd by NativeAdShown, to the same ad, each time loadNativeAdMain
     * delivers one.
     */
    public static NativeAd lastNativeAd;
    public static NativeAd nativeAd;
    /**
     * Static, so it is created from the first base context seen and then reused;
     * onConfigurationChanged calls update on it.
     */
    public static ContextWrapperFactory configHelper;
    public static int adDisplayMode = 1;
    public static int adShowCount = 0;
    public static int adLoadFailures = 0;
    public static int adRetryCount = 1;
    public static boolean interAdLoading;
    /**
     * Assigned in onCreate; null before that.
     */
    public AppOpenAdManager adManager;
    // The native ad loaded ahead of time for the next screen that shows one (preloadNativeAd).
    public static NativeAd preloadedNativeAd;
    /**
     * Mirrors configHelper and is reassigned from it on every attachBaseContext.
     */
    public static ContextWrapperFactory contextWrapperFactory;
    public static InterAdPair interAdPair;
    public static InterAdPair splashAd;
    public static boolean isInterstitialShowing;
    public static boolean isAdLoading;
    public static int clickCounter;
    public static int backCounter;
    public static int viewCounter;
    public static int adCounter;
    public static int sessionCounter = 1;
    /**
     * Holds the loader handed back by the most recent native request on either path,
     * preloadNativeAd or loadNativeAdMain. isAdLoading reads it.
     */
    public AdLoader adLoader;
    /**
     * Resolved through RepositoryProvider on the first getValue. That first read happens in
     * onCreate after startKoin, which the Koin lookup needs.
     */
    public final Lazy repository$delegate;

    public AppDelegate() {
        // Only wraps the provider; nothing is looked up in the constructor.
        this.repository$delegate = LazyKt.lazy(new RepositoryProvider(this));
    }

    public final boolean isAdLoading() {
        AdLoader loader = this.adLoader;
        // Reports false until some native request has handed back a loader.
        if (loader == null) {
            return false;
        }
        return loader.isLoading();
    }

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // Only the first call creates the factory. A later call reuses it, because the field is
        // static and outlives any single Application instance.
        if (configHelper == null) {
            configHelper = new ContextWrapperFactory(base);
        }
        contextWrapperFactory = configHelper;
        super.attachBaseContext(base);
    }

    /**
     * Default-argument dispatcher: each set bit in i replaces one argument with null (1
     * frameLayout, 2 layoutResId, 4 showAds, 8 hideShimmer). For example, i = 15 nulls all four
     * and behaves like loadNativeAd(), while i = 2 keeps the container but falls back to the
     * default layout.
     */
    public static void loadNativeAdMainWithDefaults(AppDelegate appDelegate, FrameLayout frameLayout, Integer layoutResId, Function0<Unit> showAds, Function0<Unit> hideShimmer, int i) {
        if ((i & 1) != 0) {
            frameLayout = null;
        }
        if ((i & 2) != 0) {
            layoutResId = null;
        }
        if ((i & 4) != 0) {
            showAds = null;
        }
        if ((i & 8) != 0) {
            hideShimmer = null;
        }
        appDelegate.loadNativeAdMain(frameLayout, layoutResId, showAds, hideShimmer);
    }

    /** The same as loadNativeAdMainWithDefaults, under the name the direct message screen calls. */
    public static void initApp(AppDelegate appDelegate, FrameLayout frameLayout, Integer layoutResId, Function0<Unit> showAds, Function0<Unit> hideShimmer, int i) {
        loadNativeAdMainWithDefaults(appDelegate, frameLayout, layoutResId, showAds, hideShimmer, i);
    }

    /** Loads the next native ad ahead of time into preloadedNativeAd. */
    public final void preloadNativeAd() {
        preloadNativeAd(null, null, null);
    }

    /**
     * Loads a native ad ahead of time. With a container it is shown there at once too; onSuccess
     * runs once the ad is in, onFailure when none could be loaded.
     */
    public final void preloadNativeAd(FrameLayout frameLayout, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        // Fixed to the ad_unified_create_top layout and the NATIVE_AD_MAIN placement. The ad goes
        // into preloadedNativeAd, not nativeAd, and the third callback overwrites adLoader, so
        // isAdLoading follows whichever request last returned a loader.
        NativeAdLoader.load(this, frameLayout, R.layout.ad_unified_create_top, ADUnitPlacements.NATIVE_AD_MAIN, () -> {
            if (onFailure != null) {
                onFailure.invoke();
            }
            return Unit.INSTANCE;
        }, ad -> {
            preloadedNativeAd = ad;
            if (onSuccess != null) {
                onSuccess.invoke();
            }
            return Unit.INSTANCE;
        }, it -> {
            this.adLoader = it;
            return Unit.INSTANCE;
        }, null, null);
    }

    /** Loads the next native ad into the shared cache (nativeAd), shown nowhere yet. */
    public final void loadNativeAd() {
        loadNativeAdMain(null, null, null, null);
    }

    /** Loads a native ad straight into the container, in the given layout. */
    public final void loadNativeAd(FrameLayout frameLayout, int layoutResId) {
        loadNativeAdMain(frameLayout, layoutResId, null, null);
    }

    /** Starts loading the next native ad (preloadNativeAd). */
    public final void loadAds() {
        preloadNativeAd();
    }

    /**
     * A null layoutResId falls back to ad_unified_create_top. On failure, NativeAdFailed logs and
     * runs hideShimmer. On success, NativeAdShown stores the ad in nativeAd and lastNativeAd, then
     * runs showAds. Impression and click events are logged with the same AdConfig.nativePlacement
     * prefix; for example, a placement "main" logs "main_native_ad_clicked".
     */
    public final void loadNativeAdMain(FrameLayout frameLayout, Integer layoutResId, Function0<Unit> showAds, Function0<Unit> hideShimmer) {
        Log.d("StatusViewerActivity", ("----> loadAdNativeBottomMain: " + nativeAd));
        int layoutResId2 = layoutResId != null ? layoutResId.intValue() : R.layout.ad_unified_create_top;
        ADUnitPlacements ad_unit_id = ADUnitPlacements.NATIVE_AD_MAIN;
        NativeAdFailed nativeAdFailed = new NativeAdFailed(hideShimmer, this);
        NativeAdShown nativeAdShown = new NativeAdShown(showAds, this);
        Function1<AdLoader, Unit> onAdLoaded = it -> loadNativeAdMain$lambda$0(this, it);
        Function0<Unit> onImpression = () -> loadNativeAdMain$lambda$6(this);
        Function0<Unit> onClicked = () -> loadNativeAdMain$lambda$7(this);
        NativeAdLoader.loadNativeAd(this, frameLayout, layoutResId2, ad_unit_id, nativeAdFailed, nativeAdShown, onAdLoaded, onImpression, onClicked, 8);
    }

    /**
     * Keeps the loader so isAdLoading reflects this request.
     */
    public static final Unit loadNativeAdMain$lambda$0(AppDelegate appDelegate, AdLoader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        appDelegate.adLoader = it;
        return Unit.INSTANCE;
    }

    public static final Unit loadNativeAdMain$lambda$6(AppDelegate appDelegate) {
        Analytics.logEvent(appDelegate, AdConfig.nativePlacement + "_native_ad_impression");
        return Unit.INSTANCE;
    }

    public static final Unit loadNativeAdMain$lambda$7(AppDelegate appDelegate) {
        Analytics.logEvent(appDelegate, AdConfig.nativePlacement + "_native_ad_clicked");
        return Unit.INSTANCE;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Goes through the static field, so the update reaches the one factory shared by every
        // wrapper created from it.
        ContextWrapperFactory contextWrapperFactory = configHelper;
        if (contextWrapperFactory != null) {
            contextWrapperFactory.update(this);
        }
    }

    @Override
    public final void onCreate() {
        // Any throwable from startup is rethrown unchanged through sneakyThrow, so this block adds
        // no handling and a failure still aborts app start.
        try {
            super.onCreate();
            Context appContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
            // A missing key reads as 0. The stored value maps to a mode: 0 gives -1 (follow
            // system), 1 gives 1 (always light) and 2 gives 2 (always dark). Any other value
            // leaves the default night mode untouched.
            int i = sharedPreferences.getInt("dl_theme_type", 0);
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        AppCompatDelegate.setDefaultNightMode(2);
                    }
                } else {
                    AppCompatDelegate.setDefaultNightMode(1);
                }
            } else {
                AppCompatDelegate.setDefaultNightMode(-1);
            }
            Function1<KoinApplication, Unit> startKoinBlock = startKoin -> onCreate$lambda$1(this, startKoin);
            // Must come before the repository lazy is read further down, since that lookup goes
            // through the Koin instance started here.
            DefaultContextExtKt.startKoin(startKoinBlock);
            // Remote Config picks the main screen: true opens MainActivityA, false MainActivityB.
            Analytics.isNewVariant = CoroutineUtils.getBooleanPref("is_old_design_shown");
            // The app-open ad manager follows the activities from here; the splash starts it.
            adManager = new AppOpenAdManager(this);
            // The connector receives the in-app key, an empty list, and then the yearly and
            // monthly keys. The purchase and subscription listeners added below receive its
            // results.
            IapConnector premiumBilling = new IapConnector(this, CoroutineUtils.listOf(getString(R.string.in_app_key)), Collections.emptyList(), CoroutineUtils.listOfArray(new String[]{getString(R.string.in_app_key_yearly), getString(R.string.in_app_key_monthly)}));
            SharedPreferences sharedPreferences2 = getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
            String v = getString(R.string.is_premium);
            Intrinsics.checkNotNullExpressionValue(v, "getString(com.ads.all.ad\u2026gers.R.string.is_premium)");
            // Premium is reset to false on every launch. The listeners are registered after this
            // apply, so nothing they write later is overwritten by this reset.
            sharedPreferences2.edit().putBoolean(v, false).apply();
            premiumBilling.addPurchaseListener(new PremiumBillingListener(this));
            premiumBilling.addSubscriptionListener(new PremiumPurchaseHandler(this));
            // The first getValue here triggers the Koin lookup in RepositoryProvider.
            AdRepository repository = (AdRepository) repository$delegate.getValue();
            Intrinsics.checkNotNullParameter(repository, "repository");
            // The scope is built on the IO dispatcher just for this call and not stored, so
            // nothing in this class can cancel the job.
            CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new PremiumInitializer(this, repository, null), 3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Unit onCreate$lambda$1(AppDelegate appDelegate, KoinApplication startKoin) {
        Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
        // The logger must be replaced before the modules load, so their loading is logged.
        KoinExtKt.androidLogger(startKoin, Level.INFO);
        // Registers this Application as the Android context, so module definitions can resolve a
        // Context.
        KoinExtKt.androidContext(startKoin, appDelegate);
        startKoin.modules(AppModules.baseModule, AppModules.sharedModule, AppModules.extraModule);
        return Unit.INSTANCE;
    }

    public final void showInterAd() {
        // Requests an INTER_AD_MAIN interstitial; the loaded pair reaches loadedInterAd through
        // InterAdLoaded, and EmptyAction fills a callback slot with a no-op.
        InterstitialAdsManagerKt.loadInterstitialAdWithDefaults(this, ADUnitPlacements.INTER_AD_MAIN, false, InterAdLoaded.INSTANCE, null, EmptyAction.INSTANCE, 232);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs at runtime; the declared return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
