package functional;

import kotlin.Function;

/**
 * Declares no invoke method of its own; only kotlin.Function's members apply.
 */
public interface TernaryFunction<P1, P2, P3, R> extends Function<R> {
}
