package functional;

import lambdas.FunctionBase;

/**
 * Function of one argument returning R, typed through FunctionBase<R>.
 */
public interface UnaryFunction<P1, R> extends FunctionBase<R> {
    R invoke(P1 p1);
}
