/*
 * Queued task that schedules one sync item in its owner's event store at the owner's clock time
 * plus a fixed delay.
 */
package app.sync;

import b5.TaskQueue;
import t4.SyncItem;

public final class DelayedScheduler implements TaskQueue.Task {
    public final SyncScheduler owner;
    public final SyncItem state;
    public final long delayMillis;

    @Override
    public final Object execute() {
        SyncScheduler scheduler = this.owner;
        SyncItem syncItem = this.state;
        long delay = this.delayMillis;
        // With now at 5,000 and a delay of 2,000 the item is scheduled for 7,000.
        scheduler.eventStore.schedule(scheduler.clock.now() + delay, syncItem);
        return null;
    }

    public DelayedScheduler(SyncScheduler syncScheduler, SyncItem syncItem, long delay) {
        this.owner = syncScheduler;
        this.state = syncItem;
        this.delayMillis = delay;
    }
}
