// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads, not served on Maven Central).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    Drawable getMainImage();

    void setMainImage(Drawable drawable);
}
