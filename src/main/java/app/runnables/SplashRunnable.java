/*
 * Shows the main screen's filter tutorial overlay and starts its animation when posted.
 */
package app.runnables;

import android.app.Activity;
import android.view.View;

import app.ui.binding.MainActivityBinding;

/**
 * Posted by StatusActions.scheduleDelayedSplash (kind 12): shows the filter tutorial overlay of the
 * main screen and plays its animation; StatusActions.finishSplash hides it again.
 */
public final class SplashRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final MainActivityBinding binding;

    /**
     * The runnable holds the activity and binding until it runs, so a long posting delay keeps
     * them alive that long.
     */
    public SplashRunnable(Activity activity, int kind, MainActivityBinding binding) {
        this.activity = activity;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void run() {
        // Nothing is shown over a screen that is already closing.
        if (this.activity.isFinishing()) {
            return;
        }
        this.binding.filterTutorialLayout.setVisibility(View.VISIBLE);
        this.binding.filterAnimation.playAnimation();
    }
}
