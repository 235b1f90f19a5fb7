/*
 * Permission callbacks used on first launch with a bottom-sheet dialog and a splash image. When
 * access is blocked, onBlocked shows the sheet if it is not already up. Once access is granted,
 * onGranted hides the splash, seeds first-run preferences, starts the status service if enabled
 * and takes the sheet down. Denied and just-blocked events go to the PermissionHandler defaults.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ads.PreferencesWrapper;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class FirstLaunchDialog extends PermissionHandler {
    public final ImageView splashImage;
    public final Activity activity;
    public final BottomSheetDialog dialog;

    @Override
    public final boolean onBlocked(Context context, ArrayList<String> cType) {
        Intrinsics.checkNotNullParameter(context, "context");
        BottomSheetDialog dialog = this.dialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                    return true;
                } catch (WindowManager.BadTokenException ignored) {
                    // ignored
                }
            }
        }
        return true;
    }

    @Override
    public final void onGranted() {
        try {
            ImageView imageView = this.splashImage;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }

            // A null activity throws NullPointerException here, which the BadTokenException catch
            // does not absorb.
            Context context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            // isFirst defaults to false, so on a fresh install the block below runs once: it sets
            // notification to true and then marks isFirst true, so later grants skip it.
            boolean isFirst = new PreferencesWrapper(appContext).getBoolean("isFirst", false);
            if (!isFirst) {
                Context context1 = this.activity;
                Intrinsics.checkNotNullParameter(context1, "context");
                Context app = context1.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(app, "context.applicationContext");
                new PreferencesWrapper(app).putBoolean("notification", true);
                Context context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "context");
                Context ap = context2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(ap, "context.applicationContext");
                new PreferencesWrapper(ap).putBoolean("isFirst", true);
            }

            // Runs on every grant, not just the first.
            StatusActions.startStatusServiceIfEnabled(this.activity);
            BottomSheetDialog dialog = this.dialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (WindowManager.BadTokenException ignored) {
            // ignored
        }
    }

    public FirstLaunchDialog(MainActivityB activity, ImageView splashImage, BottomSheetDialog dialog) {
        this.splashImage = splashImage;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDenied(Context context, ArrayList<String> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDenied(context, list);
    }

    @Override
    public final void onJustBlocked(Context context, ArrayList<String> list, ArrayList<String> secondList) {
        super.onJustBlocked(context, list, secondList);
    }
}
