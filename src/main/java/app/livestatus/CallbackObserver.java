/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. onChanged hands each emitted value
 * to the stored callback, which is a FontListObserver2 here. Equality and hash code both come from
 * that callback, so two wrappers around the same callback compare equal.
 */
package app.livestatus;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public CallbackObserver(FontListObserver2 fontListObserver2) {
        this.callback = fontListObserver2;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter counts as equal when its
        // delegate equals this callback. hashCode uses the same callback, so equal wrappers share
        // a hash.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
