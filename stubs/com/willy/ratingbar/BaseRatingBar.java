// Stand-in for com.willy.ratingbar.BaseRatingBar (SimpleRatingBar, com.github.ome450901:SimpleRatingBar, not
// served on Maven Central): a row of stars showing a rating that the user sets by tapping a star.
// Reads srb_numStars, srb_rating, srb_stepSize, srb_drawableEmpty and srb_drawableFilled from the layout when
// the app declares those attributes.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

public class BaseRatingBar extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating = 0f;
    private float stepSize = 1f;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Without the layout attributes this stub falls back to the platform's own star drawables,
        // whereas the library defaults to the empty and filled stars bundled with it.
        int emptyRes = android.R.drawable.btn_star_big_off;
        int filledRes = android.R.drawable.btn_star_big_on;
        if (attrs != null) {
            numStars = Math.max(1, attrs.getAttributeIntValue(APP_NS, "srb_numStars", numStars));
            stepSize = attrs.getAttributeFloatValue(APP_NS, "srb_stepSize", stepSize);
            rating = attrs.getAttributeFloatValue(APP_NS, "srb_rating", rating);
            emptyRes = attrs.getAttributeResourceValue(APP_NS, "srb_drawableEmpty", emptyRes);
            filledRes = attrs.getAttributeResourceValue(APP_NS, "srb_drawableFilled", filledRes);
        }
        emptyDrawable = ContextCompat.getDrawable(context, emptyRes);
        filledDrawable = ContextCompat.getDrawable(context, filledRes);
        buildStars();
    }

    public int getNumStars() {
        return numStars;
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) {
            return;
        }
        this.numStars = numStars;
        buildStars();
        setRating(rating);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    /** Keeps the rating within 0..numStars, on a multiple of the step; tells the listener when it changes. */
    protected void setRating(float rating, boolean fromUser) {
        float value = Math.max(0f, Math.min(rating, numStars));
        if (stepSize > 0f) {
            value = (float) Math.floor(value / stepSize + 1e-4f) * stepSize;
        }
        if (value == this.rating) {
            return;
        }
        this.rating = value;
        fillStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, value, fromUser);
        }
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        buildStars();
    }

    public void setEmptyDrawableRes(int resId) {
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        buildStars();
    }

    public void setFilledDrawableRes(int resId) {
        setFilledDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    /** A tap (or drag) on the bar rates up to the star under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            // Down and move events are consumed without changing the rating, which is set only
            // when the finger lifts; the library, when the bar is scrollable, updates the rating
            // while the finger drags.
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                if (getWidth() > 0) {
                    float position = event.getX() / getWidth() * numStars;
                    float step = stepSize > 0f ? stepSize : 1f;
                    float value = (float) Math.ceil(position / step) * step;
                    setRating(Math.max(step, value), true);
                }
                return true;
            default:
                return false;
        }
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            FrameLayout star = new FrameLayout(getContext());
            ImageView empty = new ImageView(getContext());
            empty.setImageDrawable(copyOf(emptyDrawable));
            star.addView(empty);
            ImageView filled = new ImageView(getContext());
            Drawable filledCopy = copyOf(filledDrawable);
            if (filledCopy != null) {
                filled.setImageDrawable(new ClipDrawable(filledCopy, Gravity.START, ClipDrawable.HORIZONTAL));
            }
            star.addView(filled);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        fillStars();
    }

    private void fillStars() {
        for (int i = 0; i < getChildCount(); i++) {
            FrameLayout star = (FrameLayout) getChildAt(i);
            Drawable filled = ((ImageView) star.getChildAt(1)).getDrawable();
            if (filled != null) {
                float part = Math.max(0f, Math.min(1f, rating - i));
                filled.setLevel((int) (part * 10000));
            }
        }
    }

    private static Drawable copyOf(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable().mutate() : drawable;
    }
}
