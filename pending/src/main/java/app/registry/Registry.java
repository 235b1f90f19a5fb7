/*
 * Keeps a map of factories keyed by a string built from each factory's key, and refuses duplicate
 * keys unless an override is requested. Each instance gets a random UUID when it is constructed.
 * Equality and hashing both rest on that UUID alone, so two registries match only when their
 * classes map to the same value and their uuid strings are equal.
 */
package app.registry;

import config.AdConfig;

import runtime.Intrinsics;
import runtime.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import app.callbacks.CallbackKey;
import qualifier.Qualifier;
import scoping.Factory;
import scoping.SingletonProvider;
import util.CoroutineUtils;

public final class Registry {

    public final String uuid;

    public final HashMap<String, Factory<?>> factories;
    public HashSet<SingletonProvider<?>> observers;
    public final boolean isDebug;
    public final HashSet<Qualifier> qualifiers;
    public final ArrayList items;

    public Registry() {
        this(false);
    }

    public Registry(boolean isDebug) {
        this.isDebug = isDebug;
        String uniqueID = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uniqueID, "randomUUID().toString()");
        this.uuid = uniqueID;
        this.observers = new HashSet<>();
        this.factories = new HashMap<String, Factory<?>>();
        this.qualifiers = new HashSet<Qualifier>();
        this.items = new ArrayList();
    }

    /**
     * Builds the map key from the factory key's name, type and id through CoroutineUtils.uniqueKey
     * and always inserts without override, so registering a second factory with the same triple
     * fails.
     */
    public final void register(Factory<?> factory) {
        CallbackKey<?> key = factory.key;
        put(CoroutineUtils.uniqueKey(key.name, key.type, key.id), factory, false);
    }

    public final void put(String key, Factory<?> factory, boolean override) {
        Intrinsics.checkNotNullParameter(key, "mapping");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // With override false, a duplicate key is passed to AdConfig.reportDuplicate and the
        // method then throws, so the existing entry is never replaced.
        if (!override && factories.containsKey(key)) {
            AdConfig.reportDuplicate(factory, key);
            throw null;
        }
        factories.put(key, factory);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Registry.class), Reflection.getOrCreateKotlinClass(obj.getClass()))) {
            return false;
        }
        Registry registry = (Registry) obj;
        if (!((Intrinsics.areEqual(uuid, registry.uuid) ^ true) == false)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return uuid.hashCode();
    }
}
