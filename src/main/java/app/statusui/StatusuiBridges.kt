package app.statusui

import android.content.Context
import app.dialogs.copyFiles
import app.dialogs.isNetworkConnected
import java.io.File
import app.dialogs.openNotificationListenerSettings as openListenerSettings

// Forms of app/dialogs helpers that this package's files call with the context as first argument.

fun openNotificationListenerSettings(context: Context) = context.openListenerSettings()

/** Copies [sourceFile] into the folder [destinationDir] under its own name (app/dialogs copyFiles). */
fun copyFile(context: Context, sourceFile: File, destinationDir: File, onResult: (Boolean) -> Unit) =
    context.copyFiles(sourceFile, destinationDir, onResult)

/** Whether the device is online (app/dialogs isNetworkConnected). */
fun checkNetworkConnectivity(context: Context) = context.isNetworkConnected()
