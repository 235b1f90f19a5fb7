/*
 * Keeps a process-wide concurrent map from each Kotlin class to the name of its backing Java
 * class, so lookups after the first skip resolving the Java class.
 */
package app.typename;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class TypeNameCache {
    public static final ConcurrentHashMap<KClass<?>, String> nameCache = new ConcurrentHashMap<>();

    public static final String getTypeName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap<KClass<?>, String> concurrentHashMap = nameCache;
        String it = concurrentHashMap.get(kClass);
        // The get-then-put is not atomic, so two threads that miss together both compute the name;
        // the later put stores an equal string.
        if (it == null) {
            it = JvmClassMappingKt.getJavaClass(kClass).getName();
            concurrentHashMap.put(kClass, it);
        }
        return it;
    }
}
