/*
 * A Capability that always reports no support; it also holds its own shared, empty
 * AlwaysTruePolicy.Marker instance.
 */
package tls;

public final class NoOpPolicy implements Capability {

    public static final AlwaysTruePolicy.Marker instance = new AlwaysTruePolicy.Marker() {};

    @Override
    public boolean isSupported() {
        return false;
    }
}
