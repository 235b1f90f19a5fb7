/*
 * Sets a ScaleRatingBar to a rating chosen by index when run: 0 gives 5 stars, 1 gives 1 star, and
 * any other value, negatives included, gives 0.
 */
package app.dialogs;

import com.willy.ratingbar.ScaleRatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingFiveZeroRunnable implements Runnable {
    public final int index;
    public final ScaleRatingBar ratingBar;

    /**
     * Changes a view, so it must run on the thread that owns the bar, for example by posting it to
     * the bar; a null bar throws NullPointerException.
     */
    @Override
    public final void run() {

        switch (index) {
            case 0: {
                ScaleRatingBar bar = this.ratingBar;
                Intrinsics.checkNotNullParameter(bar, "$ratingBar");
                bar.setRating(5.0F);
                break;
            }
            case 1: {
                ScaleRatingBar bar = this.ratingBar;
                Intrinsics.checkNotNullParameter(bar, "$ratingBar");
                bar.setRating(1.0F);
                break;
            }
            default:
                ScaleRatingBar bar = this.ratingBar;
                Intrinsics.checkNotNullParameter(bar, "$ratingBar");
                bar.setRating(0.0F);
                break;
        }
        return;
    }

    public RatingFiveZeroRunnable(ScaleRatingBar ratingBar, int index) {
        this.index = index;
        this.ratingBar = ratingBar;
    }
}
