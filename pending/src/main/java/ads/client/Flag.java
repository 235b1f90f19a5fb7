/*
 * Serves two roles in one class: a typed configuration value looked up by key in a thread-local
 * holder, and a stack-trace filter that shortens traces to a maximum length. The int type selects
 * the value type in getValue and is the length limit in filter, and key and defaultValue are
 * reused the same way.
 */
package ads.client;

import java.io.Serializable;
import stacktrace.StackTraceFilter;
import stacktrace.StackTraceFilterCache;

// When built from filters, type holds the maximum trace length and key the filters
public final class Flag implements StackTraceFilter {
    public int type;
    public Serializable key;
    public Object defaultValue;

    /**
     * Sets a limit of 1024 elements, with a StackTraceFilterCache as the last filter to apply.
     */
    public Flag(StackTraceFilter[] stackTraceFilters) {
        this.type = 1024;
        this.key = (Serializable) stackTraceFilters;
        this.defaultValue = new StackTraceFilterCache();
    }

    public Flag(int type, Object defaultValue, String key) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    public Flag() {
        this.type = 1;
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] elements) {
        // A trace at or under the limit is returned unchanged, e.g. 800 elements with type 1024.
        if (elements.length <= this.type) {
            return elements;
        } else {
            StackTraceFilter[] filters = (StackTraceFilter[]) this.key;
            int count = filters.length;
            StackTraceElement[] result = elements;

            for (int i = 0; i < count; ++i) {
                StackTraceFilter filter = filters[i];
                // Stops as soon as a filter brings the trace within the limit; later filters are
                // not called.
                if (result.length <= this.type) {
                    break;
                }

                result = filter.filter(elements);
            }

            // If the result is still too long, e.g. 1500 elements against 1024, the cache filter
            // gets the last result.
            return result.length > this.type ? ((StackTraceFilterCache) this.defaultValue).filter(result) : result;
        }
    }

    public final Object getValue() {
        FlagValueHolder holder = (FlagValueHolder) FlagThreadLocal.current.get();
        if (holder == null) {
            // With no holder on this thread, the listener is told when one is set, and the default
            // is returned.
            if (FlagThreadLocal.listener.get() != null) {
                ((FlagListener) FlagThreadLocal.listener.get()).onValueMissing();
            }

            return this.defaultValue;
        } else {
            // type 1 reads a boolean, 2 a long and 3 a double, and any other value reads a string,
            // so ofString's 4 lands in the string branch.
            switch(this.type - 1) {
                case 0:
                    return holder.getBoolean((String) this.key, (Boolean) this.defaultValue);
                case 1:
                    return holder.getLong((String) this.key, (Long) this.defaultValue);
                case 2:
                    return holder.getDouble((String) this.key, (Double) this.defaultValue);
                default:
                    return holder.getString((String) this.key, (String) this.defaultValue);
            }
        }
    }

    public static Flag ofString(String key, String defaultValue) {
        return new Flag(4, defaultValue, key);
    }

    public static Flag ofBoolean(String key, boolean defaultValue) {
        return new Flag(1, defaultValue, key);
    }
}
