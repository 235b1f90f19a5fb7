/*
 * Adapts a Kotlin two-argument function to java.util.Comparator. compare passes both objects to
 * the function and returns its Number result as an int. The kind value selects a switch branch,
 * but every branch, default included, does the same thing.
 */
package app.livestatus;

import java.util.Comparator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionComparator2 implements Comparator {
    public final int kind;
    public final Function2 function;

    public FunctionComparator2(Function2 binaryFunction, int kind) {
        this.kind = kind;
        this.function = binaryFunction;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Function2 binaryFunction = this.function;
                // A null function is caught here at each compare, not when the comparator is
                // built.
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                // The function must return a Number, and intValue() keeps only the low 32 bits of
                // a wider value.
                return ((Number)binaryFunction.invoke(a, b)).intValue();
            }
            case 1: {
                Function2 binaryFunction = this.function;
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                return ((Number)binaryFunction.invoke(a, b)).intValue();
            }
            default: {
                Function2 binaryFunction = this.function;
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                return ((Number)binaryFunction.invoke(a, b)).intValue();
            }
        }
    }
}
