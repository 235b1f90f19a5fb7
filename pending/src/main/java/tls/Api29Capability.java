/*
 * Reports support only when PlatformState.Checks.isAvailable() returns true and the device runs
 * API level 29 or higher.
 */
package tls;

import android.annotation.SuppressLint;
import android.os.Build;

import platform.PlatformState;

@SuppressLint("NewApi")
public final class Api29Capability implements Capability {
    @Override
    public final boolean isSupported() {
        PlatformState platformState = PlatformState.instance;
        return PlatformState.Checks.isAvailable() && Build.VERSION.SDK_INT >= 29;
    }
}
