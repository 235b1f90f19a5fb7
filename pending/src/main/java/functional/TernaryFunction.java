package functional;

import lambdas.FunctionBase;

/**
 * Declares no invoke method of its own; only FunctionBase's members apply.
 */
public interface TernaryFunction<P1, P2, P3, R> extends FunctionBase<R> {
}
