/*
 * A decelerating Scroller whose every startScroll uses one fixed duration.
 */
package scroller;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * The scroller SmartViewPager puts in place of ViewPager's own: page changes take one fixed duration,
 * whatever distance the pager asks for.
 */
public final class SpeedScroller extends Scroller {
    /**
     * A 1080-pixel page flip and a 40-pixel settle both take 400 ms.
     */
    private static final int DURATION_MS = 400;

    public SpeedScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the caller passes is dropped in favour of DURATION_MS.
        super.startScroll(startX, startY, dx, dy, DURATION_MS);
    }
}
