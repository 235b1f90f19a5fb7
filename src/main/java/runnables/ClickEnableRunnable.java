/*
 * Holds a view and enables it again when run, so it can be posted with a delay after the view was
 * disabled.
 */
package runnables;

import android.view.View;

/**
 * Enables the view again once the click debounce delay has passed. The kind is the merged lambda's
 * selector of the minified build; every caller uses the same re-enable action.
 */
public final class ClickEnableRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ClickEnableRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Views must be touched on the main thread, so this runnable has to be run there.
        this.view.setEnabled(true);
    }
}
