/*
 * Receives the permission answer for RecoverMediaFragment and ignores the granted flag.
 */
package app.livestatus

import androidx.activity.result.ActivityResultCallback

/**
 * Result of the permission request registered by RecoverMediaFragment; the screen reloads on its
 * own when it resumes, so the answer needs no handling here.
 */
class ResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
    }
}
