/*
 * Reacts to every rating change, whether from the user or set in code, by updating the button's
 * state and label and the bar's filled icon.
 */
package callbacks

import android.content.Context
import android.widget.TextView
import com.willy.ratingbar.BaseRatingBar
import statussaver.statusdownloader.videodownloader.wastatus.R

/**
 * The exit dialog's stars (kind 8): the button is enabled from one star on and reads "Feedback" below three
 * stars, else "Rate us" (ExitRateClickListener acts on that label); the filled star follows the rating.
 */
class RatingChangeHandler(
    private val button: TextView,
    private val kind: Int,
    private val context: Context
) : BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
        button.isEnabled = rating > 0
        // Worked cases: 2.5 gives an enabled Feedback button with ic_rate_2; 3 gives Rate us but
        // still ic_rate_2; 0 gives a disabled Feedback button with ic_rate_1.
        button.text = context.getString(if (rating < 3) R.string.feedback else R.string.rate_us)
        ratingBar.setFilledDrawableRes(
            when {
                // Bounds are inclusive and checked from the top down, so 4.5 picks ic_rate_4 and
                // only ratings above 4.5 pick ic_rate_6.
                rating <= 2 -> R.drawable.ic_rate_1
                rating <= 3 -> R.drawable.ic_rate_2
                rating <= 4 -> R.drawable.ic_rate_3
                rating <= 4.5 -> R.drawable.ic_rate_4
                else -> R.drawable.ic_rate_6
            }
        )
    }
}
