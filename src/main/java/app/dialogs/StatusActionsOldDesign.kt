/*
 * Adapts the tutorial and app-launch helpers to the old design's binding type, so both designs
 * behave the same.
 */
@file:JvmName("StatusActionsOldDesign")

package app.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.MainActivityBinding2
import statussaver.statusdownloader.videodownloader.wastatus.R

// The old design's (MainActivityA, layout activity_main_new) forms of StatusActions.kt's launch and
// tutorial helpers, for its binding; they do what the new design's forms do.

fun launchAppIfInstalled(context: Context, appPackageName: String, binding: MainActivityBinding2) =
    launchAppIfInstalledHome(context, appPackageName, binding)

/**
 * The animation is cancelled as the overlay hides, so it does not keep running unseen. The
 * tutorial flag is written with apply, so it reaches disk asynchronously.
 */
fun Activity.finishSplash(binding: MainActivityBinding2) {
    window.statusBarColor = ContextCompat.getColor(this, R.color.launch_activity_background)
    binding.filterTutorialLayout.visibility = View.GONE
    binding.filterAnimation.cancelAnimation()
    applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE)
        .edit().putBoolean("is_how_to_tutorial_shown", true).apply()
}
