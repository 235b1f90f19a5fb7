/*
 * A deferred action whose kind selects what run does with target. Only kind 6 acts, and target
 * must then be an AppOpenAdManager; other kinds do nothing.
 */
package tasks;

import app.ads.AppOpenAdManager;

/**
 * Runnable posted by the app-open lifecycle observer. Kind 6 shows the manager's app-open ad if
 * one is ready (or starts loading one).
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 6) {
            ((AppOpenAdManager) this.target).showAdIfAvailable();
        }
    }
}
