/*
 * Immutable holder that pairs a value with a success callback and a failure callback; the only
 * constructor leaves onError null, so anything reading that field must handle its absence.
 */
package app.callback;

import functional.TernaryFunction;
import functional.UnaryFunction;

import lang.Unit;

public final class Callbacks<Q> {
    public final TernaryFunction<Object, Object, Object, Unit> onSuccess;
    public final Object value;
    public final TernaryFunction<Object, Object, Object, Object> onFailure;
    public final TernaryFunction<Object, Object, Object, UnaryFunction<Throwable, Unit>> onError;

    public Callbacks(Object value, TernaryFunction onSuccess, TernaryFunction onFailure) {
        this.value = value;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onError = null;
    }
}
