// Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (com.nabinbhandari.android:permissions,
// not served on Maven Central). Callback of Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** All the asked permissions are granted. */
    public abstract void onGranted();

    /** At least one permission was denied. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Log.d(Permissions.TAG, "Denied: " + deniedPermissions);
    }

    /**
     * Some permissions had been set to "don't ask again" before this request. Return true if handled here;
     * false lets the library open the app's settings screen.
     */
    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
        Log.d(Permissions.TAG, "Set not to ask again: " + blockedList);
        return false;
    }

    /** The user has just chosen "don't ask again" for some permissions; by default this counts as a denial. */
    public void onJustBlocked(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
        Log.d(Permissions.TAG, "Just set not to ask again: " + justBlockedList);
        onDenied(context, deniedPermissions);
    }
}
