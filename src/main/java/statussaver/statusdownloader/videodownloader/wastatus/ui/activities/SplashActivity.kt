/*
 * Runs the launch screen: it settles ad consent when needed, loads or shows the splash
 * interstitial, plays a progress animation, and then opens the next screen. onCreate either starts
 * the progress at once or requests consent info first, and onConsentFinished later starts the
 * progress. At the same time it loads an interstitial whose callbacks receive this activity and
 * read or set the public flags below. The animator feeds a SplashProgressListener and calls
 * goToNextActivity when it ends. moveToNext reaches the same exit early by cancelling the
 * animator, and onPostResume navigates when pendingNavigation is set.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities

import ads.AdConfig
import parcel.Analytics
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import app.ads2.BaseAdActivity
import app.sync.ConsentFormDismissCallback
import com.ads.all.adsmanagers.ADUnitPlacements
import com.ads.all.adsmanagers.loadInterstitialAdWithDefaults
import com.google.android.ump.ConsentRequestParameters
import app.ui.binding.SplashBaseBinding
import handlers.ResultHandler
import app.utils.CoroutineUtils
import java.io.File
import java.io.FileNotFoundException
import app.listeners.InterAdLoadedCallback
import app.listeners.SplashAppInitCallback
import app.listeners.SplashProgressListener
import app.listeners.SplashResetAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA
import app.ads.PreferencesWrapper
import utils.ConsentInfoUpdateListener
import app.dialogs.ConsentManager
import app.dialogs.enableFullscreenDark
import app.dialogs.isNetworkConnected
import app.dialogs.setLightStatusBar

class SplashActivity : BaseAdActivity() {
    /**
     * Created only in startProgressAnimation, so it stays null while consent is pending; pause,
     * resume and cleanup therefore use safe calls.
     */
    var animator: ValueAnimator? = null
    /**
     * Set to true in goToNextActivity just before the next screen starts.
     */
    var isNavigated = false
    lateinit var mainBinding: SplashBaseBinding
    /**
     * Reset in onCreate; when it is true at onPostResume, navigation runs there.
     */
    var pendingNavigation = false
    // The splash interstitial has been dealt with (shown, skipped or failed); the progress
    // listener then stops offering it.
    @JvmField
    var adHandled = false
    /**
     * Exposed as a plain field for code that holds this activity.
     */
    @JvmField
    var adShowFailed = false
    @JvmField
    var adDismissed = false

    /** The progress animator, as the progress listener reads it. */
    val progressAnimator: ValueAnimator?
        get() = animator

    /** Consent is settled (given, not needed, or its request failed): the progress starts. */
    fun onConsentFinished() {
        startProgressAnimation()
    }

    /** Skips the rest of the progress and opens the next screen at once. */
    fun moveToNext() {
        adHandled = true
        // Listeners are removed before cancel() because ValueAnimator.cancel() also fires
        // onAnimationEnd, which would call goToNextActivity a second time.
        animator?.removeAllListeners()
        animator?.cancel()
        goToNextActivity()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Keeps only the requested uiMode (for example the night-mode flags) and takes every other
        // setting from the base context's configuration.
        overrideConfiguration?.apply {
            val uiMode = uiMode
            setTo(baseContext.resources.configuration)
            uiMode.also { this.uiMode = it }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableFullscreenDark(this)
        setLightStatusBar(this, false)
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        pendingNavigation = false
        Analytics.logEvent(this, "splash_screen_displayed")
        AdConfig.init(this, true)
        run {
            // Stores which variant this launch uses under varient_old_or_new; apply() writes in
            // the background.
            applicationContext.getSharedPreferences("status_saver", 0).edit()
                .putBoolean("varient_old_or_new", Analytics.isNewVariant)
                .apply()
            // Consent is skipped when offline, for premium users, or when the remote flag
            // is_show_cmp_form is false, and the progress then starts at once.
            if (!isNetworkConnected() || Analytics.isPremium(this) || !FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_cmp_form")
            ) {
                startProgressAnimation()
            } else {
                // Request the consent status before the splash progress starts
                val consentManager = ConsentManager.provider.getInstance(this)
                // The same callback instance goes to both the update listener and the
                // ResultHandler, so success and failure of the request both reach it.
                val onConsentGathered = ConsentFormDismissCallback(8, this)
                val params = ConsentRequestParameters.Builder().build()
                consentManager.consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    ConsentInfoUpdateListener(consentManager, this, onConsentGathered),
                    ResultHandler(12, onConsentGathered)
                )
            }
        }
        run {
            // A pending interstitial held by AppDelegate is shown instead of loading a new one;
            // otherwise the splash ad is only loaded (showAd = false), and its callbacks decide
            // what happens next.
            if (AppDelegate.pendingInterAd == null) {
                loadInterstitialAdWithDefaults(
                    activity = this,
                    adUnitId = ADUnitPlacements.INTER_AD_SPLASH,
                    showAd = false,
                    onAdLoaded = InterAdLoadedCallback(this, this),
                    onAdDismissed = SplashResetAction(this),
                    onAdFailed = SplashAppInitCallback(this)
                )
            } else {
                (application as AppDelegate).showInterAd()
            }
        }
        // Only a launch intent carrying randomNotification = true is logged; onNewIntent does the
        // same for intents that arrive later.
        intent?.takeIf {
            it.getBooleanExtra("randomNotification", false)
        }?.let {
            Analytics.logEvent(
                this,
                "random_notification_click",
                "Random notification clicked"
            )
        }
        try {
            val file = File("/storage/emulated/0/Download/StatusSaverPlay")
            if (file.exists()) {
                file.delete()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }
        mainBinding.lottieView.run {
            cancelAnimation()
            // Drop the update listeners but keep the drawable's own progress listener
            removeAllUpdateListeners()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.takeIf {
            it.getBooleanExtra("randomNotification", false)
        }?.let {
            Analytics.logEvent(
                this,
                "random_notification_click",
                "Random notification clicked"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the progress from advancing while the screen is hidden; onResume continues
        // it from the same point.
        animator?.pause()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (pendingNavigation) {
            goToNextActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        animator?.resume()
    }

    fun goToNextActivity() {
        // Copies the is_audio_tab_hide setting into a global before any main screen opens.
        Analytics.isAudioTabHidden = CoroutineUtils.getBoolean("is_audio_tab_hide")
        // A destroyed activity never navigates, so a late animator end or ad callback cannot start
        // a screen from it.
        if (!isDestroyed) {
            Log.d("StatusViewerActivity", "--->goToNextActivity: splash")
            this.isNavigated = true
            // The premium screen is shown once the counter has reached 2, then the counter restarts
            val shownCount = PreferencesWrapper(applicationContext).getInt("show_premium_after_splash")
            val cls =
                if (shownCount >= 2
                    && !Analytics.isPremium(this) && Analytics.isNewVariant
                ) {
                    PreferencesWrapper(applicationContext).putInt(0, "show_premium_after_splash")
                    PremiumActivity::class.java
                } else {
                    PreferencesWrapper(applicationContext).putInt(
                        shownCount + 1,
                        "show_premium_after_splash"
                    )
                    // The old variant opens MainActivityB and the new variant opens MainActivityA.
                    if (!Analytics.isNewVariant) {
                        MainActivityB::class.java
                    } else {
                        MainActivityA::class.java
                    }
                }
            val myIntent = Intent(this, cls)
            myIntent.putExtra("fromSplash", true)
            // The start hands over to the app: the app-open ad manager may show its ads from now on.
            AdConfig.onAppStarted?.invoke()
            startActivity(myIntent)
            // Passing 0 for both animation resources turns off the transition animation.
            overridePendingTransition(DEFAULT_RESULT, DEFAULT_RESULT)
            finish()
        }
    }

    fun startProgressAnimation() {
        // The progress runs from 0 to progressBar.max over 12 s for a free user online, which
        // leaves time for the splash ad, and over 3 s otherwise.
        animator = if (!Analytics.isPremium(this) && isNetworkConnected()) {
            ValueAnimator.ofInt(
                DEFAULT_RESULT,
                mainBinding.progressBar.max
            ).setDuration(12000)
        } else {
            ValueAnimator.ofInt(
                DEFAULT_RESULT,
                mainBinding.progressBar.max
            ).setDuration(3000)
        }
        animator?.apply {
            addUpdateListener(SplashProgressListener(this@SplashActivity))
            addListener(object : AnimatorListenerAdapter() {
                // This runs only when the animation finishes by itself, because moveToNext removes
                // this listener before it cancels.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    goToNextActivity()
                }
            })
            start()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        (AppDelegate.configHelper)?.wrap(newBase)?.run {
            super.attachBaseContext(this)
        }
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // The back key goes to the default handler and no other key does; the method returns false
        // for every key.
        if (i == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(i, keyEvent)
        }
        return false
    }

    companion object {
        /**
         * Used as the start of the progress range and as the "no animation" resource id.
         */
        const val DEFAULT_RESULT = 0
    }
}
