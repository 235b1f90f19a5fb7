/*
 * Which ad network or ordered pair of networks a placement should use.
 */
package com.ads.all.adsmanagers;

import androidx.annotation.Keep;

@Keep
public enum AdsPriority {
    ADMOB,
    FACEBOOK,
    ADMOB_FACEBOOK,
    FACEBOOK_ADMOB;
}
