/*
 * Holds, in final fields set once by the constructor, the executor, data store, sync-state
 * listener and task queue that sync work needs.
 */
package app.sync;

import a5.DataStore;
import b5.TaskQueue;
import java.util.concurrent.Executor;

public final class SyncDependencies {
    public final Executor executor;
    public final DataStore dataStore;
    public final SyncStateListener listener;
    public final TaskQueue eventStore;

    public SyncDependencies(Executor executor, DataStore dataStore, SyncStateListener listener, TaskQueue eventStore) {
        this.executor = executor;
        this.dataStore = dataStore;
        this.listener = listener;
        this.eventStore = eventStore;
    }
}
