package app.statusui;

// Action that does nothing
public final class NoOpAction4 extends bc.k_2 implements ac.a_2 {
    /**
     * It holds no state, so one shared instance suffices.
     */
    public static final NoOpAction4 INSTANCE = new NoOpAction4();

    public NoOpAction4() {
        super(0);
    }

    @Override
    public Object a() {
        return qb.j_2.a;
    }
}
