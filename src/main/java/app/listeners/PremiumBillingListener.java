/*
 * Billing callbacks for PremiumActivity from the IAP library. Price updates fill the monthly price
 * label and feed a shared price callback. A purchase of either known product, or any restore,
 * stores a premium flag in the "status_saver" shared preferences and clears the ad references held
 * in AppDelegate's static fields. A restore also fires the screen hooks kept in StatusActions and
 * then leaves the premium screen.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.PremiumActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.limurse.iap.DataWrappers;
import com.limurse.iap.PurchaseServiceListener;
import parcel.Analytics;

public final class PremiumBillingListener implements PurchaseServiceListener {
    public final PremiumActivity premiumActivity;

    public PremiumBillingListener(PremiumActivity premiumActivity) {
        this.premiumActivity = premiumActivity;
    }

    @Override
    public final void onPricesUpdated(Map<String, ? extends List<DataWrappers.ProductDetails>> map) {
        PremiumActivity premiumActivity2 = this.premiumActivity;
        // Every entry is visited, but only the one whose key equals the in_app_key_monthly string
        // updates the UI; other keys are skipped.
        Iterator<? extends Map.Entry<String, ? extends List<DataWrappers.ProductDetails>>> it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, ? extends List<DataWrappers.ProductDetails>> entry = it.next();
            String key = entry.getKey();
            List list = entry.getValue();
            if (Intrinsics.areEqual(key, premiumActivity2.getString(R.string.in_app_key_monthly))) {
                Log.d("TAG", "onPricesUpdated: " + list);
                TextView textView = premiumActivity2.priceText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                    throw null;
                }
                // The format argument is the whole ProductDetails list, so the label shows the
                // list's toString() text, bracketed and comma-separated.
                textView.setText(premiumActivity2.getString(R.string.total_s_month, new Object[]{list}));
                // priceListener is a shared static hook; it receives the subscriptions_monthly
                // text only when it is set, and only for the monthly key.
                Function1 priceListener = AppUiUtilsKt.priceListener;
                if (priceListener != null) {
                    String string = premiumActivity2.getString(R.string.subscriptions_monthly, new Object[]{list});
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.subscriptions_monthly, value)");
                    ((Function1) priceListener).invoke(string);
                }
            }
        }
    }

    @Override
    public final void onProductPurchased(DataWrappers.PurchaseInfo purchase) {
        String productId = purchase.getSku();
        // The monthly key and the in_app_key product grant premium the same way; any other SKU
        // leaves the preferences and the ad fields untouched.
        if (Intrinsics.areEqual(productId, this.premiumActivity.getString(R.string.in_app_key_monthly))) {
            PremiumActivity premiumActivity2 = this.premiumActivity;
            Intrinsics.checkNotNullParameter(premiumActivity2, "context");
            Context applicationContext = premiumActivity2.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at once
            // and writes to disk in the background.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
            String string = premiumActivity2.getString(R.string.is_premium);
            Intrinsics.checkNotNullExpressionValue(string, "getString(com.ads.all.ad…gers.R.string.is_premium)");
            sharedPreferences.edit().putBoolean(string, true).apply();
            // The four AppDelegate ad references are cleared only after the premium flag has been
            // stored.
            AppDelegate.nativeAd = null;
            AppDelegate.lastNativeAd = null;
            AppDelegate.pendingInterAd = null;
            AppDelegate.loadedInterAd = null;
        } else if (Intrinsics.areEqual(productId, this.premiumActivity.getString(R.string.in_app_key))) {
            PremiumActivity premiumActivity3 = this.premiumActivity;
            Intrinsics.checkNotNullParameter(premiumActivity3, "context");
            Context applicationContext2 = premiumActivity3.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
            SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
            String string2 = premiumActivity3.getString(R.string.is_premium);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(com.ads.all.ad…gers.R.string.is_premium)");
            sharedPreferences2.edit().putBoolean(string2, true).apply();
            AppDelegate.nativeAd = null;
            AppDelegate.lastNativeAd = null;
            AppDelegate.pendingInterAd = null;
            AppDelegate.loadedInterAd = null;
        }
    }

    @Override
    public final void onProductRestored(DataWrappers.PurchaseInfo purchase) {
        // Unlike a purchase, a restore grants premium without checking the SKU, and it logs the
        // "premium_complete" event first.
        Analytics.logEvent(this.premiumActivity, "premium_complete");
        PremiumActivity premiumActivity2 = this.premiumActivity;
        Intrinsics.checkNotNullParameter(premiumActivity2, "context");
        Context applicationContext = premiumActivity2.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
        String string = premiumActivity2.getString(R.string.is_premium);
        Intrinsics.checkNotNullExpressionValue(string, "getString(com.ads.all.ad…gers.R.string.is_premium)");
        sharedPreferences.edit().putBoolean(string, true).apply();
        AppDelegate.nativeAd = null;
        AppDelegate.lastNativeAd = null;
        AppDelegate.pendingInterAd = null;
        AppDelegate.loadedInterAd = null;
        // Six StatusActions hooks run in this fixed order, each only when set; one that throws
        // stops the hooks after it and the onBackPressed call.
        Function0<Unit> function0 = StatusActions.onSettingsOpen;
        if (function0 != null) {
            function0.invoke();
        }
        Function0<Unit> function02 = StatusActions.onRefresh;
        if (function02 != null) {
            function02.invoke();
        }
        Function0<Unit> function03 = StatusActions.onEmptyList;
        if (function03 != null) {
            function03.invoke();
        }
        Function0<Unit> function04 = StatusActions.onBack;
        if (function04 != null) {
            function04.invoke();
        }
        Function0<Unit> function05 = StatusActions.onReady;
        if (function05 != null) {
            function05.invoke();
        }
        Function0<Unit> function06 = StatusActions.onDone;
        if (function06 != null) {
            function06.invoke();
        }
        // Only a restore leaves the premium screen; onProductPurchased keeps the user on it.
        this.premiumActivity.onBackPressed();
    }

    /**
     * A failed purchase leaves the premium flag and the ad fields untouched.
     */
    @Override
    public final void onPurchaseFailed(DataWrappers.PurchaseInfo purchaseInfo, Integer billingResponseCode) {
    }
}
