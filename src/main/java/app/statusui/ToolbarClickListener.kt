/*
 * Handles taps on the main activity's toolbar controls, with the action code given at construction
 * choosing the branch. Code 0 opens a filter bottom sheet, 1 starts settings, 2 asks for folder
 * access, 3 shares the current selection, and any other value handles the chats tab. The share
 * path asks the activity for its visible fragment and matches it against four fragment types. It
 * reads that fragment's adapter selection and turns each item into a content URI or its stored
 * URI. It then launches a chooser for one ACTION_SEND_MULTIPLE intent, shows a snackbar on the
 * root layout if the launch throws, and clears the fragment's selection.
 */
package app.statusui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import app.dialogs.requestStorageAccess
import app.dialogs.showSnackbar
import parcel.Analytics
import java.io.File
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity

/**
 * action is read on every click and never changed, so one instance always performs the same
 * branch.
 */
class ToolbarClickListener(
    val activity: MainActivityB,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            //filterBottomSheet
            0 -> {
                activity.createFilterBottomSheet().show()
            }
            //settings
            1 -> {
                val intent = Intent(activity, SettingActivity::class.java)
                // The result comes back to the activity's onActivityResult with request code 1.
                activity.startActivityForResult(intent, 1)
            }
            // ask for folder access while no document uri is stored yet
            2 -> {
                activity.apply {
                    val prefs =
                        applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
                    // The empty default means a missing key and an empty stored value both count
                    // as no access granted; once a URI is stored, this tap does nothing.
                    val savedUri = prefs.getString("WA_BASE_DOC_URI", "")
                    if (savedUri.isNullOrEmpty()) {
                        requestStorageAccess(this)
                    }
                }
            }
            // share the selected statuses of the visible fragment
            3 -> {
                activity.apply {
                    // The return leaves onClick itself, because apply is inline; with no active
                    // fragment the tap has no effect.
                    val fragment = getCurrentActiveFragment() ?: return


                    // The four fragment types keep their selection under different adapter
                    // properties and log different analytics events, so each has its own branch.
                    if (fragment is BusinessSavedStatusesFragment) {
                        val viewer = fragment
                        viewer.apply {
                            // This event is logged before the selection is read, so it is recorded
                            // even when nothing is selected or the adapter is null.
                            Analytics.logEvent(
                                mContext,
                                "business_saved_status_share"
                            )
                            val list = statusAdapter?.getSelectedItems()
                            list?.let { list ->
                                val shareIntent =
                                    Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                        // A wildcard type is used because one selection can mix
                                        // images, videos and audio.
                                        type = "*/*"
                                        val uris = arrayListOf<Uri>()
                                        list.forEach {
                                            // Items with a file path are shared through
                                            // FileProvider, whose authority string must match the
                                            // provider declared for the app, and the file must lie
                                            // under one of that provider's configured paths. Items
                                            // without a path fall back to their stored URI, and a
                                            // null URI is dropped.
                                            val uri = if (it.path != null) {
                                                FileProvider.getUriForFile(
                                                    mContext,
                                                    "statussaver.statusdownloader.videodownloader.wastatus.provider",
                                                    File(it.path!!)
                                                )
                                            } else {
                                                it.uri
                                            }
                                            uri?.let { uris.add(it) }

                                        }
                                        // In the saved-status branches the chooser is launched
                                        // even if uris ends up empty.
                                        putParcelableArrayListExtra(
                                            Intent.EXTRA_STREAM,
                                            uris
                                        )
                                    }.also {
                                        // Any exception while starting the chooser is caught and
                                        // reported as a snackbar with the media_limit_toast text
                                        // instead of crashing the tap.
                                        try {
                                            startActivity(
                                                Intent.createChooser(
                                                    it,
                                                    "Share via"
                                                )
                                            )
                                        } catch (ex: java.lang.Exception) {
                                            (mContext as MainActivityB).binding.rootLayout?.let { parent ->
                                                showSnackbar(
                                                    0,
                                                    parent,
                                                    getString(R.string.media_limit_toast)
                                                )
                                            }
                                        }

                                    }

                            }
                            // The selection is cleared whether or not a share was started.
                            statusAdapter?.deselectAll()
                        }

                    } else if (fragment is SavedStatusesFragment) {
                        val viewer = fragment
                        viewer.apply {
                            val list = adapter?.getSelectedItems()
                            // mContext is required both for FileProvider and for starting the
                            // chooser; if it is null nothing is shared, but the event below is
                            // still skipped and the selection still cleared.
                            mContext?.let { context ->
                                list?.let { list ->
                                    val shareIntent =
                                        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                            type = "*/*"
                                            val uris = arrayListOf<Uri>()
                                            // A path that is non-null but empty still goes to
                                            // FileProvider here, unlike the live-status branches,
                                            // which fall back to the URI for empty paths.
                                            list.forEach {
                                                val uri = if (it.path != null) {
                                                    FileProvider.getUriForFile(
                                                        context,
                                                        "statussaver.statusdownloader.videodownloader.wastatus.provider",
                                                        File(it.path!!)
                                                    )
                                                } else {
                                                    it.uri
                                                }
                                                uri?.let { uris.add(it) }

                                            }
                                            putParcelableArrayListExtra(
                                                Intent.EXTRA_STREAM,
                                                uris
                                            )
                                        }.also {
                                            try {
                                                context.startActivity(
                                                    Intent.createChooser(
                                                        it,
                                                        "Share via"
                                                    )
                                                )
                                            } catch (ex: java.lang.Exception) {
                                                ((mContext as MainActivityB)).binding.rootLayout?.let { parent ->
                                                    showSnackbar(
                                                        0,
                                                        parent,
                                                        context.getString(R.string.media_limit_toast)
                                                    )
                                                }
                                            }

                                        }

                                }
                            }

                            // Here the event is logged after the chooser is launched, and only
                            // when mContext is set.
                            mContext?.let {
                                Analytics.logEvent(
                                    it,
                                    "whatsapp_saved_status_share"
                                )
                            }
                            // Runs even when the list or mContext was null, so the selection never
                            // outlives a share tap.
                            adapter?.deselectAll()

                        }


                    } else if (fragment is LiveStatusFragment2) {
                        val viewer = fragment
                        viewer.apply {
                            val list = adapter?.getSelectedItems()
                            // Everything below, including clearing the selection, runs only when
                            // the fragment has both a context and resources.
                            context?.let { context ->
                                resources?.let { resources ->

                                    if (typeName == resources.getString(R.string.images))
                                        // The event is picked by comparing typeName with the
                                        // localized images, videos and audios strings; if none
                                        // match, no event is logged but the share still proceeds.
                                        Analytics.logEvent(
                                            context,
                                            "whatsapp_images_status_share"
                                        )
                                    else if (typeName == resources.getString(R.string.videos))
                                        Analytics.logEvent(context, "whatsapp_videos_status_share")
                                    else if (typeName == resources.getString(R.string.audios))
                                        Analytics.logEvent(context, "whatsapp_audios_status_share")

                                    // The inner context shadows the fragment's context, so
                                    // FileProvider and the chooser use mContext from here on.
                                    mContext?.let { context ->
                                        list?.let { list ->
                                            val shareIntent =
                                                Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                                    type = "*/*"
                                                    val uris = arrayListOf<Uri>()
                                                    list?.forEach {
                                                        // isNullOrEmpty sends both null and empty paths to
                                                        // the stored URI.
                                                        val uri = if (!it.path.isNullOrEmpty()) {
                                                            it.path?.let { path ->
                                                                FileProvider.getUriForFile(
                                                                    context,
                                                                    "statussaver.statusdownloader.videodownloader.wastatus.provider",
                                                                    File(path)
                                                                )
                                                            }
                                                        } else {
                                                            it.uri
                                                        }
                                                        uri?.let { uris.add(it) }

                                                    }

                                                    // With no usable URI, nothing is launched and no
                                                    // message is shown; the selection is still cleared
                                                    // below.
                                                    if (uris.isNotEmpty()) {
                                                        putParcelableArrayListExtra(
                                                            Intent.EXTRA_STREAM,
                                                            uris
                                                        )
                                                        try {

                                                            // The chooser wraps this, the intent being built
                                                            // inside apply, so EXTRA_STREAM is already set when
                                                            // it is launched.
                                                            context.startActivity(
                                                                Intent.createChooser(
                                                                    this,
                                                                    "Share via"
                                                                )
                                                            )

                                                        } catch (ex: java.lang.Exception) {
                                                            (mContext as? MainActivityB)?.binding?.rootLayout.let { parent ->
                                                                parent?.let { parent1 ->
                                                                    showSnackbar(
                                                                        0,
                                                                        parent1,
                                                                        context.getString(R.string.media_limit_toast)
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }


                                        }
                                    }
                                    // This branch clears with clearSelection, not deselectAll as
                                    // the saved-status branches do.
                                    adapter?.clearSelection()

                                }

                            }
                        }
                    } else if (fragment is LiveStatusFragment) {
                        // Same flow as the branch above, but the media type comes from mediaType
                        // and the events use the business prefix.
                        val viewer = fragment
                        viewer.apply {
                            context?.let { context ->
                                resources?.let { resources ->

                                    if (mediaType == resources.getString(R.string.images))
                                        Analytics.logEvent(
                                            context,
                                            "business_images_status_share"
                                        )
                                    else if (mediaType == resources.getString(R.string.videos))
                                        Analytics.logEvent(context, "business_videos_status_share")
                                    else if (mediaType == resources.getString(R.string.audios))
                                        Analytics.logEvent(context, "business_audios_status_share")

                                    // The selection is read after the analytics event, so the
                                    // event is logged even when nothing is selected.
                                    adapter?.getSelectedItems()
                                        ?.let { list ->
                                            mContext?.let { context ->
                                                val shareIntent =
                                                    Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                                        type = "*/*"
                                                        val uris = arrayListOf<Uri>()
                                                        list.forEach {
                                                            val uri = if (!it.path.isNullOrEmpty()) {
                                                                it.path?.let { path ->
                                                                    FileProvider.getUriForFile(
                                                                        context,
                                                                        "statussaver.statusdownloader.videodownloader.wastatus.provider",
                                                                        File(path)
                                                                    )
                                                                }
                                                            } else {
                                                                it.uri
                                                            }
                                                            uri?.let { uris.add(it) }

                                                        }

                                                        if (uris.isNotEmpty()) {
                                                            putParcelableArrayListExtra(
                                                                Intent.EXTRA_STREAM,
                                                                uris
                                                            )
                                                            try {
                                                                context.startActivity(
                                                                    Intent.createChooser(
                                                                        this,
                                                                        "Share via"
                                                                    )
                                                                )
                                                            } catch (ex: java.lang.Exception) {

                                                                (mContext as? MainActivityB)?.binding?.rootLayout.let { parent ->
                                                                    parent?.let { parent ->
                                                                        showSnackbar(
                                                                            0,
                                                                            parent,
                                                                            context.getString(R.string.media_limit_toast)
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                            }
                                        }
                                    // Reached only when context and resources were both available,
                                    // as in the other live-status branch.
                                    adapter?.clearSelection()


                                }
                            }
                        }
                    }
                }
            }
            // chats tab
            else -> {
                // Every value other than 0 to 3, including negative ones, lands here.
                activity.apply {
                    // The tap is logged before the index is chosen.
                    Analytics.logEvent(this, "chats_tab_clicked")
                    // The index passed depends on the chats indicator: 2 while it is visible, 1
                    // when it is hidden or gone.
                    if (binding.chatsIndicator.visibility == View.VISIBLE)
                        runWithIndex(2)
                    else
                        runWithIndex(1)
                }
            }


        }
    }


}
