// Stand-in for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar, com.github.ome450901:SimpleRatingBar, not
// served on Maven Central). The library's version scales stars in as they fill; this one fills them at once.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
