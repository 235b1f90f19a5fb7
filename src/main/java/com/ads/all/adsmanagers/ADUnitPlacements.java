/*
 * Android string resource ids for three ad placements, as a mutable enum that implements
 * ADUnitType. Each constant is built through the mask constructor, which fills in defaults, and
 * the interstitial loader later reads the id and priority back through the interface getters.
 */
package com.ads.all.adsmanagers;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import statussaver.statusdownloader.videodownloader.wastatus.R;

@Keep
public enum ADUnitPlacements implements ADUnitType {
    /**
     * Mask 30 is 2+4+8+16, so this constant gets a null adUnitIDFB, aspect ratio 2, AdChoices
     * placement 1 and priority ADMOB. NATIVE_AD_MAIN passes 14, which leaves bit 16 clear, so its
     * explicit ADMOB is kept.
     */
    INTER_AD_SPLASH(R.string.inter_ad_splash, null, 0, 0, null, 30, null),
    INTER_AD_MAIN(R.string.inter_ad_main, null, 0, 0, null, 30, null),
    NATIVE_AD_MAIN(R.string.native_ad_main, null, 0, 0, AdsPriority.ADMOB, 14, null);

    /**
     * Enum constants are single shared instances, so a setter call changes the value for every
     * caller of that constant for the rest of the process.
     */
    private int adUnitIDAM;
    private Integer adUnitIDFB;
    private int mediaAspectRatio;
    private int adChoicesPlacement;
    private AdsPriority priority;

    ADUnitPlacements(int adUnitIDAM, Integer adUnitIDFB, int mediaAspectRatio, int adChoicesPlacement, AdsPriority priority) {
        this.adUnitIDAM = adUnitIDAM;
        this.adUnitIDFB = adUnitIDFB;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.priority = priority;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    ADUnitPlacements(
            int adUnitIDAM,
            Integer adUnitIDFB,
            int mediaAspectRatio,
            int adChoicesPlacement,
            AdsPriority priority,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // No bit is tested for the first argument, so adUnitIDAM is always taken as passed.
        this(adUnitIDAM, (mask & 2) != 0 ? null : adUnitIDFB, (mask & 4) != 0 ? 2 : mediaAspectRatio, (mask & 8) != 0 ? 1 : adChoicesPlacement, (mask & 16) != 0 ? AdsPriority.ADMOB : priority);
    }

    @Override
    public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    @Override
    public int getAdUnitIDAM() {
        return this.adUnitIDAM;
    }

    @Override
    public Integer getAdUnitIDFB() {
        return this.adUnitIDFB;
    }

    @Override
    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    @Override
    public AdsPriority getPriority() {
        return this.priority;
    }

    @Override
    public void setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    @Override
    public void setAdUnitIDAM(int adUnitIDAM) {
        this.adUnitIDAM = adUnitIDAM;
    }

    @Override
    public void setAdUnitIDFB(Integer adUnitIDFB) {
        this.adUnitIDFB = adUnitIDFB;
    }

    @Override
    public void setMediaAspectRatio(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    @Override
    public void setPriority(AdsPriority priority) {
        this.priority = priority;
    }

}
