/*
 * Routes several screens' clicks through one View.OnClickListener: the integer kind picks an
 * action, and host and argument are cast to the types that action expects. A caller that pairs a
 * kind with the wrong objects gets a ClassCastException on click. The actions copy a font preview,
 * open notification-listener settings, act on the active fragment from a bottom sheet, switch the
 * status source to WhatsApp, or finish the splash. Each click reads only the three constructor
 * values.
 */
package app.adapters

import ads.AdConfig
import parcel.Analytics
import app.ui.binding.MainActivityBinding2
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.livestatus.SettingsFragment
import app.statusui.DeleteSavedStatusesJob
import app.statusui.DeleteStatusesCoroutine
import app.statusui.LiveStatusFragment
import app.statusui.LiveStatusFragment2
import app.statusui.SavedStatusesFragment
import app.statusui.StatusViewerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.dialogs.finishSplash
import app.dialogs.onPriceUpdatedListener
import app.dialogs.openNotificationListenerSettings
import app.dialogs.showSnackbar
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel
import app.utils.CoroutineUtils

class ActionClickListener(
    val host: Any,
    val kind: Int,
    val argument: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            // Kind 0 expects a FontListAdapter2 host and a FontEntity argument. A null previewText
            // is copied as an empty string, and the success toast appears before the clip is set.
            0 -> {
                val adapter = host as FontListAdapter2
                val item = argument as FontEntity

                val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("simple text", item.previewText ?: "")
                Toast.makeText(adapter.context, adapter.context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                clipboard.setPrimaryClip(clipData)
            }

            // Kind 1 expects a View host and a SettingsFragment argument. The ad config update
            // runs only when the card's context is an Activity, while the settings call at the end
            // casts that same context to Activity directly.
            1 -> {
                val cardView = host as View
                val fragment = argument as SettingsFragment
                val context = cardView.context
                if (context is Activity) {
                    AdConfig.update(context, false)
                }
                cardView.context?.let { Analytics.logEvent(it, "restart_service_complete") }

                // The toast, which names the app through a format string, appears only when the
                // fragment's root view belongs to an Activity.
                if (fragment.rootView?.context is Activity) {
                    Toast.makeText(cardView.context as? Activity, fragment.requireContext().getString(R.string.restart_service_toast, fragment.getString(R.string.app_name)), Toast.LENGTH_SHORT).show()
                }
                (cardView.context as Activity).openNotificationListenerSettings()
            }

            // Kind 2 expects a MainActivityB host and the BottomSheetDialog that raised the click,
            // and it acts on whichever fragment is active.
            2 -> {
                val activity = host as MainActivityB
                val sheet = argument as BottomSheetDialog


                // With no active fragment, no branch runs and control falls through to the
                // snackbar and dismissal.
                val currentFragment = activity.getCurrentActiveFragment()
                if (currentFragment != null) {
                    // For saved and viewer fragments, selection is switched on in the view model
                    // and the activity views are reset. The delete work is then launched on a new
                    // IO-dispatcher scope with a fresh empty list.
                    if (currentFragment is SavedStatusesFragment) {
                        Analytics.logEvent(activity, "saved_status_delete")
                        val deletedItems = ArrayList<WhatsappStatusModel>()
                        val model1 = currentFragment.viewModel
                        if (model1 != null) {
                            model1.getLiveSelection()?.setValue(true)
                        }

                        // This is a safe cast, so a context that is not MainActivityB skips the
                        // reset, whereas the viewer branch casts directly.
                        val parentActivity = currentFragment.mContext as? MainActivityB
                        parentActivity?.resetFragmentViews()

                        CoroutineUtils.launch(
                            CoroutineScope(Dispatchers.IO),
                            null,
                            DeleteSavedStatusesJob(currentFragment, deletedItems, null),
                            3
                        )
                    } else if (currentFragment is StatusViewerFragment) {
                        Analytics.logEvent(activity, "saved_status_delete")
                        val deletedItems = ArrayList<WhatsappStatusModel>()
                        currentFragment.getViewModel().getLiveSelection().setValue(true)
                        val parentActivity = currentFragment.mContext as MainActivityB
                        parentActivity.resetFragmentViews()

                        CoroutineUtils.launch(
                            CoroutineScope(Dispatchers.IO),
                            null,
                            { DeleteStatusesCoroutine(currentFragment, deletedItems) },
                            3
                        )
                    } else if (currentFragment is LiveStatusFragment2) {
                        // The two live-status fragments copy their selected statuses instead of
                        // deleting them.
                        currentFragment.copyImagesFiles()
                    } else if (currentFragment is LiveStatusFragment) {
                        currentFragment.copySelectedStatuses()
                    }
                }

                // The deletion snackbar on the bottom navigation bar follows every fragment case
                // above, including no fragment.
                val deleteMessage = activity.getString(R.string.media_file_deleted)
                showSnackbar(0, activity.getBinding().lyBottomNav, deleteMessage)


                sheet.dismiss()
            }

            // Kind 3 expects a MainActivityA host. It logs the filter choice, switches to WhatsApp
            // statuses, calls the global price listener with false when one is set, then closes
            // the sheet.
            3 -> {
                val activity = host as MainActivityA
                val sheet = argument as BottomSheetDialog

                Analytics.logEvent(activity, "filter_whatsapp_selected", "filter_whatsapp_selected")
                activity.switchAppType(StatuesAppType.WHATSAPP)
                onPriceUpdatedListener?.invoke(false)
                sheet.dismiss()
            }

            else -> {
                // Every other kind, negative values included, is the splash case and needs an
                // Activity host with a MainActivityBinding2 argument.
                val activity = host as Activity
                val binding = argument as MainActivityBinding2
                activity.finishSplash(binding)
            }
        }
    }
}
