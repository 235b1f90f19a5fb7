package app.statusui;

import java.util.Objects;

/**
 * Observer wrapper whose equality and hash depend only on the wrapped function, so two wrappers of
 * one function count as the same observer.
 */
public final class FunctionObserver implements androidx.lifecycle.v_2, bc.f {

    public final ac.l_2 function;

    @Override
    public final boolean equals(Object other) {
        // Equal only to objects implementing both interfaces whose function is equal.
        if (!(other instanceof androidx.lifecycle.v_2 && other instanceof bc.f)) {
            return false;
        }
        return Objects.equals(function, ((bc.f) other).a());
    }

    public FunctionObserver(ac.l_2 function) {
        this.function = function;
    }

    @Override
    public final ac.l_2 a() {

        return function;
    }

    @Override
    public final void b(Object obj) {

        function.d(obj);
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
