/*
 * Ad unit that also carries an AdMob banner size, adding one getter and one setter for it.
 */
package com.ads.all.adsmanagers;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdSize;

@Keep
public interface BannerADUnit extends ADUnitType {
   public abstract AdSize getAdSizeAM();

   public abstract void setAdSizeAM(AdSize adSize);
}
