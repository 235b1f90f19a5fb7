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

public final class PremiumBillingListener implements lb.p_2 {
    public final PremiumActivity premiumActivity;

    public PremiumBillingListener(PremiumActivity premiumActivity) {
        this.premiumActivity = premiumActivity;
    }

    @Override
    public final void a(Map<String, ? extends List<lb.h_2>> map) {
        PremiumActivity premiumActivity2 = this.premiumActivity;
        Iterator<? extends Map.Entry<String, ? extends List<lb.h_2>>> it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, ? extends List<lb.h_2>> entry = it.next();
            String key = entry.getKey();
            List list = entry.getValue();
            if (bc.j_2.a(key, premiumActivity2.getString(R.string.in_app_key_monthly))) {
                Log.d("TAG", "onPricesUpdated: " + list);
                TextView textView = premiumActivity2.tvPrice;
                if (textView == null) {
                    bc.j_2.j("tvPrice");
                    throw null;
                }
                textView.setText(premiumActivity2.getString(R.string.total_s_month, new Object[]{list}));
                bc.k_2 priceListener = AppUiUtilsKt.priceListener;
                if (priceListener != null) {
                    String string = premiumActivity2.getString(R.string.subscriptions_monthly, new Object[]{list});
                    bc.j_2.d(string, "getString(R.string.subscriptions_monthly, value)");
                    ((ac.l_2) priceListener).d(string);
                }
            }
        }
    }

    @Override
    public final void d(lb.i_2 purchase) {
        String productId = purchase.k;
        if (bc.j_2.a(productId, this.premiumActivity.getString(R.string.in_app_key_monthly))) {
            PremiumActivity premiumActivity2 = this.premiumActivity;
            bc.j_2.e(premiumActivity2, "context");
            Context applicationContext = premiumActivity2.getApplicationContext();
            bc.j_2.d(applicationContext, "context.applicationContext");
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
            bc.j_2.d(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
            String string = premiumActivity2.getString(R.string.is_premium);
            bc.j_2.d(string, "getString(com.ads.all.ad…gers.R.string.is_premium)");
            sharedPreferences.edit().putBoolean(string, true).apply();
            AppDelegate.nativeAd = null;
            AppDelegate.lastNativeAd = null;
            AppDelegate.pendingInterAd = null;
            AppDelegate.loadedInterAd = null;
        } else if (bc.j_2.a(productId, this.premiumActivity.getString(R.string.in_app_key))) {
            PremiumActivity premiumActivity3 = this.premiumActivity;
            bc.j_2.e(premiumActivity3, "context");
            Context applicationContext2 = premiumActivity3.getApplicationContext();
            bc.j_2.d(applicationContext2, "context.applicationContext");
            SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
            bc.j_2.d(sharedPreferences2, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
            String string2 = premiumActivity3.getString(R.string.is_premium);
            bc.j_2.d(string2, "getString(com.ads.all.ad…gers.R.string.is_premium)");
            sharedPreferences2.edit().putBoolean(string2, true).apply();
            AppDelegate.nativeAd = null;
            AppDelegate.lastNativeAd = null;
            AppDelegate.pendingInterAd = null;
            AppDelegate.loadedInterAd = null;
        }
    }

    @Override
    public final void f(lb.i_2 purchase) {
        a8.b_2.z(this.premiumActivity, "premium_complete");
        PremiumActivity premiumActivity2 = this.premiumActivity;
        bc.j_2.e(premiumActivity2, "context");
        Context applicationContext = premiumActivity2.getApplicationContext();
        bc.j_2.d(applicationContext, "context.applicationContext");
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
        bc.j_2.d(sharedPreferences, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
        String string = premiumActivity2.getString(R.string.is_premium);
        bc.j_2.d(string, "getString(com.ads.all.ad…gers.R.string.is_premium)");
        sharedPreferences.edit().putBoolean(string, true).apply();
        AppDelegate.nativeAd = null;
        AppDelegate.lastNativeAd = null;
        AppDelegate.pendingInterAd = null;
        AppDelegate.loadedInterAd = null;
        ac.a_2<qb.j_2> function0 = StatusActions.onSettingsOpen;
        if (function0 != null) {
            function0.a();
        }
        ac.a_2<qb.j_2> function02 = StatusActions.onRefresh;
        if (function02 != null) {
            function02.a();
        }
        ac.a_2<qb.j_2> function03 = StatusActions.onEmptyList;
        if (function03 != null) {
            function03.a();
        }
        ac.a_2<qb.j_2> function04 = StatusActions.onBack;
        if (function04 != null) {
            function04.a();
        }
        ac.a_2<qb.j_2> function05 = StatusActions.onReady;
        if (function05 != null) {
            function05.a();
        }
        ac.a_2<qb.j_2> function06 = StatusActions.onDone;
        if (function06 != null) {
            function06.a();
        }
        this.premiumActivity.onBackPressed();
    }

    @Override
    public final void b() {
    }
}
