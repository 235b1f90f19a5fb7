package app.livestatus;

import java.util.Comparator;

public final class FunctionComparator2 implements Comparator {
    public final int kind;
    public final ac.p_2 function;

    public FunctionComparator2(ac.p_2 binaryFunction, int kind) {
        this.kind = kind;
        this.function = binaryFunction;
    }

    @Override
    public final int compare(Object a, Object b) {
        // All three branches do the same thing, so kind never changes the ordering; only the
        // wrapped function decides.
        switch (this.kind) {
            case 0: {
                ac.p_2 binaryFunction = this.function;
                bc.j_2.e(binaryFunction, "$tmp0");
                // The function's result must be a Number, or this cast throws.
                return ((Number)binaryFunction.h(a, b)).intValue();
            }
            case 1: {
                ac.p_2 binaryFunction = this.function;
                bc.j_2.e(binaryFunction, "$tmp0");
                return ((Number)binaryFunction.h(a, b)).intValue();
            }
            default: {
                ac.p_2 binaryFunction = this.function;
                bc.j_2.e(binaryFunction, "$tmp0");
                return ((Number)binaryFunction.h(a, b)).intValue();
            }
        }
    }
}
