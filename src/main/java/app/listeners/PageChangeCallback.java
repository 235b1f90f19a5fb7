package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Only onPageSelected is overridden, and it ignores the position, so page changes have no
 * effect here.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {
    }
}
