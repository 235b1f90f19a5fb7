/*
 * Wraps AndroidX's RequestPermission contract and forwards all three steps to it, so it asks for
 * one runtime permission and reports whether it was granted.
 */
package app.livestatus

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contract of the minified build, merged under one class with a kind
 * selector; kind 21 is the runtime-permission request (input: the permission, output: granted).
 */
class ActivityContract(private val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val permission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = permission.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = permission.parseResult(resultCode, intent)

    /**
     * When the permission is already held, this yields an immediate true and no system dialog
     * appears.
     */
    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        permission.getSynchronousResult(context, input)
}
