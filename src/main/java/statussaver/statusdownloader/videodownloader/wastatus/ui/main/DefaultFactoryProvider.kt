/*
 * A no-argument function object that, each time it is called, returns the activity's default
 * ViewModelProvider.Factory.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
