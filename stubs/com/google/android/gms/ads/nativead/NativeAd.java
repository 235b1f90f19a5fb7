// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served on Maven Central).
// The plain native ad the stand-in AdLoader delivers: a headline, a body and a button word, no icon, image,
// rating or store.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final MediaContent mediaContent = new MediaContent() {
        private Drawable mainImage;

        @Override
        public float getAspectRatio() {
            return 16f / 9f;
        }

        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Override
        public Drawable getMainImage() {
            return mainImage;
        }

        @Override
        public void setMainImage(Drawable drawable) {
            mainImage = drawable;
        }
    };

    public NativeAd() {
    }

    /**
     * Every asset getter here returns a fixed value in this stub (the same headline, body and
     * button text, null for the rest), where the library returns the assets of the ad that was
     * loaded.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A plain stand-in ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
