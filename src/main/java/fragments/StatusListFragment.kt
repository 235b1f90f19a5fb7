/*
 * Base fragment whose fields the listeners read directly; subclasses supply the binding through
 * getMainBinding.
 */
package fragments

import android.content.Context
import androidx.fragment.app.Fragment
import app.adapters.StatusAdapter
import app.ui.binding.StatusListBaseBinding
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType

/**
 * The state of the saved-statuses grid that its listeners read: the host context, the adapter,
 * the app type shown and whether the list has loaded. app.livestatus.SavedStatusesFragment is the
 * screen.
 */
abstract class StatusListFragment : Fragment() {
    /**
     * mContext must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    @JvmField
    var statusAdapter: StatusAdapter? = null
    @JvmField
    var statusAppType: StatuesAppType = StatuesAppType.WHATSAPP
    @JvmField
    var hasLoaded = false

    abstract fun getMainBinding(): StatusListBaseBinding
}
