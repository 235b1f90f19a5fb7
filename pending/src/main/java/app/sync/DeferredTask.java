/*
 * Carries an owner, items, delay and state for either of two jobs: as a queued task it removes
 * items from a scheduler's event store and reschedules one item after the delay, and as a
 * dispatcher it hands the four values to a lazily obtained event logger. Each method casts the
 * fields to its own types, so the constructor chosen decides which job works.
 */
package app.sync;

import bb.DispatchQueue;
import bb.Lazy;
import b5.TaskQueue;
import ia.EventLogger;
import na.EventParams;
import t4.SyncItem;

public final class DeferredTask implements TaskQueue.Task, DispatchQueue.Dispatcher {
    public final Object owner;
    public final Object items;
    public final long delayMillis;
    public final Object state;

    @Override
    public final Object execute() {
        SyncScheduler owner = (SyncScheduler) this.owner;
        Iterable items = (Iterable) this.items;
        SyncItem state = (SyncItem) this.state;
        long delayMillis = this.delayMillis;
        owner.eventStore.removeItems(items);
        // Removal runs before scheduling; the new time is the clock's current value plus
        // delayMillis, e.g. 10,000 + 3,000 = 13,000.
        owner.eventStore.schedule(owner.clock.now() + delayMillis, state);
        return null;
    }

    @Override
    public final void dispatch(Lazy provider) {
        String owner = (String) this.owner;
        String items = (String) this.items;
        long delayMillis = this.delayMillis;
        EventParams state = (EventParams) this.state;
        ((EventLogger) provider.get()).logEvent(owner, items, delayMillis, state);
    }

    public DeferredTask(String owner, String items, long delayMillis, EventParams state) {
        this.owner = owner;
        this.items = items;
        this.delayMillis = delayMillis;
        this.state = state;
    }
    public DeferredTask(SyncScheduler owner, Iterable items, SyncItem state, long delayMillis) {
        this.owner = owner;
        this.items = items;
        this.state = state;
        this.delayMillis = delayMillis;
    }
}
