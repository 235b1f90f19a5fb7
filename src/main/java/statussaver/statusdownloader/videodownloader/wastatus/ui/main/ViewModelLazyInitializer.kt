/*
 * On each call, asks CoroutineUtils.createViewModelFactory for a WaChatViewModel using the given
 * owner and Koin scope, with two null arguments.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import app.statuses.WaChatViewModel
import org.koin.core.scope.Scope
import app.utils.CoroutineUtils

class ViewModelLazyInitializer(private val owner: ViewModelStoreOwner, private val scope: Scope) : () -> Any {
    override fun invoke(): Any = CoroutineUtils.createViewModelFactory(owner, WaChatViewModel::class, null, null, scope)
}
