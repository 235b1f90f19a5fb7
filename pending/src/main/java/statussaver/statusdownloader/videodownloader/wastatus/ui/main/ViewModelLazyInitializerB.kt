package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import app.statuses.WhatsappMediaViewModel
import rd.b_2
import util.CoroutineUtils

class ViewModelLazyInitializerB(private val owner: ViewModelStoreOwner, private val scope: b_2) : () -> Any {
    /**
     * Builds the WhatsappMediaViewModel result for the owner and scope only when invoked.
     */
    override fun invoke(): Any = CoroutineUtils.createViewModelFactory(owner, WhatsappMediaViewModel::class, null, null, scope)
}
