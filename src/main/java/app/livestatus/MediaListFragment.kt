/*
 * Base class holding the recovered-media list's shared fields. Subclasses and the action classes
 * read and write these fields directly, with no accessors in between.
 */
package app.livestatus

import android.content.Context
import androidx.fragment.app.Fragment
import app.adapters.MediaRecoveryAdapter
import app.ui.binding.RecoverMediaFragmentBinding
import kotlinx.coroutines.Job
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity

/**
 * The state of the recovered-media list that its actions (selection, share, copy, delete) read and
 * change; RecoverMediaFragment is the screen.
 */
abstract class MediaListFragment : Fragment() {
    @JvmField
    var adapter: MediaRecoveryAdapter? = null
    /**
     * Reading binding or mContext before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RecoverMediaFragmentBinding
    lateinit var mContext: Context
    @JvmField
    var selectionMode = false
    /**
     * The list object itself never changes; callers change only its contents.
     */
    @JvmField
    val selectedItems = ArrayList<MediaEntity>()
    /** The running copy of the selection to the download folder. */
    @JvmField
    var copyJob: Job? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
