/*
 * Billing callback for subscriptions that follows the same steps as PremiumBillingListener. A
 * purchased SKU matching the yearly, monthly or in_app_key resource, or any restore, writes true
 * under the R.string.is_premium key in the status_saver preferences and nulls AppDelegate's native
 * and interstitial ad references. Only a restore goes on to run StatusActions.onPurchaseComplete
 * and then onRestoreComplete, each skipped when unset. Price updates and failures are ignored.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.limurse.iap.DataWrappers;
import com.limurse.iap.SubscriptionServiceListener;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;
import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class PremiumPurchaseHandler implements SubscriptionServiceListener {
    public final Context context;

    @Override
    public final void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchase) {
        // The SKU is tested against three string resources with null-safe equality. For example,
        // an SKU equal to in_app_key_yearly sets lifetimeKey and premium true, while a null or
        // unknown SKU writes nothing.
        String purchaseId = purchase.getSku();
        boolean lifetimeKey = Intrinsics.areEqual(purchaseId, this.context.getString(R.string.in_app_key_yearly));

        boolean monthlykeyPremium = Intrinsics.areEqual(purchaseId, this.context.getString(R.string.in_app_key_monthly));
        boolean premium = lifetimeKey ? true : monthlykeyPremium;

        boolean premiumKey = Intrinsics.areEqual(purchaseId, this.context.getString(R.string.in_app_key));
        if (premium ? true : premiumKey) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            SharedPreferences prefs = appContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
            String premiumStatus = this.context.getString(R.string.is_premium);
            Intrinsics.checkNotNullExpressionValue(premiumStatus, "getString(com.ads.all.ad\u2026gers.R.string.is_premium)");
            // The flag is stored with apply, so it is visible in memory at once while the disk
            // write finishes in the background.
            prefs.edit().putBoolean(premiumStatus, true).apply();
            // A purchase ends here without running the StatusActions callbacks that a restore
            // runs.
            AppDelegate.nativeAd = null;
            AppDelegate.lastNativeAd = null;
            AppDelegate.pendingInterAd = null;
            AppDelegate.loadedInterAd = null;
        }
    }

    @Override
    public final void onSubscriptionRestored(DataWrappers.PurchaseInfo purchase) {
        // No SKU check: every restored subscription grants premium.
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
        SharedPreferences prefs = appContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
        String premiumStatus = this.context.getString(R.string.is_premium);
        Intrinsics.checkNotNullExpressionValue(premiumStatus, "getString(com.ads.all.ad\u2026gers.R.string.is_premium)");
        prefs.edit().putBoolean(premiumStatus, true).apply();
        AppDelegate.nativeAd = null;
        AppDelegate.lastNativeAd = null;
        AppDelegate.pendingInterAd = null;
        AppDelegate.loadedInterAd = null;
        // Both callbacks run after the flag and the ad references are updated, so they read the
        // premium state already set; when both are set, onPurchaseComplete goes first.
        Function0<Unit> onComplete = StatusActions.onPurchaseComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
        Function0<Unit> onRestored = StatusActions.onRestoreComplete;
        if (onRestored != null) {
            onRestored.invoke();
        }
    }

    @Override
	public final void onPricesUpdated(Map<String, ? extends List<DataWrappers.ProductDetails>> detailsMap) {
        // no-op
    }

    @Override
	public final void onPurchaseFailed(DataWrappers.PurchaseInfo purchaseInfo, Integer billingResponseCode) {
        // no-op
    }

    public PremiumPurchaseHandler(Context context) {
        this.context = context;
    }
}
