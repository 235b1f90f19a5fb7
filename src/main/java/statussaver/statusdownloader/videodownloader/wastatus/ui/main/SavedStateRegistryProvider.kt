package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import androidx.activity.ComponentActivity

class SavedStateRegistryProvider(private val activity: ComponentActivity) : () -> Any {
    /**
     * The extras are read only when this producer is invoked.
     */
    override fun invoke(): Any = activity.defaultViewModelCreationExtras
}
