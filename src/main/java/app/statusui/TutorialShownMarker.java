/*
 * Action run when the user acknowledges the how-to tutorial. It logs how_to_use_got_it for the
 * activity, then stores is_how_to_tutorial_shown = true in the private status_saver preferences of
 * the application context.
 */
package app.statusui;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class TutorialShownMarker extends Lambda implements Function0 {
    public final MainActivityB $this_promptForStorageAccess;

    public TutorialShownMarker(MainActivityB activity) {
        super(0);
        this.$this_promptForStorageAccess = activity;
    }

    @Override
    public final Object invoke() {
        Analytics.logEvent(this.$this_promptForStorageAccess, "how_to_use_got_it");
        Context context = this.$this_promptForStorageAccess;
        Intrinsics.checkNotNullParameter(context, "context");
        // The preferences are looked up through the application context rather than through the
        // activity itself.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        sharedPreferences.edit().putBoolean("is_how_to_tutorial_shown", true).apply();
        return Unit.INSTANCE;
    }
}
