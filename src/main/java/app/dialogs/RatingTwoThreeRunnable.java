/*
 * Sets a ScaleRatingBar when run: index 0 gives 2 stars and any other index gives 3, after a null
 * check that throws NullPointerException for a null bar.
 */
package app.dialogs;

import com.willy.ratingbar.ScaleRatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingTwoThreeRunnable implements Runnable {
    public final int index;
    public final ScaleRatingBar ratingBar;

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                ScaleRatingBar bar = this.ratingBar;
                Intrinsics.checkNotNullParameter(bar, "$ratingBar");
                bar.setRating(2.0F);
                break;
            }
            default:
                // Non-zero indexes, such as 1 or 5, fall through to 3 stars.
                ScaleRatingBar bar = this.ratingBar;
                Intrinsics.checkNotNullParameter(bar, "$ratingBar");
                bar.setRating(3.0F);
                break;
        }
        return;
    }

    public RatingTwoThreeRunnable(ScaleRatingBar ratingBar, int index) {
        this.index = index;
        this.ratingBar = ratingBar;
    }
}
