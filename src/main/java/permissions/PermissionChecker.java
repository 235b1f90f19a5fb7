/*
 * Static helpers that compare ContextCompat's permission check against PERMISSION_GRANTED, for one
 * permission or for a list.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** True when the permission is granted to the app. */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every permission given is granted; null entries are skipped. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first denied permission; an empty list, or one holding only nulls, returns
        // true.
        for (String permission : permissions) {
            if (permission != null && !hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
