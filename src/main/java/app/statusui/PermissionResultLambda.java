/*
 * Reacts to the result of a storage permission request for MainActivityB, first passing the
 * outcome to the shared onStoragePermissionChanged callback if one is set. When the permission is
 * granted and the permission dialog is still up, it marks the permission as done and may make the
 * dialog dismissable or close it, depending on the stored WA_BASE_DOC_URI preference and on
 * notification access; it then creates the status folders. When the permission is denied, it sets
 * AppTypeHolder.initialized and shows the dialog again.
 */
package app.statusui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dialogs.AppTypeHolder;
import app.dialogs.AppUiUtilsKt;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultLambda extends Lambda implements Function1 {
    public final MainActivityB activity;
    public PermissionResultLambda(MainActivityB mainActivityB) {
        super(1);
        this.activity = mainActivityB;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a Boolean; a null value or any other type makes this line throw.
        boolean isGranted = ((Boolean) p0).booleanValue();
        Function1 unaryFunction = AppUiUtilsKt.onStoragePermissionChanged;
        if (unaryFunction != null) {
            unaryFunction.invoke(Boolean.valueOf(isGranted));
        }
        if (isGranted) {
            MainActivityB mainActivityB = activity;
            BottomSheetDialog dialog = mainActivityB.permissionDialog;
            // All granted-side work runs only while the dialog exists and is visible and the
            // activity is not finishing; otherwise the grant changes nothing here.
            if (dialog != null && dialog.isShowing() && !mainActivityB.isFinishing()) {
                // A BadTokenException from the dialog's window is swallowed, and any steps after
                // the one that threw are skipped.
                try {
                    // Below API 30 the shared onSettingsChanged callback is also told true; from
                    // API 30 on it is not called.
                    if (Build.VERSION.SDK_INT < 30) {
                        Function1 unaryFunction2 = AppUiUtilsKt.onSettingsChanged;
                        if (unaryFunction2 != null) {
                            unaryFunction2.invoke(Boolean.TRUE);
                        }
                    }
                    ImageView imageView = mainActivityB.storagePermissionCheck;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_permission_check);
                    }
                    // From API 30 on, the dialog becomes cancelable only once a non-empty
                    // WA_BASE_DOC_URI is stored; a missing key reads as the empty default and
                    // keeps the dialog locked. Below API 30 a grant alone unlocks it.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Context context = mainActivityB.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
                        SharedPreferences prefs = context.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(prefs, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                        String string = prefs.getString("WA_BASE_DOC_URI", "");
                        if (string != null && string.length() > 0) {
                            BottomSheetDialog dialog2 = mainActivityB.permissionDialog;
                            if (dialog2 != null) {
                                dialog2.setCanceledOnTouchOutside(true);
                            }
                            BottomSheetDialog dialog3 = mainActivityB.permissionDialog;
                            if (dialog3 != null) {
                                dialog3.setCancelable(true);
                            }
                        }
                    } else {
                        BottomSheetDialog dialog4 = mainActivityB.permissionDialog;
                        if (dialog4 != null) {
                            dialog4.setCanceledOnTouchOutside(true);
                        }
                        BottomSheetDialog dialog5 = mainActivityB.permissionDialog;
                        if (dialog5 != null) {
                            dialog5.setCancelable(true);
                        }
                    }
                    Context context2 = mainActivityB.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context.applicationContext");
                    SharedPreferences prefs2 = context2.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(prefs2, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                    // This second read applies on every API level, so even below 30 the dialog is
                    // dismissed only when the URI is stored and notification access is granted.
                    String string2 = prefs2.getString("WA_BASE_DOC_URI", "");
                    if ((string2 != null && string2.length() > 0) && AppUiUtilsKt.isNotificationAccessGranted(mainActivityB)) {
                        dialog.dismiss();
                    }
                    // Folder creation runs whether or not the dialog was dismissed.
                    MainActivityB.createStatusFolders(mainActivityB);
                } catch (WindowManager.BadTokenException unused) {
                }
            }
        } else {
            // On denial the flag is set first; the dialog is then shown only if it exists, is
            // hidden and the activity is not finishing.
            AppTypeHolder.initialized = true;
            MainActivityB mainActivityB2 = activity;
            Dialog dialog6 = mainActivityB2.permissionDialog;
            if (dialog6 != null && !dialog6.isShowing() && !mainActivityB2.isFinishing()) {
                try {
                    dialog6.show();
                } catch (WindowManager.BadTokenException unused2) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
