/*
 * Sends Koin messages to the Android log under the "[Koin]" tag, with b_2.DEBUG passed up as the
 * threshold.
 */
package logging;

import android.util.Log;

import md.b_2;
import md.c_2;

/**
 * Forwards Koin messages to the Android log; levels below the configured one are dropped.
 */
public final class AndroidLogger extends c_2 {
    public AndroidLogger() {
        super(b_2.DEBUG);
    }

    @Override
    public final void e(String msg, b_2 level) {
        // Only levels that compare at or after the inherited a are logged; ordinal 0 goes to
        // Log.d, 1 to Log.i, and every higher ordinal to Log.e.
        if (a.compareTo(level) <= 0) {
            int lvl = level.ordinal();
            if (lvl != 0) {
                if (lvl == 1) {
                    Log.i("[Koin]", msg);
                } else if (lvl == 2) {
                    Log.e("[Koin]", msg);
                } else {
                    Log.e("[Koin]", msg);
                }
            } else {
                Log.d("[Koin]", msg);
            }
        }
    }
}
