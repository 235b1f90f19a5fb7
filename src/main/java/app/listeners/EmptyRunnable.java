/*
 * A Runnable whose run does nothing; the constructor's int is ignored.
 */
package app.listeners;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable(int i) {
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
