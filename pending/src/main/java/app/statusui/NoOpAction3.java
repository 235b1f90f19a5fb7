package app.statusui;

/**
 * Shared completion callback for callers that need one but have nothing to do.
 */
public final class NoOpAction3 extends bc.k_2 implements ac.a_2 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    public NoOpAction3() {
        super(0);
    }

    @Override
    public final Object a() {
        return qb.j_2.a;
    }
}
