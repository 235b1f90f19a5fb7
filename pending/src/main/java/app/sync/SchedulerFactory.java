/*
 * Builds a SyncScheduler on demand from injected providers. The constructor stores the caller's
 * providers but always fills the two EventStore slots with the shared primary and fallback factory
 * instances, so callers cannot supply those. Each get() asks every provider again, so whether
 * schedulers share a context, clock or store depends on those providers.
 */
package app.sync;

import a5.CacheStore;
import a5.DataStore;
import android.content.Context;
import b0.ListenerProvider;
import b5.TaskQueue;
import c5.EventStore;
import c5.FallbackEventStoreFactory;
import c5.PrimaryEventStoreFactory;
import java.util.concurrent.Executor;
import pb.Provider;
import u4.Clock;
import v4.Factory;

public final class SchedulerFactory implements Factory {
    public final Provider<Context> context;
    public final Provider<Clock> clock;
    public final Provider<DataStore> dataStore;
    public final Provider<SyncStateListener> listenerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TaskQueue> eventStore;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<EventStore> eventStoreFallback;
    public final Provider<CacheStore> cacheProvider;

    public SchedulerFactory(Provider<Context> context, Provider<Clock> clock, Provider<DataStore> dataStore, ListenerProvider listenerProvider, Provider<Executor> executorProvider, Provider<TaskQueue> eventStore, Provider<CacheStore> cacheProvider) {
        PrimaryEventStoreFactory primary = PrimaryEventStoreFactory.InstanceHolder.INSTANCE;
        FallbackEventStoreFactory fallback = FallbackEventStoreFactory.InstanceHolder.INSTANCE;
        this.context = context;
        this.clock = clock;
        this.dataStore = dataStore;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.eventStore = eventStore;
        this.eventStoreProvider = primary;
        this.eventStoreFallback = fallback;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // Arguments must stay in SyncScheduler's constructor order: context, clock, data store,
        // listener, executor, task queue, primary store, fallback store, cache.
        return new SyncScheduler(this.context.get(), this.clock.get(), this.dataStore.get(), this.listenerProvider.get(), this.executorProvider.get(), this.eventStore.get(), this.eventStoreProvider.get(), this.eventStoreFallback.get(), this.cacheProvider.get());
    }
}
