/*
 * Writes the two ad flags in the "status_saver" preferences that AppOpenAdManager reads,
 * showOpenAd and isInterAdShow, and holds two static fields that other ad code sets and reads. It
 * also offers URL-opening and date-formatting helpers. Every flag setter goes through
 * setOpenAdFlag or setInterAdShowing, so the many setters below differ only in name.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ad state shared across the app: the flags in the "status_saver" preferences that the app-open
 * ad checks, the current native-ad placement, and small helpers used beside them.
 */
public final class AdConfig {
    /** Placement of the native ad being loaded; its events are logged as "<placement>_native_ad_...". */
    public static String nativePlacement;
    /** Set by AppOpenAdManager: marks the app started and shows an app-open ad when one is ready. */
    public static Function0<Unit> onAppStarted;

    /**
     * Every member is static, and the private constructor allows no instances.
     */
    private AdConfig() {
    }

    /** "showOpenAd": whether the next return to the foreground may show an app-open ad. */
    public static void setOpenAdFlag(Context context, boolean show) {
        // Through the application context, any Activity or Service passed reaches the same file;
        // apply updates memory at once and disk later, and each call overwrites the last.
        context.getApplicationContext().getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                .edit().putBoolean("showOpenAd", show).apply();
    }

    /**
     * This method and the ones down to setSplashShown all set showOpenAd to the value given,
     * whatever their names say.
     */
    public static void init(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void showAd(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void update(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void setAdsEnabled(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void setFlag(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void setEnabled(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void setAdFlag(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void setAdFlagA(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void setInterAdClosed(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    public static void setSplashShown(Context context, boolean show) {
        setOpenAdFlag(context, show);
    }

    /** "isInterAdShow": an interstitial is on screen, so AppOpenAdManager shows no app-open ad. */
    public static void setInterAdShowing(Context context, boolean showing) {
        context.getApplicationContext().getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                .edit().putBoolean("isInterAdShow", showing).apply();
    }

    /**
     * The same write as setInterAdShowing.
     */
    public static void setAdFlagB(Context context, boolean showing) {
        setInterAdShowing(context, showing);
    }

    public static void openUrl(Context context, String url) {
        // If no app handles ACTION_VIEW for the URI, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    /** Kind 5 gives the time of day (today's items, items under a day header); others the date. */
    public static String formatTime(int kind, long millis) {
        // hh is the 12-hour clock with the locale's AM/PM marker, so 15:07 prints as 03:07 PM in
        // an English locale. A fresh formatter on each call keeps the method usable from any
        // thread.
        String pattern = kind == 5 ? "hh:mm a" : "dd/MM/yyyy";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(int kind, long millis) {
        return formatTime(kind, millis);
    }
}
