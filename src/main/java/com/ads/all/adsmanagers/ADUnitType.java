/*
 * Getters and setters that ad loaders use to read and change an ad unit's AdMob resource id,
 * optional Facebook id, media aspect ratio, AdChoices placement and network priority.
 */
package com.ads.all.adsmanagers;

import androidx.annotation.Keep;

@Keep
public interface ADUnitType {
   public abstract int getAdChoicesPlacement();

   public abstract int getAdUnitIDAM();

   public abstract Integer getAdUnitIDFB();

   public abstract int getMediaAspectRatio();

   public abstract AdsPriority getPriority();

   public abstract void setAdChoicesPlacement(int adChoicesPlacement);

   public abstract void setAdUnitIDAM(int adUnitIDAM);

   public abstract void setAdUnitIDFB(Integer adUnitIDFB);

   public abstract void setMediaAspectRatio(int mediaAspectRatio);

   public abstract void setPriority(AdsPriority priority);
}
