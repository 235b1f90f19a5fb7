// Stand-in for com.nabinbhandari.android.permissions.PermissionsActivity (com.nabinbhandari.android:permissions,
// not served on Maven Central): the transparent screen that asks the system for the permissions and tells the
// handler the answer. Needs a manifest entry (a real build merges the library's).
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    private static final int REQUEST_CODE = 6739;

    static PermissionHandler permissionHandler;

    private ArrayList<String> permissions;
    /** The permissions the system would not explain before asking: asked before and set "don't ask again". */
    private final ArrayList<String> noRationaleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        boolean needsRationale = false;
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                needsRationale = true;
            } else {
                noRationaleList.add(permission);
            }
        }
        if (rationale != null && needsRationale) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishWithResult(null, permissions);
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(asked[i]);
            }
        }
        if (asked.length == 0) {
            denied.addAll(permissions);
        }
        finishWithResult(asked.length == 0 ? null : denied, denied);
    }

    /**
     * Reports to the handler: granted when nothing is denied; for denials, "just blocked" when the user has now
     * chosen "don't ask again", "blocked" when every denied permission was already set so (then the app's
     * settings open unless the handler takes care of it), else denied.
     */
    private void finishWithResult(ArrayList<String> answered, ArrayList<String> denied) {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (handler == null) {
            return;
        }
        if (denied.isEmpty()) {
            handler.onGranted();
            return;
        }
        ArrayList<String> blocked = new ArrayList<>();
        ArrayList<String> justBlocked = new ArrayList<>();
        boolean justDenied = false;
        if (answered != null) {
            for (String permission : answered) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    justDenied = true;
                } else {
                    blocked.add(permission);
                    if (!noRationaleList.contains(permission)) {
                        justBlocked.add(permission);
                    }
                }
            }
        }
        if (!justBlocked.isEmpty()) {
            handler.onJustBlocked(getApplicationContext(), justBlocked, denied);
        } else if (justDenied || blocked.isEmpty()) {
            handler.onDenied(getApplicationContext(), denied);
        } else if (!handler.onBlocked(getApplicationContext(), blocked)) {
            Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(settings);
        }
    }
}
