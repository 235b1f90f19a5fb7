/*
 * Two small extensions. One posts the old main screen's tutorial on the main looper after 500 ms.
 * The other adapts a ViewPager2 page callback to SmartViewPager's ViewPager listener, forwarding
 * all three events unchanged.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.main

import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainActivityBinding2
import statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager.SmartViewPager
import tasks.TutorialRunnable

/** Shows the tutorial overlay of the old main screen half a second from now (its binding is activity_main_new's). */
fun MainActivityA.scheduleDelayedSplash(binding: MainActivityBinding2) {
    Handler(Looper.getMainLooper()).postDelayed(TutorialRunnable(this), 500L)
}

/** The main pager is a ViewPager; MainPageChangeListener is written as a ViewPager2 page callback. */
fun SmartViewPager.addOnPageChangeListener(callback: ViewPager2.OnPageChangeCallback) {
    // Each call wraps the callback in a new object, so a callback added twice is called twice, and
    // it cannot be removed by passing the original.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = callback.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = callback.onPageScrollStateChanged(state)
    })
}
