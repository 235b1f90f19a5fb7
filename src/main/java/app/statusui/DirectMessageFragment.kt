/*
 * Holds no views of its own; it only exposes its host context, which is null while not attached.
 */
package app.statusui

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The direct-message entry of the new design: its button (ActionClickListener kind 7) opens
 * DirectMessageActivity with this fragment's context.
 */
class DirectMessageFragment : Fragment() {
    val mContext: Context?
        get() = context
}
