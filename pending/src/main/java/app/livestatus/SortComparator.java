package app.livestatus;

import java.util.Comparator;
import java.util.regex.Pattern;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Object function;

    public SortComparator(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Kinds 0 and 1 both call the stored two-argument function; any other kind treats function
        // as a score provider.
        switch (this.kind) {
            case 0: {
                ac.p_2 binaryFunction = (ac.p_2)this.function;
                bc.j_2.e(binaryFunction, "$tmp0");
                return ((Number)binaryFunction.h(a, b)).intValue();
            }
            case 1: {
                ac.p_2 binaryFunction = (ac.p_2)this.function;
                bc.j_2.e(binaryFunction, "$tmp0");
                return ((Number)binaryFunction.h(a, b)).intValue();
            }
            default: {
                // Sorts by descending score.
                v5.r_2.f scoreProvider = (v5.r_2.f)this.function;
                Pattern pattern = v5.r_2.a;
                // Higher score sorts first: with b scoring 5 and a scoring 2, the result is 3, so
                // a goes after b.
                return scoreProvider.b(b) - scoreProvider.b(a);
            }
        }
    }
}
