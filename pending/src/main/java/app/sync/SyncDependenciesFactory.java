/*
 * Creates a new SyncDependencies on each get() by asking four stored providers for their current
 * values.
 */
package app.sync;

import a5.DataStore;
import b0.ListenerProvider;
import b5.TaskQueue;
import java.util.Collections;
import java.util.concurrent.Executor;
import pb.Provider;
import v4.Factory;

public final class SyncDependenciesFactory implements Factory {
    /**
     * The no-argument constructor puts an empty list here and leaves the other three null; get()
     * casts all four fields to Provider, so it needs the values set by the four-argument
     * constructor.
     */
    public Object eventStoreProvider;
    public Object executorProvider;
    public Object dataStoreProvider;
    public Object listenerProvider;

    public SyncDependenciesFactory() {
        this.eventStoreProvider = Collections.emptyList();
    }

    @Override
    public final Object get() {
        // Values are passed in SyncDependencies order: executor, data store, listener, task queue.
        return new SyncDependencies((Executor) ((Provider) this.executorProvider).get(), (DataStore) ((Provider) this.dataStoreProvider).get(), (SyncStateListener) ((Provider) this.listenerProvider).get(), (TaskQueue) ((Provider) this.eventStoreProvider).get());
    }

    public SyncDependenciesFactory(Provider executorProvider, Provider dataStoreProvider, ListenerProvider listenerProvider, Provider eventStoreProvider) {
        this.executorProvider = executorProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.listenerProvider = listenerProvider;
        this.eventStoreProvider = eventStoreProvider;
    }
}
