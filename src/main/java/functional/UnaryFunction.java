package functional;

import kotlin.Function;

/**
 * Function of one argument returning R, typed through kotlin.Function<R>.
 */
public interface UnaryFunction<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
