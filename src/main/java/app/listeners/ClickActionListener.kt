/*
 * Serves two unrelated clicks with one class: action selects the branch, and each branch casts the
 * four constructor parameters to the types it needs. Action 0 shares a direct-message link through
 * the system chooser and clears the activity's inputs. Any other action handles the download
 * button of a status row. A caller that passes the wrong types for its action gets a
 * ClassCastException on click.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import ads.AdConfig
import app.dialogs.showSnackbar
import app.statusui.StatusListAdapter
import app.statusui.StatusViewHolder
import parcel.Analytics
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

internal class ClickActionListener(
    private val firstParam: Any?,
    private val secondParam: Any?,
    private val thirdParam: Any?,
    private val fourthParam: KeyEvent.Callback,
    private val action: Int
)  : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0->{
                // In this branch the parameters must be a Context, the Dialog to dismiss, the link
                // text and the DirectMessageActivity.
                val context = firstParam as Context
                val dialog = secondParam as Dialog
                val link = thirdParam as String
                val activity = fourthParam as DirectMessageActivity

                Analytics.logEvent(context, "direct_msg_link_share")
                // The dialog is dismissed and the ad flag is set before the chooser starts.
                dialog.dismiss()
                AdConfig.setAdFlag(context, false)
                try {
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(
                        Intent.EXTRA_SUBJECT,
                        context.getString(R.string.app_name)
                    )
                    i.putExtra(Intent.EXTRA_TEXT, link)
                    context.startActivity(Intent.createChooser(i, "choose one"))
                } catch (ignored: Exception) {
                    ignored.toString()
                }

                activity.fragmentBinding.messageInput.setText("")
                activity.fragmentBinding.searchInput.setText("")
            }

            else->{

                // In this branch the parameters must be the status item, its adapter, its view
                // holder and the clicked View, whose context must be a MainActivityB.
                val item = firstParam as WhatsappStatusModel
                val adapter = secondParam as StatusListAdapter
                val holder = thirdParam as StatusViewHolder
                val view = fourthParam as View

                // An item not yet downloaded is passed, with the holder's download image view, to
                // the adapter's bindAction; a null bindAction skips that call.
                if (!item.isDownloaded) {
                    adapter.bindAction?.invoke(holder.binding.ivDownloadImg, item)
                    (view.context as MainActivityB).getBinding().snackContainer?.let {
                        // A snackbar appears only when the activity binding has a snackContainer.
                        showSnackbar(
                            0,
                            it,
                            view.context.getString(
                                R.string.media_saved
                            )
                        )
                    }

                } else {
                    (view.context as MainActivityB).getBinding().snackContainer?.let {
                        // An item already downloaded triggers no action, only the "already
                        // downloaded" message.
                        showSnackbar(
                            0,
                            it,
                            view.context.getString(
                                R.string.already_downloaded
                            )
                        )
                    }
                }
            }

        }
    }
}
