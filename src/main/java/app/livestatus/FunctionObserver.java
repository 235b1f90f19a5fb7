/*
 * Adapts a UnaryFunction to a LiveData Observer. Each onChanged value is passed straight to the
 * wrapped callback. equals and hashCode both follow the callback, so two wrappers of one function
 * count as the same observer.
 */
package app.livestatus;

import androidx.lifecycle.Observer;

import functional.UnaryFunction;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final UnaryFunction callback;

    // Two observers are equal when they wrap the same function
    @Override
    public final boolean equals(Object obj) {
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which also compares only the wrapped function.
        return this.callback.hashCode();
    }

    public FunctionObserver(UnaryFunction unaryFunction) {
        this.callback = unaryFunction;
    }

    @Override
    public final UnaryFunction getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
