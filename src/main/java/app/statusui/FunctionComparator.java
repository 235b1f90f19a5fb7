/*
 * Adapts a two-argument function into a Comparator: compare passes both objects to the function
 * and returns its numeric result as an int. Every value of kind takes an identical path, so kind
 * never changes the ordering.
 */
package app.statusui;

import functional.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final BinaryFunction function;
    public final int kind;

    public FunctionComparator(BinaryFunction binaryFunction, int kind) {
        this.kind = kind;
        this.function = binaryFunction;
    }

    @Override
    public final int compare(Object p1, Object p2) {

        switch (kind) {
            case 0: {
                BinaryFunction binaryFunction = function;
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                // The function must return a Number or the cast throws ClassCastException; a Long
                // is narrowed by intValue, so 4294967295L becomes -1 and reverses that comparison.
                return ((Number) binaryFunction.invoke(p1, p2)).intValue();
            }
            case 1: {
                BinaryFunction binaryFunction = function;
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                return ((Number) binaryFunction.invoke(p1, p2)).intValue();
            }
            default: {
                BinaryFunction binaryFunction = function;
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                return ((Number) binaryFunction.invoke(p1, p2)).intValue();
            }
        }
    }
}
