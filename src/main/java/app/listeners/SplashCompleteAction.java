/*
 * Handles a Boolean result on BlankActivity. The result is always passed on to
 * AppUiUtilsKt.onStoragePermissionChanged when that callback is set. When it is true, the activity
 * records isShowSplashActivity, creates the media folders, runs a one-time notification setup
 * below API 30 and starts the splash screen. When it is false, nothing else happens.
 */
package app.listeners;

import android.os.Build;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.ads.PreferencesWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity;

public final class SplashCompleteAction extends Lambda implements Function1 {
    public final BlankActivity blankActivity;

    public SplashCompleteAction(BlankActivity activity) {
        super(1);
        this.blankActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails this cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Function1 callback = AppUiUtilsKt.onStoragePermissionChanged;
        if (callback != null) {
            callback.invoke(booleanValue);
        }
        if (booleanValue) {
            PreferencesWrapper instance = PreferencesWrapper.Companion.getInstance(this.blankActivity);
            instance.putBoolean("isShowSplashActivity", true);
            BlankActivity activity = this.blankActivity;
            int requestCode = BlankActivity.REQUEST_CODE;
            activity.createMediaFolders();
            // This runs only below API 30 and only once: isFirst defaults to false and is set to
            // true here, so later true results skip turning on the notification preference and
            // calling startStatusServiceIfEnabled.
            if (Build.VERSION.SDK_INT < 30 && !PreferencesWrapper.Companion.getInstance(this.blankActivity).preferences.getBoolean("isFirst", false)) {
                PreferencesWrapper.Companion.getInstance(this.blankActivity).putBoolean("notification", true);
                PreferencesWrapper.Companion.getInstance(this.blankActivity).putBoolean("isFirst", true);
                StatusActions.startStatusServiceIfEnabled(this.blankActivity);
            }
            // Reached on every true result, after the folders have been created.
            this.blankActivity.startSplashActivity();
        }
        return Unit.INSTANCE;
    }
}
