/*
 * A Comparator that wraps a stored function, such as LastModifyComparator or ModifyTimeComparator.
 * At each compare it casts the function to Function2, calls it, and returns its Number result as
 * an int. The kind value picks a switch branch, but all branches behave the same.
 */
package app.livestatus;

import java.util.Comparator;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Object function;

    public SortComparator(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Every kind calls the stored two-argument function.
        switch (this.kind) {
            case 0: {
                // A stored object that is not a Function2 throws ClassCastException here, at the
                // first compare.
                Function2 binaryFunction = (Function2)this.function;
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                // For example, with LastModifyComparator, times 9 and 5 return 1, so b sorts
                // before a.
                return ((Number)binaryFunction.invoke(a, b)).intValue();
            }
            case 1: {
                Function2 binaryFunction = (Function2)this.function;
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                return ((Number)binaryFunction.invoke(a, b)).intValue();
            }
            default: {
                Function2 binaryFunction = (Function2)this.function;
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                return ((Number)binaryFunction.invoke(a, b)).intValue();
            }
        }
    }
}
