// Stand-in for com.nabinbhandari.android.permissions.Permissions (com.nabinbhandari.android:permissions, not
// served on Maven Central). Checks with ContextCompat.checkSelfPermission; asks for what is missing through
// PermissionsActivity, which reports to the handler.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Permissions {
    static final String TAG = "Permissions";

    private Permissions() {
    }

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    /**
     * Calls handler.onGranted() at once when every permission is already granted, else asks for the missing
     * ones (showing rationale first, if given, for those the system says need one).
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
            PermissionHandler handler) {
        // The options argument is never read here, whereas the library takes its rationale and
        // settings dialog titles and its "don't ask again" handling from it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handler.onGranted();
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.permissionHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing)
                .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Request options; the stand-in keeps the library's defaults. */
    public static class Options {
    }
}
