/*
 * Like the WaChatViewModel initializer but for WhatsappMediaViewModel: each call passes the owner,
 * the class and the Koin scope, plus two nulls.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import app.statuses.WhatsappMediaViewModel
import org.koin.core.scope.Scope
import app.utils.CoroutineUtils

class ViewModelLazyInitializerB(private val owner: ViewModelStoreOwner, private val scope: Scope) : () -> Any {
    override fun invoke(): Any = CoroutineUtils.createViewModelFactory(owner, WhatsappMediaViewModel::class, null, null, scope)
}
