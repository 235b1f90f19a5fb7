/*
 * Clears a screen's native-ad area when loading fails; any view passed as null is skipped.
 */
package app.ads2

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Guideline
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Runs when the native ad of a screen could not be loaded: the shimmer placeholder stops and goes,
 * and so does the empty ad frame. The guideline keeps its place, as no ad moved it.
 */
class AdLoadFailedCallback(
    private val frameLayout: FrameLayout?,
    private val guideline: Guideline?,
    private val shimmerLayout: ShimmerFrameLayout?,
) : () -> Unit {
    override fun invoke() {
        shimmerLayout?.stopShimmer()
        shimmerLayout?.visibility = View.GONE
        // Removing the child views drops whatever the frame held, so nothing stale reappears if
        // the frame is shown again.
        frameLayout?.removeAllViews()
        frameLayout?.visibility = View.GONE
    }
}
