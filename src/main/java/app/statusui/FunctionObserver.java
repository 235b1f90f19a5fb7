/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, and each onChanged value goes
 * straight to the wrapped function. Equality and hash code both come from the wrapped function, so
 * two adapters built around the same function are equal and hash alike.
 */
package app.statusui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate
        // function, so separate instances wrapping one function count as equal. Everything else is
        // unequal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            areEqual = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            areEqual = false;
        }
        return areEqual;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
