/*
 * Handles the action button of the exit rating dialog. It always records is_rated_once_from_exit
 * in the status_saver preferences and runs AppUiUtilsKt.onPurchaseDone if one is set. It then
 * branches on the label text: the feedback label sends a feedback email, and any other label opens
 * the app's store listing. Both branches clear AdConfig flag A, reset the rating bar to 0 and end
 * by dismissing the dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import ads.AdConfig;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class ExitRateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final TextView actionLabel;
    public final ScaleRatingBar ratingBar;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        TextView actionLabel = this.actionLabel;
        ScaleRatingBar ratingBar = this.ratingBar;
        Dialog dialog = this.dialog;
        // actionLabel gets no null check here, so a null label fails later at getText rather than
        // at these named checks.
        Intrinsics.checkNotNullParameter(activity, "$this_exitBottomSheetDialog");
        Intrinsics.checkNotNullParameter(ratingBar, "$ratingBar");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Context appContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
        SharedPreferences prefs = appContext.getSharedPreferences("status_saver",
                Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs,
                "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
        // The flag is written before the branch, so choosing feedback still counts as rated; apply
        // updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean("is_rated_once_from_exit", true).apply();
        Function0<Unit> function0 = AppUiUtilsKt.onPurchaseDone;
        if (function0 != null) {
            function0.invoke();
        }
        // Compares the shown text against the localized feedback string, so the branch follows
        // whatever text the dialog last put on the label.
        if (((CharSequence) actionLabel.getText()).equals(activity.getString(R.string.feedback))) {
            AdConfig.setAdFlagA(activity, false);
            AppUiUtilsKt.sendFeedbackEmail("", activity,
                    (java.util.ArrayList) null, UnitLambda.INSTANCE);
            ratingBar.setRating(0.0F);
        } else {
            AdConfig.setAdFlagA(activity, false);
            String packageName = activity.getPackageName();
            // The market: scheme needs a store app to handle it; when none resolves, startActivity
            // throws ActivityNotFoundException and the same package id is opened as a web page
            // instead.
            try {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + packageName));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                activity.startActivity(intent);
            }
            ratingBar.setRating(0.0F);
        }
        dialog.dismiss();
    }

    public ExitRateClickListener(Activity activity, TextView actionLabel, ScaleRatingBar ratingBar, Dialog dialog) {
        this.activity = activity;
        this.actionLabel = actionLabel;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }
}
