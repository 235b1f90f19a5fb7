/*
 * Gives three status-UI listener classes local names and defines a click listener that runs the
 * shared onInterAdFailed hook.
 */
package handlers

import android.view.View
import app.dialogs.onInterAdFailed

// MainActivityA's toolbar listeners and its fragment observer, under their names in MainActivityA.kt.

/** Kind 3: MainActivityA keeps the status page shown (binding2). */
internal typealias FragmentObserver = app.statusui.ObserverDispatcher

/** Kind 3: the chats selection bar's delete. */
typealias IconClickListener = app.statusui.NavigationClickListener

/** Kind 1: the media selection bar's delete; 2: stops the media player. */
typealias ToggleClickListener = app.statusui.TabClickListener

/** The chats selection bar's back (kind 2): leaves the chat selection (RecoverChatFragment's hook). */
class ActionClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A click runs whatever onInterAdFailed holds at that moment and does nothing while the
        // hook is null.
        onInterAdFailed?.invoke()
    }
}
