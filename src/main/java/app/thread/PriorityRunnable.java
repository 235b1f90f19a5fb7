/*
 * Wraps a Runnable so it runs at Android background priority on whichever thread executes it.
 */
package app.thread;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    @Override
    public final void run() {
        // 10 is the background thread priority
        android.os.Process.setThreadPriority(10);
        // The priority stays lowered on this thread after the task returns.
        runnable.run();
    }

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
