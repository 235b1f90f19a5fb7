/*
 * Construction alone schedules the runnable; the instance keeps nothing to cancel it with.
 */
package app.utils

import android.os.Handler
import android.os.Looper

/** Runs runnable on the main thread once delayMillis have passed. */
class DelayedTask(runnable: Runnable, delayMillis: Long) {
    init {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)
    }
}
