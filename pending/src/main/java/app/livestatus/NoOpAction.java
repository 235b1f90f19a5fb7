package app.livestatus;

/**
 * Action that takes no arguments, does nothing and returns qb.j_2.a. Use the shared INSTANCE.
 */
public final class NoOpAction extends bc.k_2 implements ac.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object a() {
        return qb.j_2.a;
    }
}
