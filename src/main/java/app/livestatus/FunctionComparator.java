/*
 * Comparator that hands both objects to a two-argument Kotlin function and reads its Number result
 * as an int, so a negative, zero or positive value orders first before, equal to, or after second.
 * The kind field picks a branch, but the result depends only on the function.
 */
package app.livestatus;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final int kind;
    public final Function2 function;

    public FunctionComparator(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        Function2 function;
        // All cases apply the same comparison function.
        switch(kind) {
            case 0:
                function = this.function;
                // Throws before calling if the function is null, rather than failing inside
                // invoke.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The function must return a Number; any other result fails this cast with
                // ClassCastException.
                return ((Number)function.invoke(first, second)).intValue();
            case 1:
                function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number)function.invoke(first, second)).intValue();
            default:
                function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number)function.invoke(first, second)).intValue();
        }
    }
}
