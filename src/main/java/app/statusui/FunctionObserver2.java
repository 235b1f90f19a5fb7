/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, passing each onChanged value
 * straight to that function.
 */
package app.statusui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver2 implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver2(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality rests only on the wrapped function, so two adapters around the same function
        // are equal; hashCode uses that function too, keeping both consistent.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
