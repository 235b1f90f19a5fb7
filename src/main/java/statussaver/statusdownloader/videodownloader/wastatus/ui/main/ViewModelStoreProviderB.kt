/*
 * Same as the other store providers: each call returns the given activity's current
 * viewModelStore.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderB(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
