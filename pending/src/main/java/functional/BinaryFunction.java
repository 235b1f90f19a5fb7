package functional;

import lambdas.FunctionBase;

/**
 * Function of two arguments returning R, typed through FunctionBase<R>.
 */
public interface BinaryFunction<P1, P2, R> extends FunctionBase<R> {

    R invoke(P1 p1, P2 p2);
}
