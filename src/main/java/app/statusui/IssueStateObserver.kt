/*
 * Turns each non-empty issue message into a short toast on the live page.
 */
package app.statusui

import android.widget.Toast
import androidx.lifecycle.Observer

/** Shows a problem the status loaders report (the view model's issueState) as a short toast. */
class IssueStateObserver(private val fragment: LiveStatusFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A detached fragment has no context, so the message is dropped rather than shown.
        val context = fragment.context ?: return
        if (!value.isNullOrEmpty()) Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
