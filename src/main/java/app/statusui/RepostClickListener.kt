/*
 * Handles the taps of several buttons on a MainActivityB screen, choosing the work by the integer
 * action fixed when the listener is built. Action 0 opens a premium dialog and action 1 turns ads
 * off and opens the notification listener settings. Action 2 reposts the selected statuses of
 * whichever of four fragment types is currently active, and any other value toggles the font style
 * tab through MainActivityB.runWithIndex. Each repost branch follows the same order: log an event,
 * read the adapter's selection, cap it above 100 items, turn each item into a content Uri, send
 * one ACTION_SEND_MULTIPLE chooser limited to the status type's package, and then clear the
 * selection.
 */
package app.statusui

import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import ads.AdConfig
import parcel.Analytics
import app.dialogs.openNotificationListenerSettings
import app.dialogs.showPremiumDialog
import app.dialogs.showSnackbar
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

/**
 * The listener holds the host activity and an action code that never changes after construction,
 * so each instance always runs the same branch of onClick.
 */
class RepostClickListener(
    val activity: MainActivityB,
    val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is not read; only the action code and the activity's current state decide
     * what happens.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                Analytics.logEvent(activity, "premium_clicked")
                // The dialog is built with a HideBottomBarAction tied to the same activity and is
                // shown at once.
                showPremiumDialog(activity, HideBottomBarAction(activity)).show()
            }
            1 -> {
                // Logs the event, turns ads off through AdConfig and then opens the system
                // notification listener settings; nothing in this listener turns ads back on.
                Analytics.logEvent(activity, "notification_permission_allow")
                AdConfig.setAdsEnabled(activity, false)
                openNotificationListenerSettings(activity)
            }
            2 -> {
                // If no fragment is active, the click does nothing. A fragment that is none of the
                // four types matched below also falls through with no effect.
                val fragment = activity.currentActiveFragment ?: return
                when (fragment) {
                    is SavedStatusesFragment -> {
                        val savedFragment = fragment
                        // The event is logged only when mContext is non-null, but the selection is
                        // read either way.
                        savedFragment.mContext?.let { Analytics.logEvent(it, "whatsapp_saved_status_repost") }
                        val adapter = savedFragment.adapter
                        val list = adapter?.getSelectedItems()
                        // Only selections above 100 take this path: 101 items show the limit
                        // message and go through take(100), while exactly 100 are passed on
                        // unchanged. A null selection stays null.
                        val finalList = if (list != null && list.size > 100) {
                            // This local value is the activity's root layout and shadows the
                            // activity property only inside this if block, so the Uri code further
                            // down still uses the listener's MainActivityB.
                            val activity = (savedFragment.mContext as MainActivityB).binding.rootLayout
                            if (activity != null) {
                                val repostMsg = savedFragment.getString(R.string.media_repost_limit_toast)
                                showSnackbar(0, activity, repostMsg)
                            }
                            list.take(100)
                        } else {
                            list
                        }


                        // A null statusType skips both sharing and clearSelection, so the user's
                        // selection stays in place.
                        val statusTypeModel = savedFragment.statusType
                        statusTypeModel?.let { type ->
                            try {
                                // A null selection passes this nullable cast and skips sharing,
                                // but the selection is still cleared afterwards.
                                val selectedList =
                                    finalList as ArrayList<WhatsappStatusModel>?
                                val packageName = type.packageName
                                if (selectedList != null) {
                                    val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE)
                                    // The MIME type string is set exactly as written and is shared
                                    // by all four branches.
                                    shareIntent.type = "image/* || video/*"
                                    val uriList = ArrayList<Uri>()
                                    // Items with neither a path nor a uri are dropped without a
                                    // message. For example, three selected items where one has
                                    // neither field give two Uris in EXTRA_STREAM. An empty Uri
                                    // list is still sent.
                                    for (statusModel in selectedList) {
                                        val uri: Uri? = when {
                                            // When an item has both fields, the file path wins and
                                            // is exposed through this FileProvider authority. The
                                            // Uri is created with the listener's activity as the
                                            // Context.
                                            statusModel.path != null -> FileProvider.getUriForFile(activity, "statussaver.statusdownloader.videodownloader.wastatus.provider", File(statusModel.path!!))
                                            statusModel.uri != null -> statusModel.uri
                                            else -> null
                                        }
                                        uri?.let { uriList.add(it) }
                                    }
                                    // EXTRA_STREAM carries all the Uris as one list, which is what
                                    // ACTION_SEND_MULTIPLE expects.
                                    shareIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uriList)
                                    // Limiting the intent to the status type's package makes the
                                    // chooser offer only that app's targets.
                                    shareIntent.setPackage(packageName)
                                    try {
                                        // The chooser is started from the fragment. startActivity
                                        // returns right away, so the selection below is cleared
                                        // while the chooser is still open.
                                        savedFragment.startActivity(
                                            android.content.Intent.createChooser(
                                                shareIntent,
                                                "Share via"
                                            )
                                        )
                                    } catch (e: Exception) {
                                        // Any exception from starting the chooser leads here and
                                        // shows the repost-limit message. If showing it throws
                                        // NameNotFoundException, the not-installed message is
                                        // shown instead.
                                        try {
                                            val activity = (savedFragment.mContext as MainActivityB).binding.rootLayout
                                            if (activity != null) {
                                                val repostMsg = savedFragment.getString(R.string.media_repost_limit_toast)
                                                showSnackbar(0, activity, repostMsg)
                                            }
                                        } catch (e2: PackageManager.NameNotFoundException) {
                                            val activity = (savedFragment.mContext as MainActivityB).binding.rootLayout
                                            if (activity != null) {
                                                val repostMsg = savedFragment.getString(R.string.whatsapp_is_not_installed)
                                                showSnackbar(0, activity, repostMsg)
                                            }
                                        }
                                    }
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                // The outer handler covers NameNotFoundException thrown anywhere
                                // while the intent is built and reports the app as not installed;
                                // clearSelection still runs after it.
                                val activity = (savedFragment.mContext as MainActivityB).binding.rootLayout
                                if (activity != null) {
                                    val repostMsg = savedFragment.getString(R.string.whatsapp_is_not_installed)
                                    showSnackbar(0, activity, repostMsg)
                                }
                            }

                            // Clearing happens after every attempt, whether it succeeded or
                            // failed, so the next repost starts from an empty selection.
                            savedFragment.adapter?.clearSelection()
                        }
                    }
                    is StatusViewerFragment -> {
                        val statusViewer = fragment
                        // Unlike the saved branch, mContext goes to the logger without a null
                        // check.
                        Analytics.logEvent(statusViewer.mContext, "business_saved_status_repost")
                        // This branch reads its selection from statusAdapter and takes its package
                        // from statusType. Otherwise it runs the same steps, in the same order, as
                        // the saved branch.
                        val adapter = statusViewer.statusAdapter
                        val list = adapter?.getSelectedItems()
                        // Same limit rule as the saved branch: above 100 items the message is
                        // shown and the list goes through take(100).
                        val finalList = if (list != null && list.size > 100) {
                            val activity =
                                (statusViewer.mContext as MainActivityB).binding.rootLayout
                            if (activity != null) {
                                val repostMsg = statusViewer.getString(R.string.media_repost_limit_toast)
                                showSnackbar(0, activity, repostMsg)
                            }
                            list.take(100)
                        } else {
                            list
                        }


                        val statusTypeModel = statusViewer.statusType
                        statusTypeModel?.let { type ->
                            try {
                                val selectedList =
                                    finalList as ArrayList<WhatsappStatusModel>?
                                val packageName = type.packageName
                                // A null selection builds no intent, and statusAdapter is still
                                // cleared afterwards as long as statusType was non-null.
                                if (selectedList != null) {
                                    val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE)
                                    shareIntent.type = "image/* || video/*"
                                    val uriList = ArrayList<Uri>()
                                    for (statusModel in selectedList) {
                                        val uri: Uri? = when {
                                            // Here too the path is preferred over the uri, and
                                            // activity again refers to the listener's
                                            // MainActivityB, because the root-layout value is
                                            // local to its if block.
                                            statusModel.path != null -> FileProvider.getUriForFile(activity, "statussaver.statusdownloader.videodownloader.wastatus.provider", File(statusModel.path!!))
                                            statusModel.uri != null -> statusModel.uri
                                            else -> null
                                        }
                                        uri?.let { uriList.add(it) }
                                    }
                                    shareIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uriList)
                                    shareIntent.setPackage(packageName)
                                    try {
                                        statusViewer.startActivity(
                                            android.content.Intent.createChooser(
                                                shareIntent,
                                                "Share via"
                                            )
                                        )
                                    } catch (e: Exception) {
                                        // The fallback works as in the saved branch: the
                                        // repost-limit message first, and the not-installed
                                        // message only if showing that first message throws
                                        // NameNotFoundException.
                                        try {
                                            val activity =
                                                (statusViewer.mContext as MainActivityB).binding.rootLayout
                                            if (activity != null) {
                                                val repostMsg = statusViewer.getString(R.string.media_repost_limit_toast)
                                                showSnackbar(0, activity, repostMsg)
                                            }
                                        } catch (e2: PackageManager.NameNotFoundException) {
                                            val activity =
                                                (statusViewer.mContext as MainActivityB).binding.rootLayout
                                            if (activity != null) {
                                                val repostMsg = statusViewer.getString(R.string.whatsapp_is_not_installed)
                                                showSnackbar(0, activity, repostMsg)
                                            }
                                        }
                                    }
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                // A NameNotFoundException raised while the intent is built is
                                // reported as the target app not being installed.
                                val activity = (statusViewer.mContext as MainActivityB).binding.rootLayout
                                if (activity != null) {
                                    val repostMsg = statusViewer.getString(R.string.whatsapp_is_not_installed)
                                    showSnackbar(0, activity, repostMsg)
                                }
                            }

                            // The statusAdapter selection is dropped whether or not the chooser
                            // opened.
                            statusViewer.statusAdapter?.clearSelection()
                        }
                    }
                    is LiveStatusFragment2 -> {
                        val statusList = fragment
                        // A null context or null resources skips this whole branch, including
                        // clearSelection.
                        statusList.context?.let { ctx ->
                            statusList.resources?.let { res ->
                                when (statusList.typeName) {
                                    // typeName is compared with the localized resource strings at
                                    // run time, and the first match picks the event name. A
                                    // typeName that matches none of them logs nothing but still
                                    // goes on to repost.
                                    res.getString(R.string.images) -> Analytics.logEvent(
                                        ctx,
                                        "whatsapp_images_status_repost"
                                    )
                                    res.getString(R.string.videos) -> Analytics.logEvent(
                                        ctx,
                                        "whatsapp_videos_status_repost"
                                    )
                                    res.getString(R.string.audios) -> Analytics.logEvent(
                                        ctx,
                                        "whatsapp_audios_status_repost"
                                    )
                                    else -> {}
                                }
                                // The selection is read after logging and before any share
                                // attempt, and clearSelection below depends on that order.
                                val adapter = statusList.adapter
                                val list = adapter?.getSelectedItems()
                                // The cap is the same as in the other branches, but here the
                                // message goes through the fragment's context cast to
                                // MainActivityB rather than through mContext.
                                val finalList = if (list != null && list.size > 100) {
                                    (ctx as MainActivityB).binding.rootLayout?.let { activity ->
                                            val repostMsg = statusList.getString(R.string.media_repost_limit_toast)
                                            showSnackbar(0, activity, repostMsg)
                                        }

                                    list.take(100)
                                } else {
                                    list
                                }


                                // This try covers only intent building and sending; the
                                // clearSelection call after it runs whether or not an exception
                                // was caught.
                                try {
                                    val model = statusList.statusType
                                    model?.let {
                                        val packageName = model.packageName
                                        // A null package name skips sharing completely, yet the
                                        // selection is still cleared below.
                                        if (packageName != null) {
                                            // finalList is either the original selection or its
                                            // first 100 items; a null selection skips sharing
                                            // here.
                                            val selectedList =
                                                finalList as ArrayList<WhatsappStatusModel>?
                                            if (selectedList != null) {
                                                val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE)
                                                shareIntent.type = "image/* || video/*"
                                                val uriList = ArrayList<Uri>()
                                                for (statusModel in selectedList) {
                                                    val uri: Uri? = when {
                                                        // In this lambda, activity is the listener's
                                                        // property, since the root-layout parameter belongs
                                                        // only to the earlier let block.
                                                        statusModel.path != null -> FileProvider.getUriForFile(activity, "statussaver.statusdownloader.videodownloader.wastatus.provider", File(statusModel.path!!))
                                                        statusModel.uri != null -> statusModel.uri
                                                        else -> null
                                                    }
                                                    uri?.let { uriList.add(it) }
                                                }
                                                shareIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uriList)
                                                shareIntent.setPackage(packageName)
                                                try {
                                                    statusList.startActivity(
                                                        android.content.Intent.createChooser(
                                                            shareIntent,
                                                            "Share via"
                                                        )
                                                    )
                                                } catch (e: Exception) {
                                                    // Failures to start the chooser show the
                                                    // repost-limit message through a safe cast, so a
                                                    // host that is not a MainActivityB shows no message.
                                                    try {
                                                        (statusList.mContext as? MainActivityB)?.binding?.rootLayout?.let { activity ->
                                                                val repostMsg = statusList.getString(R.string.media_repost_limit_toast)
                                                                showSnackbar(0, activity, repostMsg)
                                                            }

                                                    } catch (e2: PackageManager.NameNotFoundException) {
                                                        (statusList.mContext as? MainActivityB)?.binding?.rootLayout?.let { activity ->
                                                                val repostMsg = statusList.getString(R.string.whatsapp_is_not_installed)
                                                                showSnackbar(0, activity, repostMsg)
                                                            }


                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    (statusList.mContext as? MainActivityB)?.binding?.rootLayout?.let { activity ->

                                            val repostMsg = statusList.getString(R.string.whatsapp_is_not_installed)
                                            // Any NameNotFoundException from intent building ends
                                            // here; the safe cast means a non-MainActivityB host
                                            // shows nothing.
                                            showSnackbar(0, activity, repostMsg)
                                        }


                                }

                                // The selection is cleared here even when statusType or the
                                // package name was null, unlike the saved and viewer branches.
                                statusList.adapter?.clearSelection()
                            }
                        }
                    }
                    is LiveStatusFragment -> {
                        // This branch mirrors the previous one but reads mediaType for logging and
                        // statusAppType for the package.
                        val statusList = fragment
                        statusList.context?.let { ctx ->
                            statusList.resources?.let { res ->
                                when (statusList.mediaType) {
                                    // mediaType is matched against the same localized strings, but
                                    // the events are logged under the business names.
                                    res.getString(R.string.images) -> Analytics.logEvent(
                                        ctx,
                                        "business_images_status_repost"
                                    )
                                    res.getString(R.string.videos) -> Analytics.logEvent(
                                        ctx,
                                        "business_videos_status_repost"
                                    )
                                    res.getString(R.string.audios) -> Analytics.logEvent(
                                        ctx,
                                        "business_audios_status_repost"
                                    )
                                    else -> {}
                                }
                                // The selection must be read here, before clearSelection at the
                                // end of this branch empties the adapter.
                                val adapter = statusList.adapter
                                val list = adapter?.getSelectedItems()
                                // Here the message uses a safe cast on mContext, so a host that is
                                // not a MainActivityB only skips the message; the list is still
                                // passed through take(100).
                                val finalList = if (list != null && list.size > 100) {
                                    (statusList.mContext as? MainActivityB)?.binding?.rootLayout?.let { activity ->
                                            val repostMsg = statusList.getString(R.string.media_repost_limit_toast)
                                            showSnackbar(0, activity, repostMsg)
                                        }

                                    list.take(100)
                                } else {
                                    list
                                }

                                // As above, only intent building and sending are guarded, so
                                // clearing still follows every outcome.
                                try {
                                    // A null statusAppType skips sharing but still reaches
                                    // clearSelection, because that call sits outside this let
                                    // block.
                                    val statusAppTypeModel = statusList.statusAppType
                                    statusAppTypeModel?.let { type ->
                                        val packageName = type.packageName
                                        // A null package name means no intent is built.
                                        if (packageName != null) {
                                            val selectedList =
                                                finalList as ArrayList<WhatsappStatusModel>?
                                            if (selectedList != null) {
                                                val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE)
                                                shareIntent.type = "image/* || video/*"
                                                val uriList = ArrayList<Uri>()
                                                for (statusModel in selectedList) {
                                                    val uri: Uri? = when {
                                                        // Path first, then uri, else the item is skipped,
                                                        // and activity is the listener's MainActivityB.
                                                        statusModel.path != null -> FileProvider.getUriForFile(activity, "statussaver.statusdownloader.videodownloader.wastatus.provider", File(statusModel.path!!))
                                                        statusModel.uri != null -> statusModel.uri
                                                        else -> null
                                                    }
                                                    uri?.let { uriList.add(it) }
                                                }
                                                shareIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uriList)
                                                shareIntent.setPackage(packageName)
                                                // Starting the chooser from the fragment ties it to
                                                // the fragment's host activity.
                                                try {
                                                    statusList.startActivity(
                                                        android.content.Intent.createChooser(
                                                            shareIntent,
                                                            "Share via"
                                                        )
                                                    )
                                                } catch (e: Exception) {
                                                    // Any exception from starting the chooser shows the
                                                    // repost-limit message when the host is a
                                                    // MainActivityB.
                                                    try {
                                                        (statusList.mContext as? MainActivityB)?.binding?.rootLayout?.let { activity ->
                                                                val repostMsg = statusList.getString(R.string.media_repost_limit_toast)
                                                                showSnackbar(0, activity, repostMsg)
                                                            }
                                                    } catch (e2: PackageManager.NameNotFoundException) {
                                                        (statusList.mContext as? MainActivityB)?.binding?.rootLayout?.let { activity ->

                                                                val repostMsg = statusList.getString(R.string.whatsapp_is_not_installed)
                                                                showSnackbar(0, activity, repostMsg)
                                                            }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    (statusList.mContext as? MainActivityB)?.binding?.rootLayout?.let { activity ->
                                            val repostMsg = statusList.getString(R.string.whatsapp_is_not_installed)
                                            // NameNotFoundException from intent building leads to
                                            // the not-installed message, through the same safe
                                            // cast.
                                            showSnackbar(0, activity, repostMsg)
                                        }
                                }

                                // The selection is cleared after every path through this branch
                                // that reached past the null checks on context and resources.
                                statusList.adapter?.clearSelection()
                            }
                        }
                    }
                }
            }
            else -> {
                // Every action code other than 0, 1 and 2 lands here, so any unknown code behaves
                // as the font style tab.
                Analytics.logEvent(activity, "font_style_tab_clicked")
                // The font layout's visibility picks the index: while it is VISIBLE, a tap passes
                // 3, and otherwise it passes 2, so repeated taps alternate as long as runWithIndex
                // changes that visibility.
                if (activity.binding.fontStyleLayout.visibility == View.VISIBLE) {
                    MainActivityB.runWithIndex(activity, 3)
                } else {
                    MainActivityB.runWithIndex(activity, 2)
                }
            }
        }

    }
}
