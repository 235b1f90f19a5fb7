package functional;

import kotlin.Function;

/**
 * Function of two arguments returning R, typed through kotlin.Function<R>.
 */
public interface BinaryFunction<P1, P2, R> extends Function<R> {

    R invoke(P1 p1, P2 p2);
}
