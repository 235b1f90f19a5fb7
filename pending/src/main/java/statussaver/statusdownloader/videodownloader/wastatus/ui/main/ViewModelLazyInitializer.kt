package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import app.statuses.WaChatViewModel
import rd.b_2
import util.CoroutineUtils

class ViewModelLazyInitializer(private val owner: ViewModelStoreOwner, private val scope: b_2) : () -> Any {
    /**
     * Builds the WaChatViewModel result for the owner and scope only when invoked, not at
     * construction.
     */
    override fun invoke(): Any = CoroutineUtils.createViewModelFactory(owner, WaChatViewModel::class, null, null, scope)
}
