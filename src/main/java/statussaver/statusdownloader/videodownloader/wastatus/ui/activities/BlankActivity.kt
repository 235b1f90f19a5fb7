/*
 * onCreate forks on one stored flag. With the flag set, startSplashActivity forwards at once;
 * without it, the privacy layout is bound and its three views get listeners. When the folder
 * picker returns, onActivityResult checks the chosen tree and stores it along with the status
 * folders found under it. It then hands on to SplashCompleteAction. binding exists only on the
 * privacy path, so onActivityResult relies on that screen having been set up first.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.dialogs.findGbWhatsappStatusFolder
import app.dialogs.findStatusFolderInAndroidDirs
import app.dialogs.findWhatsappStatusFolder
import app.dialogs.getGrantedUriFromIntent
import app.listeners.ActionClickListener
import app.listeners.MultiClickListener
import app.listeners.SplashCompleteAction
import app.listeners.SwitchClickListener
import app.ui.binding.PrivacyPolicyBinding
import com.google.android.material.snackbar.Snackbar
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import java.io.File

/**
 * The launcher. On the first run it shows the privacy screen (privacy policy, terms, "let's
 * start"); "let's start" asks for the storage permission (below Android 11) or the Android/media
 * folder (from Android 11), then opens the splash screen. Once that is done
 * ("isShowSplashActivity"), every start goes straight to the splash screen.
 */
class BlankActivity : AppCompatActivity() {
    /**
     * Assigned only when the privacy screen is built; reading it on the direct path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PrivacyPolicyBinding

    override fun attachBaseContext(newBase: Context) {
        // Without a configHelper the context is used unwrapped.
        super.attachBaseContext(AppDelegate.configHelper?.wrap(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same preferences file that holds the premium flag; the default false makes a
        // fresh install show the privacy screen.
        if (getSharedPreferences("status_saver", MODE_PRIVATE).getBoolean("isShowSplashActivity", false)) {
            startSplashActivity()
            // Returning here keeps the layout from being inflated for a screen that is already
            // closing.
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch)
        binding.privacytext.setOnClickListener(SwitchClickListener(this, 0))
        binding.termsAndConditions.setOnClickListener(ActionClickListener(0, this))
        binding.agreeTxt.setOnClickListener(MultiClickListener(this, 0))
    }

    /** Opens the splash screen, passing on a tap on the random notification, and closes this one. */
    fun startSplashActivity() {
        val splashIntent = Intent(this, SplashActivity::class.java)
        // The flag defaults to false when the launch intent lacks it.
        splashIntent.putExtra("randomNotification", intent?.getBooleanExtra("randomNotification", false) ?: false)
        startActivity(splashIntent)
        // Finishing removes this screen from the back stack, so pressing back on the splash does
        // not return here.
        finish()
    }

    /** The folders the saved statuses, chat media and recovered media go to. */
    fun createMediaFolders() {
        for (name in arrayOf("WhatsApp", "BusinessWhatsApp", "GBWhatsApp", "Chat Media", "DeletedMedia", ".temp")) {
            // A fixed path on primary shared storage. mkdirs also makes any missing parents, and
            // the dot-named folder follows the usual hidden-folder convention.
            val folder = File("/storage/emulated/0/Download/StatusSaverPlay", name)
            if (!folder.exists()) {
                folder.mkdirs()
            }
        }
    }

    /**
     * The folder picker (request 1111) answers here. Only a tree inside Android/media is accepted;
     * it is stored as WA_BASE_DOC_URI with the three apps' .Statuses folders found below it, and the
     * start goes on as after a storage grant.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or any other request, leaves everything unchanged.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK) {
            return
        }
        val uri = getGrantedUriFromIntent(data)
        // The tree uri is percent-encoded, so the slash before media appears as %2F. The test is a
        // plain substring match on that text, and a null uri counts as a wrong choice.
        if (uri == null || !uri.toString().contains("%2Fmedia")) {
            // The user stays on this screen and can pick again.
            Snackbar.make(binding.vSnack, "Please choose correct path", Snackbar.LENGTH_SHORT).show()
            return
        }
        val prefs = getSharedPreferences("status_saver", MODE_PRIVATE)
        prefs.edit().putString("WA_BASE_DOC_URI", uri.toString()).apply()
        findWhatsappStatusFolder(uri) {
            // A folder that is not found is stored as an empty string, so the key is written even
            // when nothing matched.
            prefs.edit().putString("WA_WHATSAPP_DOC_URI", it?.toString() ?: "").apply()
        }
        findStatusFolderInAndroidDirs(uri) {
            prefs.edit().putString("WA_BUSINESS_WA_DOC_URI", it?.toString() ?: "").apply()
        }
        findGbWhatsappStatusFolder(uri) {
            prefs.edit().putString("WA_GB_WA_DOC_URI", it?.toString() ?: "").apply()
        }
        // Goes on with true whether or not any status folder was found.
        SplashCompleteAction(this).invoke(true)
    }

    companion object {
        const val DEFAULT_INT = 0

        /** The request code of the folder picker (StatusActions.requestStorageAccess). */
        const val REQUEST_CODE = 1111
    }
}
