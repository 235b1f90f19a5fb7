package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import androidx.activity.ComponentActivity

class SavedStateRegistryProvider(private val activity: ComponentActivity) : () -> Any {
    /**
     * g is called only when this producer is invoked.
     */
    override fun invoke(): Any = activity.g()
}
