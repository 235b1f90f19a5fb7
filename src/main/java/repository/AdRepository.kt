/*
 * initializeAds reads the premium flag each time it is called and starts MobileAds only when the
 * flag is false.
 */
package repository

import android.content.Context
import com.google.android.gms.ads.MobileAds
import parcel.Analytics

/**
 * The ads side of the app's start: the Mobile Ads SDK is started only for users without premium
 * (premium turns the ads off).
 */
class AdRepository(private val context: Context) {
    fun initializeAds() {
        if (Analytics.isPremium(context)) {
            return
        }
        MobileAds.initialize(context)
    }
}
