/*
 * Wraps the listener service so that invoking it asks the system to bind that same listener
 * component again.
 */
package notification

import android.content.ComponentName
import android.os.Build
import android.service.notification.NotificationListenerService

/**
 * Callback the listener service leaves in a StatusActions slot once its observers run: invoking it
 * asks the system to bind that notification listener again.
 */
class ServiceCallbacks(private val service: NotificationListenerService) : () -> Unit {
    override fun invoke() {
        // requestRebind exists only from VERSION_CODES.N, so below that invoking this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(ComponentName(service, service.javaClass))
        }
    }
}
