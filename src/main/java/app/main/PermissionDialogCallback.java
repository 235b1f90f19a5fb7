/*
 * Function1 run with a storage-permission result. It always forwards the flag to
 * onStoragePermissionChanged, then either advances the activity's permission bottom sheet or shows
 * it again. On a grant, and only while that dialog is showing and the activity is not finishing,
 * it loads statuses or sets the app type, marks the check icon and makes the dialog cancelable. It
 * then dismisses the dialog if the WA_BASE_DOC_URI preference and notification access are both
 * present, and creates the status folders. On a denial it sets AppTypeHolder.initialized and shows
 * the dialog if it is hidden.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.WindowManager;
import android.widget.ImageView;

import app.dialogs.AppTypeHolder;
import app.dialogs.AppUiUtilsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class PermissionDialogCallback extends Lambda implements Function1 {
    public final MainActivityA activity;

    public PermissionDialogCallback(MainActivityA mainActivityA) {
        super(1);
        this.activity = mainActivityA;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Function1 unaryFunction = AppUiUtilsKt.onStoragePermissionChanged;
        if (unaryFunction != null) {
            unaryFunction.invoke(Boolean.valueOf(booleanValue));
        }
        if (booleanValue) {
            BottomSheetDialog permissionDialog = this.activity.permissionDialog;
            // A grant while the dialog is hidden or the activity is finishing does nothing beyond
            // the forwarded callback.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                MainActivityA mainActivityA = this.activity;
                if (!mainActivityA.isFinishing()) {
                    // A BadTokenException from any call inside this try is swallowed and skips
                    // every later step, including folder creation.
                    try {
                        // On API 30 and above, statuses load only when the status_saver
                        // preferences hold a non-empty WA_BASE_DOC_URI value; a missing key yields
                        // the empty default and counts as absent.
                        if (Build.VERSION.SDK_INT >= 30) {
                            mainActivityA = this.activity;
                            Context applicationContext = mainActivityA.getApplicationContext();
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
                            String string = sharedPreferences.getString("WA_BASE_DOC_URI", "");
                            boolean z = false;
                            if (string != null) {
                                if (string.length() > 0) {
                                    z = true;
                                }
                            }
                            if (z) {
                                // Loads for whatever app type the activity currently holds.
                                mainActivityA.loadStatuses(mainActivityA.currentAppType);
                            }
                        } else {
                            // Below API 30, instead of a direct load, the app type is set to
                            // WHATSAPP on the status view model and onSettingsChanged receives
                            // true.
                            viewmodels.MainViewModelKt.setAppType(this.activity.getStatusViewModel(), StatuesAppType.WHATSAPP);
                            Function1 unaryFunction2 = AppUiUtilsKt.onSettingsChanged;
                            if (unaryFunction2 != null) {
                                unaryFunction2.invoke(Boolean.TRUE);
                            }
                        }
                        // The check icon is updated whether or not statuses were loaded above.
                        ImageView storagePermissionCheck = this.activity.storagePermissionCheck;
                        if (storagePermissionCheck != null) {
                            storagePermissionCheck.setImageResource(R.drawable.ic_permission_check);
                        }
                        // On API 30 and above the dialog becomes cancelable only once the
                        // preference is set; below that it becomes cancelable straight away.
                        if (Build.VERSION.SDK_INT >= 30) {
                            mainActivityA = this.activity;
                            Context applicationContext2 = mainActivityA.getApplicationContext();
                            SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
                            String string2 = sharedPreferences2.getString("WA_BASE_DOC_URI", "");
                            boolean z2 = false;
                            if (string2 != null) {
                                if (string2.length() > 0) {
                                    z2 = true;
                                }
                            }
                            if (z2) {
                                BottomSheetDialog permissionDialog2 = mainActivityA.permissionDialog;
                                if (permissionDialog2 != null) {
                                    permissionDialog2.setCanceledOnTouchOutside(true);
                                }
                                BottomSheetDialog permissionDialog3 = mainActivityA.permissionDialog;
                                if (permissionDialog3 != null) {
                                    permissionDialog3.setCancelable(true);
                                }
                            }
                        } else {
                            BottomSheetDialog permissionDialog4 = this.activity.permissionDialog;
                            if (permissionDialog4 != null) {
                                permissionDialog4.setCanceledOnTouchOutside(true);
                            }
                            BottomSheetDialog permissionDialog5 = this.activity.permissionDialog;
                            if (permissionDialog5 != null) {
                                permissionDialog5.setCancelable(true);
                            }
                        }
                        // This third read of the preference runs on every API level, so below API
                        // 30 the dialog is also dismissed only when WA_BASE_DOC_URI is non-empty
                        // and notification access is granted.
                        mainActivityA = this.activity;
                        Context applicationContext3 = mainActivityA.getApplicationContext();
                        SharedPreferences sharedPreferences3 = applicationContext3.getSharedPreferences("status_saver", 0);
                        String string3 = sharedPreferences3.getString("WA_BASE_DOC_URI", "");
                        boolean z3 = false;
                        if (string3 != null) {
                            if (string3.length() > 0) {
                                z3 = true;
                            }
                        }
                        if (z3 && AppUiUtilsKt.isNotificationAccessGranted(mainActivityA)) {
                            // Dismisses the reference taken before the try, which is the dialog
                            // already checked as showing.
                            permissionDialog.dismiss();
                        }
                        // Runs whether or not the dialog was dismissed.
                        this.activity.createStatusFolders();
                    } catch (WindowManager.BadTokenException unused) {
                    }
                }
            }
        } else {
            // The flag is set before any show attempt; a null dialog, a dialog already showing or
            // a finishing activity skips the show.
            AppTypeHolder.initialized = true;
            Dialog permissionDialog6 = this.activity.permissionDialog;
            if (!(permissionDialog6 == null || permissionDialog6.isShowing() || this.activity.isFinishing())) {
                try {
                    permissionDialog6.show();
                } catch (WindowManager.BadTokenException unused2) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
