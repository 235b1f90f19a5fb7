package permissions

import android.content.Context

/** Whether every one of [permissions] is granted. */
fun isPermissionGranted(context: Context, vararg permissions: String): Boolean =
    PermissionChecker.hasPermissions(context, *permissions)
